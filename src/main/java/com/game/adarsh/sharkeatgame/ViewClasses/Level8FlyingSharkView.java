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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelEightActivity;
import com.game.adarsh.sharkeatgame.R;

public class Level8FlyingSharkView extends View {

    private int canvasWidth, canvasHeight;
    private Bitmap backgroundImage;
    private Bitmap[] shark = new Bitmap[2];
    private int sharkX = 10, sharkY, sharkSpeed;
    private int lifeCountOfShark;


    private int butterflyFishX, butterflyFishY;
    private int butterflyFishSpeed = 25;
    private Paint butterflyFishPaint = new Paint();
    private Bitmap butterflyFish;


    private int scubadiverX, scubadiverY;
    private int scubadiverSpeed = 15;
    private Paint scubadiverPaint = new Paint();
    private Bitmap seal;
    private Bitmap scubadiver;

    private int turtleX, turtleY;
    private int turtleSpeed = 14;
    private Paint turtlePaint = new Paint();
    private Bitmap turtle;

    private int scubadiverharpoonX, scubadiverharpoonY;
    private int scubadiverharpoonSpeed = 15;
    private Paint scubadiverharpoonPaint = new Paint();
    private Bitmap scubadiverharpoon;

    private int healthX, healthY;
    private int healthSpeed = 25;
    private Paint healthPaint = new Paint();
    private Bitmap healthFish;

    private int redfishHealthX, redfishHealthY;
    private int redfishHealthSpeed = 24;
    private Paint redfishHealthPaint = new Paint();
    private Bitmap redfish;

    private int yellowHealthX, yellowHealthY;
    private int yellowHealthSpeed = 20;
    private Paint yellowHealthPaint = new Paint();
    private Bitmap yellow;

    private int clownHealthX, clownHealthY;
    private int clownHealthSpeed = 35;
    private Paint clownHealthPaint = new Paint();
    private Bitmap clownFish;


    private boolean touch = false;


    int startingLife = 100;

    private int score;
    private Paint scorePaint = new Paint();
    private Bitmap[] life = new Bitmap[2];

    //Plays the sound when the shark eats or gets hit by something
    MediaPlayer mp;

    public Level8FlyingSharkView(Context context) {
        super(context);

        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bullshark);
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bullshark);

        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background8);

        butterflyFish = BitmapFactory.decodeResource(getResources(), R.drawable.butterflyfish);

        seal = BitmapFactory.decodeResource(getResources(), R.drawable.seal);

        scubadiver = BitmapFactory.decodeResource(getResources(), R.drawable.scubadiver);

        turtle = BitmapFactory.decodeResource(getResources(), R.drawable.turtle);

        scubadiverharpoon = BitmapFactory.decodeResource(getResources(), R.drawable.scubadiverharpoon);

        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);

        redfish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);

        yellow = BitmapFactory.decodeResource(getResources(), R.drawable.yellowfish);

        clownFish = BitmapFactory.decodeResource(getResources(), R.drawable.clownfish);

        butterflyFishPaint.setAntiAlias(false);     //no antialiasing for the image

        turtlePaint.setAntiAlias(false);

        scubadiverharpoonPaint.setAntiAlias(false);

        scubadiverPaint.setAntiAlias(false);

        healthPaint.setAntiAlias(false);

        redfishHealthPaint.setAntiAlias(false);

        clownHealthPaint.setAntiAlias(false);

        yellowHealthPaint.setAntiAlias(false);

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

        /**
         * **************************Code for flying the shark**************************
         */

        //Minimum Yposes is the point below which yPoses cannot reduce
        int minYPoses = shark[0].getHeight() / 4;

        // Lowest allowed top edge of the shark, so the whole bitmap stays on the canvas. Spawn
        // rows for every other sprite are drawn from the band between a quarter of the shark's
        // height and this value, e.g. a 200px shark on a 1080px canvas gives y in 50..879.
        int maxYPoses = canvasHeight - shark[0].getHeight();

        // Position is updated before clamping, and gravity is added after, so a tap that sets
        // speed to -22 moves the shark up 22px on the next frame, then 20, 18 and so on until it
        // falls again.
        sharkY = sharkY + sharkSpeed;

        if (sharkY < minYPoses) {
            sharkY = minYPoses;
        }

        if (sharkY > maxYPoses) {
            sharkY = maxYPoses;
        }

        // Speed is never capped, so while the shark rests on the floor it keeps growing each
        // frame; the clamp above is what holds the shark on screen. A tap always resets it to -22,
        // so a long fall does not delay the jump.
        sharkSpeed = sharkSpeed + 2; //Gravity pulls the shark down

        if (touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null);
            touch = false;
        } else {
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);
        }

        /**
         ****************************For Controlling butterflyFish***************************
         * Compare if the shark hit the butterflyFish or not.
         *
         */

        butterflyFishX = butterflyFishX - butterflyFishSpeed;

        if (hitFishChecker(butterflyFishX, butterflyFishY)) {
            butterflyFishX = -100;   //Hit true, send this to behind the screen

            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            score = score + 100;    //On Hitting add 100 points
        }

        // Every sprite starts at x = 0, so on the first frame it is moved to the right edge and
        // given a random row. A hit also lands here through the -100 placed above.
        if (butterflyFishX < 0) {
            //this condition will be satisfied only when the butterflyFish goes out of the screen

            butterflyFishX = canvasWidth + 10;
            // Random row in [minYPoses, maxYPoses); if the canvas is shorter than the shark the
            // range is negative and rows fall above the minimum.
            butterflyFishY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
        }

        canvas.drawBitmap(butterflyFish, butterflyFishX, butterflyFishY, null);

        /**
         * **********************************For Controlling  scubadiver******************************************
         */
        scubadiverX = scubadiverX - scubadiverSpeed;

        if (hitFishChecker(scubadiverX, scubadiverY)) {
            scubadiverX = -100;

            mp = MediaPlayer.create(getContext(), R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            score = score + 150;
        }

        if (scubadiverX < 0) {
            //this condition will be satisfied only when the scubadiver goes out of the screen

            scubadiverX = canvasWidth + 10;
            scubadiverY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
        }

        canvas.drawBitmap(scubadiver, scubadiverX, scubadiverY, null);

        /**
         * **********************************For Controlling Turtle******************************************
         */
        turtleX = turtleX - turtleSpeed;

        if (hitFishChecker(turtleX, turtleY)) {
            turtleX = -100;   //Hit true, send this to behind the screen

            mp = MediaPlayer.create(getContext(), R.raw.crunch);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            score = score + 200;    //On Hitting add 200 points
        }

        if (turtleX < 0) {
            //this condition will be satisfied only when the Turtle goes out of the screen

            turtleX = canvasWidth + 10;
            turtleY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
        }

        canvas.drawBitmap(turtle, turtleX, turtleY, null);

        /**
         * **********************************For Controlling scubadiverharpoon******************************************
         */
        scubadiverharpoonX = scubadiverharpoonX - scubadiverharpoonSpeed;

        // The harpoon is the only sprite that costs life: each hit takes 10 of the starting 100,
        // so ten hits with no health pickups end the level.
        if (hitFishChecker(scubadiverharpoonX, scubadiverharpoonY)) {
            scubadiverharpoonX = -100;

            mp = MediaPlayer.create(getContext(), R.raw.stabchomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            score = score + 1000;

            lifeCountOfShark = lifeCountOfShark - 10;

            // This check runs only on a harpoon hit, so life raised by health fish never ends the
            // game and there is no upper limit on life.
            if (lifeCountOfShark <= 0) {

                Intent gameOverIntent = new Intent(getContext(), GameOverLevelEightActivity.class);

                // The new task flags clear the current task so the game screen is not left behind
                // the game over screen. They are also needed because startActivity is called
                // through the view's context.
                gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The game over screen reads the final score under this key.
                gameOverIntent.putExtra("score8", score);

                getContext().startActivity(gameOverIntent);
            }
        }

        if (scubadiverharpoonX < 0) {
            //this condition will be satisfied only when the scubadiverharpoon goes out of the screen

            scubadiverharpoonX = canvasWidth + 10;
            scubadiverharpoonY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
        }

        canvas.drawBitmap(scubadiverharpoon, scubadiverharpoonX, scubadiverharpoonY, null);

        /**
         * **********************************For Controlling Health fish******************************************
         */

        if (score >= 5000 && score <= 6000) {  // Showing the bitmap only between 5000 and 6000 points

            healthX = healthX - healthSpeed;

            if (hitFishChecker(healthX, healthY)) {
                healthX = -100;
                //Hit true, send this to behind the screen

                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                lifeCountOfShark = lifeCountOfShark + 10;
            }

            if (healthX < 0) {
                //this condition will be satisfied only when the health fish goes out of the screen

                healthX = canvasWidth + 10;
                healthY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
            }

            canvas.drawBitmap(healthFish, healthX, healthY, null);
        }
        /**
         * **********************************For Controlling Health redfish******************************************
         */

        if (score >= 12000 && score <= 14000) {

            redfishHealthX = redfishHealthX - redfishHealthSpeed;

            if (hitFishChecker(redfishHealthX, redfishHealthY)) {

                redfishHealthX = -100;
                //Hit true, send this to behind the screen

                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                lifeCountOfShark = lifeCountOfShark + 30;
            }

            if (redfishHealthX < 0) {
                //this condition will be satisfied only when the redfish goes out of the screen

                redfishHealthX = canvasWidth + 10;
                redfishHealthY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
            }

            canvas.drawBitmap(redfish, redfishHealthX, redfishHealthY, null);
        }
        /**
         * **********************************For Controlling Health yellowfish******************************************
         */
        if (score >= 25000 && score <= 27000) { // Showing the bitmap only between 25000 and 27000 points

            yellowHealthX = yellowHealthX - yellowHealthSpeed;

            if (hitFishChecker(yellowHealthX, yellowHealthY)) {

                yellowHealthX = -100;
                //Hit true, send this to behind the screen

                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                lifeCountOfShark = lifeCountOfShark + 40;
            }

            if (yellowHealthX < 0) {
                //this condition will be satisfied only when the yellowfish goes out of the screen

                yellowHealthX = canvasWidth + 10;

                yellowHealthY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
            }

            canvas.drawBitmap(yellow, yellowHealthX, yellowHealthY, null);
        }
        /**
         * **********************************For Controlling Health clownfish******************************************
         */
        if (score >= 40000 && score <= 45000) { // Showing the bitmap only between 40000 and 45000 points

            clownHealthX = clownHealthX - clownHealthSpeed;

            if (hitFishChecker(clownHealthX, clownHealthY)) {

                clownHealthX = -100;
                //Hit true, send this to behind the screen

                mp = MediaPlayer.create(getContext(), R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();

                lifeCountOfShark = lifeCountOfShark + 20;
            }

            if (clownHealthX < 0) {
                //this condition will be satisfied only when the clownfish goes out of the screen

                clownHealthX = canvasWidth + 10;
                clownHealthY = (int) Math.floor(Math.random() * (maxYPoses - minYPoses)) + minYPoses;
            }

            canvas.drawBitmap(clownFish, clownHealthX, clownHealthY, null);
        }


        // The score and life text are drawn last so they stay on top of every sprite.
        canvas.drawText("Score : " + score, 20, 60, scorePaint); //Updating the score text
        canvas.drawText("Life : " + lifeCountOfShark, 500, 60, scorePaint);
    }

    /**
     * Returns true when the point (x, y), the top-left corner of another sprite, lies strictly
     * inside the shark's bounds; the size of the other sprite is not used. The first shark frame
     * sets the box, and both frames are decoded from the same drawable.
     */
    public boolean hitFishChecker(int x, int y) {
        if (sharkX < x && x < (sharkX + shark[0].getWidth())) {
            //Checking Width
            if (sharkY < y && y < (sharkY + shark[0].getHeight())) {
                //Checking Height
                return true; //Hit true
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        // Only the first press starts a jump; moves and releases are ignored, so holding a finger
        // down gives a single jump.
        if (action == MotionEvent.ACTION_DOWN) {

            touch = true;
            // Also sets touch, so the next frame draws shark[1]; onDraw clears it again after one
            // frame.
            sharkSpeed = -22; //Jump upward on touch

        }
        // Returning true claims the gesture, so this view keeps getting events for it.
        return true;
    }
}
