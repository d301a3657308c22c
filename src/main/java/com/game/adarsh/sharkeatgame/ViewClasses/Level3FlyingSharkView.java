/*
 * Runs the third level frame by frame in onDraw. A hammerhead falls with constant acceleration and
 * jumps when the screen is pressed, while prey scroll leftward and respawn at random heights on
 * the right edge. onTouchEvent leaves a jump speed and a flag that the next onDraw uses.
 * hitFishChecker compares each creature's top-left point with the shark's box. Eating adds to the
 * score, and the stingray gives the most points. Great whites remove lives, and health fish open
 * in three score ranges to restore them. When lives hit zero or less, a great white hit opens the
 * level-three game-over screen with the score under "score3".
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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelThreeActivity;
import com.game.adarsh.sharkeatgame.R;

@SuppressLint("ViewConstructor")
public class Level3FlyingSharkView extends View {

    MediaPlayer mp;
    private Bitmap[] shark = new Bitmap[2];
    private Bitmap[] life = new Bitmap[2];                  // Life or heart
    private Bitmap backgroundImage, fish, bigFish, regalFish, stingray, greatwhite, healthFish, redHealthFish, clownFish;
    private int canvasWidth, canvasHeight;  // define canvas size
    /**
     * sharkX stays fixed at 10. sharkY is the top edge, and sharkSpeed is the per-frame vertical
     * step, positive downward.
     */
    private int sharkX = 10, sharkY, sharkSpeed;
    private int score;
    /**
     * Positions start at 0, so in the first frame every active creature goes negative and respawns
     * just past the right edge.
     */
    private int fishX, fishY, fishSpeed = 16;
    private Paint fishPaint = new Paint();
    private int bigFishX, bigFishY, bigFishSpeed = 20;
    private Paint bigFishPaint = new Paint();
    private int regalFishX, regalFishY, regalFishSpeed = 25;
    private Paint regalFishPaint = new Paint();
    private int stingrayX, stingrayY, stingraySpeed = 14;
    private Paint stingrayPaint = new Paint();
    private int greatwhiteX, greatwhiteY, greatwhiteSpeed = 24;
    private Paint greatwhitePaint = new Paint();
    private int healthX, healthY, healthSpeed = 25;
    private Paint healthPaint = new Paint();
    private int redHealthX, redHealthY, redHealthSpeed = 30;
    private Paint redHealthPaint = new Paint();
    private int clownHealthX, clownHealthY, clownHealthSpeed = 35;
    private Paint clownHealthPaint = new Paint();
    private boolean touch = false;
    /**
     * Lives start at 50 here and drop by 10 for each great white hit.
     */
    int startingLives = 50, lifeCountOfShark;

    private Paint scorePaint = new Paint();

    public Level3FlyingSharkView(Context context) {
        super(context);
        //initialize shark array
        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hammerhead);
        // Both frames use the hammerhead image, so the touched frame looks the same as the normal
        // one.
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.hammerhead);

        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background3);
        fish = BitmapFactory.decodeResource(getResources(), R.drawable.salmon);
        bigFish = BitmapFactory.decodeResource(getResources(), R.drawable.salmon2);
        regalFish = BitmapFactory.decodeResource(getResources(), R.drawable.regal);
        stingray = BitmapFactory.decodeResource(getResources(), R.drawable.stingray);
        greatwhite = BitmapFactory.decodeResource(getResources(), R.drawable.greatwhiteattack);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redHealthFish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);
        clownFish = BitmapFactory.decodeResource(getResources(), R.drawable.clownfish);

        fishPaint.setAntiAlias(false);
        bigFishPaint.setAntiAlias(false);
        regalFishPaint.setAntiAlias(false);
        stingrayPaint.setAntiAlias(false);
        greatwhitePaint.setAntiAlias(false);
        healthPaint.setAntiAlias(false);
        redHealthPaint.setAntiAlias(false);
        clownHealthPaint.setAntiAlias(false);
        scorePaint.setColor(getResources().getColor(R.color.descColor));
        scorePaint.setTextSize(60);
        scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scorePaint.setAntiAlias(true);

        //initialize life array
        life[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hearts);
        life[1] = BitmapFactory.decodeResource(getResources(), R.drawable.heart_grey);

        // Starting height in pixels, clamped into range on the first draw.
        sharkY = 550;
        score = 0;
        lifeCountOfShark = startingLives;
    }


    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read every frame, and the clamps and spawn band below depend on it.
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        canvas.drawBitmap(backgroundImage, 0, 0, null);
        // Band for the shark's top: from a quarter of its height down to canvasHeight minus its
        // height.
        int minSharkY = shark[0].getHeight() / 4;
        int maxSharkY = canvasHeight - shark[0].getHeight();
        sharkY += sharkSpeed;

        if (sharkY < minSharkY) {
            sharkY = minSharkY;
        }

        if (sharkY > maxSharkY) {
            sharkY = maxSharkY;
        }

        // Speed grows by 2 per frame after the move. A touch's -22 gives a 132 px rise over 11
        // frames before the shark starts to drop.
        sharkSpeed += 2;
        if (touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null);
            touch = false;
        } else
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);

        // Creatures spawn in the same band the shark's top can reach.
        int minFishY = shark[0].getHeight() / 4;
        int maxFishY = canvasHeight - shark[0].getHeight();

        fishX -= fishSpeed;
        if (hitFishChecker(fishX, fishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 50;
            // Setting x to -100 forces the respawn below in the same frame.
            fishX = -100;
        }

        if (fishX < 0) {
            fishX = canvasWidth + 10;
            // Random top in [minFishY, maxFishY). With min 50 and max 880, y lands between 50 and
            // 879.
            fishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(fish, fishX, fishY, null);


        bigFishX -= bigFishSpeed;
        if (hitFishChecker(bigFishX, bigFishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 100;
            bigFishX = -100;
        }
        if (bigFishX < 0) {
            bigFishX = canvasWidth + 10;
            bigFishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(bigFish, bigFishX, bigFishY, null);

        regalFishX -= regalFishSpeed;
        if (hitFishChecker(regalFishX, regalFishY)) {
            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 150;
            regalFishX = -100;
        }
        if (regalFishX < 0) {
            regalFishX = canvasWidth + 10;
            regalFishY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(regalFish, regalFishX, regalFishY, null);

        stingrayX -= stingraySpeed;
        if (hitFishChecker(stingrayX, stingrayY)) {
            // The stingray has its own sound and gives 200 points, the most of any prey.
            mp = MediaPlayer.create(getContext(), R.raw.crunch);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 200;
            stingrayX = -100;
        }
        if (stingrayX < 0) {
            stingrayX = canvasWidth + 10;
            stingrayY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(stingray, stingrayX, stingrayY, null);

        greatwhiteX -= greatwhiteSpeed;
        if (hitFishChecker(greatwhiteX, greatwhiteY)) {
            mp = MediaPlayer.create(getContext(), R.raw.stab);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            greatwhiteX = -100;
            // With 50 starting lives and 10 lost per hit, five hits end the game unless health
            // fish were eaten.
            lifeCountOfShark -= 10;
            if (lifeCountOfShark <= 0) {
                Intent gameOver = new Intent(getContext(), GameOverLevelThreeActivity.class);
                // The two flags start the game-over activity as a new task and clear the existing
                // task.
                gameOver.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK);
                gameOver.putExtra("score3", score);
                getContext().startActivity(gameOver);
            }
        }
        if (greatwhiteX < 0) {
            greatwhiteX = canvasWidth + 10;
            greatwhiteY = minFishY + (int) Math.floor(Math.random() * (maxFishY - minFishY));
        }
        canvas.drawBitmap(greatwhite, greatwhiteX, greatwhiteY, null);

        // This health fish is active only while the score is in 10000..12000 inclusive. Outside
        // that range it neither moves nor draws and keeps its last position.
        if (score >= 10000 && score <= 12000) {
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


        // Active for scores 17000..20000 inclusive; a hit adds 2 lives.
        if (score >= 17000 && score <= 20000) {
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

        // Active for scores 25000..27000 inclusive; a hit adds 3 lives.
        if (score >= 25000 && score <= 27000) {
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

        // Score and lives are drawn over everything else, using the bold 60 px paint.
        canvas.drawText("Score : " + score, 20, 60, scorePaint);
        canvas.drawText("Life : " + lifeCountOfShark, 500, 60, scorePaint);


    }


    public boolean hitFishChecker(int x, int y) {
        // A hit needs the point strictly inside the shark's box, measured with shark[0]'s width
        // and height.
        if (sharkX < x && x < (sharkX + shark[0].getWidth()) && sharkY < y && y < (sharkY + shark[0].getHeight())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Each press starts a jump by resetting the speed, whatever the current fall speed. Other
        // actions are consumed without effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touch = true;
            sharkSpeed = -22;
        }
        return true;
    }
}
