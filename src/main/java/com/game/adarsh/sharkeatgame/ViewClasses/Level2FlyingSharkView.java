/*
 * Draws and advances one frame of the second level each time onDraw runs. The shark falls under
 * constant acceleration and jumps on each touch. Fish scroll from right to left and respawn at the
 * right edge, and health fish appear only within set score ranges. onTouchEvent only sets
 * sharkSpeed and the touch flag, which the next onDraw uses, so all motion is counted per frame,
 * not per unit of time. hitFishChecker tests each fish's top-left point against the shark's
 * current box. A swordfish hit that brings lives to zero or below opens the level-two game-over
 * screen, passing the score under "score2".
 */
package com.game.adarsh.sharkeatgame.ViewClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelTwoActivity;
import com.game.adarsh.sharkeatgame.R;

@SuppressLint("ViewConstructor")
public class Level2FlyingSharkView extends View {
    MediaPlayer mp;
    private Bitmap[] shark = new Bitmap[2];
    private Bitmap[] life = new Bitmap[2];
    private Bitmap backgroundImage, fish, bigFish, regalFish, swordfish, healthFish, redHealthFish, clownFish;
    private int canvasWidth, canvasHeight;  // define canvas size
    /**
     * sharkX is never changed from 10. sharkY is the shark's top edge in pixels, and sharkSpeed is
     * its vertical velocity per frame, where positive means downward.
     */
    private int sharkX = 10, sharkY, sharkSpeed;
    private int score;
    /**
     * Each fish has a top-left position and a fixed leftward step per frame. x starts at 0, so the
     * first frame pushes it below 0 and respawns it at the right edge.
     */
    private int fishX, fishY, fishSpeed = 16;
    private Paint fishPaint = new Paint();
    private int bigFishX, bigFishY, bigFishSpeed = 20;
    private Paint bigFishPaint = new Paint();
    private int regalFishX, regalFishY, regalFishSpeed = 25;
    private Paint regalFishPaint = new Paint();
    private int swordfishX, swordfishY, swordfishSpeed = 24;
    private Paint swordfishPaint = new Paint();
    private int healthX, healthY, healthSpeed = 25;
    private Paint healthPaint = new Paint();
    private int redHealthX, redHealthY, redHealthSpeed = 30;
    private Paint redHealthPaint = new Paint();
    private int clownHealthX, clownHealthY, clownHealthSpeed = 35;
    private Paint clownHealthPaint = new Paint();
    private boolean touch = false;
    /**
     * lifeCountOfShark starts at startingLives, falls by 2 on each swordfish hit and rises from
     * health fish, with no upper limit.
     */
    int startingLives = 10, lifeCountOfShark;
    private Paint scorePaint = new Paint();

    /***
     * initialize game
     * set each element
     * @param context represent the current state of the application
     */
    public Level2FlyingSharkView(Context context) {
        super(context);
        //initialize shark array
        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.reefshark);
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.reefshark);

        //initialize backgroundImage
        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background2);
        fish = BitmapFactory.decodeResource(getResources(), R.drawable.salmon);
        bigFish = BitmapFactory.decodeResource(getResources(), R.drawable.salmon2);
        regalFish = BitmapFactory.decodeResource(getResources(), R.drawable.regal);
        swordfish = BitmapFactory.decodeResource(getResources(), R.drawable.swordfish);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redHealthFish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);
        clownFish = BitmapFactory.decodeResource(getResources(), R.drawable.clownfish);

        //paint color showing score
        fishPaint.setAntiAlias(false);
        bigFishPaint.setAntiAlias(false);
        regalFishPaint.setAntiAlias(false);
        swordfishPaint.setAntiAlias(false);
        healthPaint.setAntiAlias(false);
        redHealthPaint.setAntiAlias(false);
        clownHealthPaint.setAntiAlias(false);
        scorePaint.setColor(getResources().getColor(R.color.descColor));
        scorePaint.setTextSize(60);
        scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scorePaint.setAntiAlias(true);

        //initialize the life icon
        life[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hearts);
        life[1] = BitmapFactory.decodeResource(getResources(), R.drawable.heart_grey);

        //set the original position
        sharkY = 550;
        score = 0;
        lifeCountOfShark = startingLives;
    }

    /***
     * draw what we want
     * @param canvas class holding the draw calls
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas size is read again on every frame, so clamps and respawn positions follow the
        // view's current size.
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        //draw background according to the screen size
        canvas.drawBitmap(backgroundImage, 0, 0, null);

        // The shark's top may rise to a quarter of its height below the canvas top, and may fall
        // until its bottom meets the canvas bottom.
        int minSharkY = shark[0].getHeight() / 4;
        int maxSharkY = canvasHeight - shark[0].getHeight();
        // The position moves first, using the speed left from the previous frame, and is clamped
        // after that.
        sharkY += sharkSpeed;

        if (sharkY < minSharkY) {
            sharkY = minSharkY;
        }

        if (sharkY > maxSharkY) {
            sharkY = maxSharkY;
        }

        // Gravity adds 2 per frame. After a touch sets -22, the shark moves -22, -20, … -2, so it
        // rises for 11 frames and 132 px, then falls. The speed keeps growing while the shark is
        // clamped at the bottom, until the next touch resets it.
        sharkSpeed += 2;
        if (touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null);
            touch = false;
        } else
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);

        // Fish spawn in the same vertical band the shark can reach.
        int minFishY = shark[0].getHeight() / 4;
        int maxFishY = canvasHeight - shark[0].getHeight();

        //enable fish fly
        fishX -= fishSpeed;
        // The fish is moved first and then tested, so a hit counts only once its top-left corner
        // is inside the shark's box.
        if (hitFishChecker(fishX, fishY)) {
            // A new MediaPlayer is created for each hit and releases itself once its sound ends.
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score += 50;
            // -100 makes the respawn check below fire in this same frame, so an eaten fish
            // reappears at the right edge.
            fishX = -100;
        }

        if (fishX < 0) {
            fishX = canvasWidth + 10;
            // Picks y in [minFishY, maxFishY). For example, a canvas 1080 high and a shark 200
            // high give min 50 and max 880, so y falls in 50..879.
            fishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(fish, fishX, fishY, null);

        //enable bigFish fly
        bigFishX -= bigFishSpeed;
        if (hitFishChecker(bigFishX, bigFishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score += 100;
            bigFishX = -100;
        }
        if (bigFishX < 0) {
            bigFishX = canvasWidth + 10;
            bigFishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(bigFish, bigFishX, bigFishY, null);

        //enable regalFish fly
        regalFishX -= regalFishSpeed;
        if (hitFishChecker(regalFishX, regalFishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score += 150;
            regalFishX = -100;
        }
        if (regalFishX < 0) {
            regalFishX = canvasWidth + 10;
            regalFishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(regalFish, regalFishX, regalFishY, null);

        //enable swordfish fly
        swordfishX -= swordfishSpeed;
        if (hitFishChecker(swordfishX, swordfishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.stab);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            swordfishX = -100;
            // Each hit costs 2 of the 10 starting lives, so five hits with no health pickups end
            // the game.
            lifeCountOfShark -= 2;
            if (lifeCountOfShark <= 0) {
                Intent gameOver = new Intent(getContext(), GameOverLevelTwoActivity.class);
                // NEW_TASK plus CLEAR_TASK starts the game-over activity in a fresh task and
                // removes the current one.
                gameOver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                gameOver.putExtra("score2", score);
                getContext().startActivity(gameOver);
            }
        }
        if (swordfishX < 0) {
            swordfishX = canvasWidth + 10;
            swordfishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(swordfish, swordfishX, swordfishY, null);

        //enable health Fish fly
        if (score >= 1000 && score <= 3000) {
            healthX -= healthSpeed;
            if (hitFishChecker(healthX, healthY)) {
                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                healthX = -100;
                lifeCountOfShark += 1;
            }
            if (healthX < 0) {
                healthX = canvasWidth + 10;
                healthY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
            }
            canvas.drawBitmap(healthFish, healthX, healthY, null);
        }

        //enable redHealth Fish fly
        if (score >= 5000 && score <= 7000) {
            redHealthX -= redHealthSpeed;
            if (hitFishChecker(redHealthX, redHealthY)) {
                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                redHealthX = -100;
                lifeCountOfShark += 2;
            }
            if (redHealthX < 0) {
                redHealthX = canvasWidth + 10;
                redHealthY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
            }
            canvas.drawBitmap(redHealthFish, redHealthX, redHealthY, null);
        }

        //enable clownHealth Fish fly
        if (score >= 10000 && score <= 12000) {
            clownHealthX -= clownHealthSpeed;
            if (hitFishChecker(clownHealthX, clownHealthY)) {
                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                clownHealthX = -100;
                lifeCountOfShark += 3;
            }
            if (clownHealthX < 0) {
                clownHealthX = canvasWidth + 10;
                clownHealthY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
            }
            canvas.drawBitmap(clownFish, clownHealthX, clownHealthY, null);
        }
        // The text is drawn last so it stays on top of every bitmap.
        canvas.drawText("Score : " + score, 20, 60, scorePaint);
        canvas.drawText("Life : " + lifeCountOfShark, 500, 60, scorePaint);
    }

    /***
     * check if hit fishes or not
     * @param x coordinate of fishes
     * @param y coordinate of fishes
     * @return if hit the fish return true, if not return false
     */
    public boolean hitFishChecker(int x, int y) {
        // The inequalities are strict, so a point lying exactly on the shark's edge is not a hit.
        // The size comes from shark[0] whichever frame was drawn.
        if (sharkX < x && x < (sharkX + shark[0].getWidth()) && sharkY < y && y < (sharkY + shark[0].getHeight())) {
            return true;
        }
        return false;
    }

    /***
     * make shark move if touch screen
     * @param event touch event
     * @return true
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press sets a jump. Moves and releases do nothing, and returning true
        // keeps the view receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touch = true;
            sharkSpeed = -22;
        }
        return true;
    }
}
