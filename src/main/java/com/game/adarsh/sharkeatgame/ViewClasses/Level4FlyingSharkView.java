/*
 * Runs the level as a frame loop driven by onDraw. Each call applies gravity and any tap to the
 * shark, moves every item left and tests it against the shark, respawns items that pass x = 0 at
 * the right edge, and draws score and life last. Game state lives in fields that carry over
 * between calls, and onTouchEvent only sets a velocity and a flag for the next call to use.
 */
package com.game.adarsh.sharkeatgame.ViewClasses;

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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelFourActivity;
import com.game.adarsh.sharkeatgame.R;

/**
 * Level four: the great white falls under gravity, rises on each tap, gains score from salmon,
 * seals and turtles, and loses life to the hunting orca. Two health fish appear only inside fixed
 * score ranges.
 */
public class Level4FlyingSharkView extends View{
    private Bitmap backgroundImage;
    /**
     * Shark image for a normal frame and for the frame right after a tap; both slots are decoded
     * from the same image below.
     */
    private Bitmap shark[] = new Bitmap[2];
    private Bitmap salmonFish,seal,turtle,orcahunt,healthFish,redHealthFish;

    /**
     * sharkX never changes. sharkY is the shark's top edge in pixels, and sharkSpeed is its
     * vertical step per frame, positive downward.
     */
    private int sharkX = 10, sharkY, sharkSpeed;
    /**
     * Item x positions start at 0, so the first frame moves each one below 0 and it spawns at
     * canvasWidth + 10 with a random height.
     */
    private int salmonFishX, salmonFishY, salmonFishSpeed=20;
    private Paint salmonFishPaint = new Paint();
    private int sealX, sealY, sealSpeed=25;
    private Paint sealPaint = new Paint();
    private int turtleX, turtleY, turtleSpeed=14;
    private Paint turtlePaint = new Paint();
    private int orcahuntX, orcahuntY, orcahuntSpeed=24;
    private Paint orcahuntPaint = new Paint();
    private int healthX, healthY, healthSpeed=25;
    private Paint healthPaint = new Paint();
    private int redHealthX, redHealthY, redHealthSpeed=30;
    private Paint redHealthPaint = new Paint();
    private int canvasWidth, canvasHeight;

    /**
     * Set by a touch; the next frame draws shark[1] and clears it, so the tap image lasts one
     * frame.
     */
    private boolean touch = false;

    /**
     * Starting life. Each orca hit takes 20, so five hits with no healing end the game.
     */
    int startingLife=100;

    /**
     * Life has no upper cap, so health fish can lift it above startingLife.
     */
    private int score, lifeCountOfShark;
    private Paint scorePaint = new Paint();

    private Bitmap life[] = new Bitmap[2];
    MediaPlayer mp;

    public Level4FlyingSharkView(Context context) {
        super(context);

        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.greatwhite);
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.greatwhite);
        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background4);
        salmonFish = BitmapFactory.decodeResource(getResources(), R.drawable.salmonfish);
        seal = BitmapFactory.decodeResource(getResources(), R.drawable.seal);
        turtle = BitmapFactory.decodeResource(getResources(), R.drawable.turtle);
        orcahunt = BitmapFactory.decodeResource(getResources(), R.drawable.orcahunt);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redHealthFish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);

        salmonFishPaint.setAntiAlias(false);
        sealPaint.setAntiAlias(false);
        turtlePaint.setAntiAlias(false);
        orcahuntPaint.setAntiAlias(false);
        healthPaint.setAntiAlias(false);
        redHealthPaint.setAntiAlias(false);

        scorePaint.setColor(getResources().getColor(R.color.descColor));
        scorePaint.setTextSize(60);
        scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scorePaint.setAntiAlias(true);

        life[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hearts);
        life[1] = BitmapFactory.decodeResource(getResources(), R.drawable.heart_grey);

        sharkY = 550;
        score = 0;
        lifeCountOfShark = startingLife;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        canvas.drawBitmap(backgroundImage, 0, 0, null);

        //Keeping the shark within the vertical bounds of the screen
        int minY = shark[0].getHeight()/4;
        // The top edge is held between a quarter of the shark's height and the point where its
        // bottom meets the canvas bottom. A 200-pixel shark on a 1080-pixel canvas stays between
        // 50 and 880.
        int maxY = canvasHeight - shark[0].getHeight();
        // Position moves by the current speed before gravity adds 2. A tap (speed -22) lifts the
        // shark 22, 20, ... 2 pixels over 11 frames, 132 in all. Clamping leaves sharkSpeed alone,
        // so it keeps growing while the shark rests at the bottom, until a tap replaces it.
        sharkY = sharkY + sharkSpeed;
        if(sharkY < minY)
            sharkY = minY;
        if(sharkY > maxY)
            sharkY = maxY;
        sharkSpeed = sharkSpeed + 2;

        if(touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null);
            touch = false;
        }
        else {
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);
        }

        salmonFishX = salmonFishX - salmonFishSpeed;
        if(hitFishChecker(salmonFishX,salmonFishY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 250;
            // Parking the item at -100 makes the check below respawn it at the right edge in this
            // same frame, instead of drawing it over the shark.
            salmonFishX = -100;
        }
        if(salmonFishX < 0){
            salmonFishX = canvasWidth + 10;
            // Math.floor of a value in [0, maxY - minY) gives a height from minY to maxY - 1,
            // which the shark can reach.
            salmonFishY = minY + (int) Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(salmonFish, salmonFishX, salmonFishY,null);

        sealX = sealX - sealSpeed;
        if(hitFishChecker(sealX,sealY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 500;
            sealX = -100;
        }
        if(sealX < 0){
            sealX = canvasWidth + 10;
            sealY = minY + (int) Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(seal, sealX, sealY,null);

        turtleX = turtleX - turtleSpeed;
        if(hitFishChecker(turtleX,turtleY)){
            mp = MediaPlayer.create(getContext(),R.raw.crunch);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 1000;
            turtleX = -100;
        }
        if(turtleX < 0){
            turtleX = canvasWidth + 10;
            turtleY = minY + (int) Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(turtle, turtleX, turtleY,null);

        orcahuntX = orcahuntX - orcahuntSpeed;
        if(hitFishChecker(orcahuntX,orcahuntY)) {
            mp = MediaPlayer.create(getContext(), R.raw.thrash);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            orcahuntX = -100;
            lifeCountOfShark = lifeCountOfShark - 20;
            // The test is <= 0 because healing can leave life off the multiples of 20. For
            // example, 110 after one health fish falls 90, 70, 50, 30, 10, -10.
            if(lifeCountOfShark <= 0) {
                Intent gameOverAct4 = new Intent(getContext(),GameOverLevelFourActivity.class);
                // CLEAR_TASK works only together with NEW_TASK. Together they start game-over in a
                // fresh task and finish this level and the activities under it, so Back does not
                // return here.
                gameOverAct4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The game-over screen reads the score under the key "score4".
                gameOverAct4.putExtra("score4",score);
                getContext().startActivity(gameOverAct4);
            }
        }
        if(orcahuntX < 0) {
            orcahuntX = canvasWidth + 10;
            orcahuntY = minY + (int) Math.floor(Math.random() * (maxY - minY));
        }
        canvas.drawBitmap(orcahunt, orcahuntX, orcahuntY,null);

        //Health fish appears only within this score range
        if(score >= 10000 && score <= 15000){
            // healthX keeps its value while the score is outside 10000..15000, so the fish resumes
            // where it stopped when the score re-enters the range. A 1000-point turtle taken at
            // 14500 leaves the range and freezes the fish.
            healthX = healthX - healthSpeed;
            if(hitFishChecker(healthX, healthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                healthX = -100;
                lifeCountOfShark = lifeCountOfShark + 10;
            }
            if(healthX < 0){
                healthX = canvasWidth + 10;
                healthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(healthFish, healthX, healthY,null);
        }

        //Red fish appears only within this score range
        if(score >= 25000 && score <= 30000){
            // The red fish moves 30 pixels per frame and restores 20, a full orca hit.
            redHealthX = redHealthX - redHealthSpeed;
            if(hitFishChecker(redHealthX,redHealthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                redHealthX = -100;
                lifeCountOfShark = lifeCountOfShark + 20;
            }
            if(redHealthX < 0){
                redHealthX = canvasWidth + 10;
                redHealthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(redHealthFish, redHealthX, redHealthY,null);
        }

        // Drawn last so the text sits over every bitmap; y = 60 is the baseline for the 60-pixel
        // text.
        canvas.drawText("Score : "+score, 20, 60, scorePaint);
        canvas.drawText("Life : "+lifeCountOfShark, 500, 60, scorePaint);
    }

    /**
     * Hit when the item's top-left corner lies strictly inside the shark's rectangle.
     */
    public boolean hitFishChecker(int fishXLoc, int fishYLoc){
        // Only the item's top-left corner is tested, against shark[0]'s size, with strict bounds.
        // For a 300 by 150 shark at (10, 400), an item at (200, 450) hits, while one at x = 10 or
        // x = 310 misses.
        if(sharkX < fishXLoc && fishXLoc < (sharkX+shark[0].getWidth())){
            if(sharkY < fishYLoc && fishYLoc < (sharkY+shark[0].getHeight()))
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-down starts a rise, and it sets the speed outright rather than adding to it.
        // Returning true for every event keeps this view receiving the rest of each gesture.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            touch = true;
            sharkSpeed = -22; //This is an up force for shark
        }
        return true;
    }
}
