/*
 * Runs one level of a side-scrolling game in which a player-steered shark eats prey for points and
 * is hurt by an orca. Each onDraw call is one frame: it applies gravity and the last tap to the
 * shark's height, moves every creature left by its own speed, tests it against the shark with
 * hitFishChecker, and redraws it. Prey adds to score, the orca takes away life, and four kinds of
 * health fish each appear only while score is inside its own window. Taps from onTouchEvent reach
 * the next frame through the shared touch flag and sharkSpeed. When life reaches zero or less, the
 * level-seven game-over screen is launched with the score.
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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelSevenActivity;
import com.game.adarsh.sharkeatgame.R;

public class Level7FlyingSharkView extends View{
    private Bitmap backgroundImage;
    private Bitmap shark[] = new Bitmap[2];
    private Bitmap salmonFish,seal,regalFish, turtle, orcahunt,healthFish,redfish, yellow,clownFish;

    /**
     * sharkX never changes; only sharkY moves. sharkSpeed is the vertical velocity in pixels per
     * frame, positive downward, written by both onDraw (gravity) and onTouchEvent (tap).
     */
    private int sharkX = 10, sharkY, sharkSpeed;
    /**
     * Each creature has an x, a y and a leftward speed per frame. The x values start at 0, so on
     * the first frame each one goes negative and is respawned off the right edge.
     */
    private int salmonFishX, salmonFishY, salmonFishSpeed=25;
    private Paint salmonFishPaint = new Paint();
    private int regalFishX, regalFishY, regalFishSpeed=25;
    private Paint regalFishPaint = new Paint();
    private int sealX, sealY, sealSpeed=25;
    private Paint sealPaint = new Paint();
    private int turtleX, turtleY, turtleSpeed=14;
    private Paint turtlePaint = new Paint();
    private int orcahuntX, orcahuntY, orcahuntSpeed=20;
    private Paint orcahuntPaint = new Paint();
    private int healthX, healthY, healthSpeed=25;
    private Paint healthPaint = new Paint();
    private int redfishHealthX, redfishHealthY, redfishHealthSpeed=24; //Higher speed the more difficult it gets!
    private Paint redfishHealthPaint = new Paint();
    private int yellowHealthX, yellowHealthY, yellowHealthSpeed=20;
    private Paint yellowHealthPaint = new Paint();
    private int clownHealthX, clownHealthY, clownHealthSpeed=35;
    private Paint clownHealthPaint = new Paint();
    private int canvasWidth, canvasHeight;

    private boolean touch = false;

    /**
     * With 100 life and 30 lost per orca hit, four hits without healing end the level: 100, 70,
     * 40, 10, then -20.
     */
    int startingLife=100;

    private int score, lifeCountOfShark;
    private Paint scorePaint = new Paint();

    private Bitmap life[] = new Bitmap[2];
    MediaPlayer mp;

    /**
     * Decodes every bitmap once here so onDraw only draws them; both shark slots hold the same
     * drawable, so the tap frame shows the same picture as the others.
     */
    public Level7FlyingSharkView(Context context) {
        super(context);

        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.tiger);
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.tiger);
        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background7);

        salmonFish = BitmapFactory.decodeResource(getResources(), R.drawable.salmonfish);
        seal = BitmapFactory.decodeResource(getResources(), R.drawable.seal);
        regalFish = BitmapFactory.decodeResource(getResources(), R.drawable.regal);
        turtle = BitmapFactory.decodeResource(getResources(), R.drawable.turtle);
        orcahunt = BitmapFactory.decodeResource(getResources(), R.drawable.orcahunt);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redfish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);
        yellow = BitmapFactory.decodeResource(getResources(), R.drawable.yellowfish);
        clownFish = BitmapFactory.decodeResource(getResources(), R.drawable.clownfish);


        salmonFishPaint.setAntiAlias(false);
        sealPaint.setAntiAlias(false);
        turtlePaint.setAntiAlias(false);
        orcahuntPaint.setAntiAlias(false);
        regalFishPaint.setAntiAlias(false);
        healthPaint.setAntiAlias(false);
        redfishHealthPaint.setAntiAlias(false);
        yellowHealthPaint.setAntiAlias(false);
        clownHealthPaint.setAntiAlias(false);


        scorePaint.setColor(getResources().getColor(R.color.descColor));
        scorePaint.setTextSize(60);
        scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scorePaint.setAntiAlias(true);

        life[0] = BitmapFactory.decodeResource(getResources(), R.drawable.hearts);
        life[1] = BitmapFactory.decodeResource(getResources(), R.drawable.heart_grey);


        // 550 is the starting height before any clamping; the first onDraw pulls it into the
        // allowed range if the canvas is shorter.
        sharkY = 550;
        score = 0;
        lifeCountOfShark = startingLife;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas size is read every frame, so spawn heights and the bottom limit follow the
        // current drawing surface.
        canvasWidth = canvas.getWidth();
        canvasHeight = canvas.getHeight();

        canvas.drawBitmap(backgroundImage, 0, 0, null); //Sets background image as-is

        //Keeping the shark within the vertical bounds of the screen
        int minY = shark[0].getHeight()/4;
        // The shark may rise until a quarter of its height from the top and sink until its bottom
        // edge meets the canvas bottom. For a 200-pixel-tall sprite on a 1080-pixel canvas this
        // gives minY 50 and maxY 880.
        int maxY = canvasHeight - shark[0].getHeight();
        // Position moves by the current velocity before gravity adds 2, so after a tap the shark
        // climbs 22, 20, 18 and so on down to 2 pixels over eleven frames, holds still on the
        // twelfth, then falls faster each frame.
        sharkY = sharkY + sharkSpeed;
        if(sharkY < minY)
            sharkY = minY;
        if(sharkY > maxY)
            sharkY = maxY;
        // Velocity keeps growing even while the shark sits clamped at maxY; a tap replaces it
        // outright with -22, so the built-up value is thrown away.
        sharkSpeed = sharkSpeed + 2;

        // touch is set by onTouchEvent and cleared here, so shark[1] is shown for one frame per
        // tap.
        if(touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null); //If shark is touched, draw the second sprite
            touch = false;
        }
        else {
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);
        }
        //Salmon Fish
        salmonFishX =salmonFishX - salmonFishSpeed; //Moves salmon fish to left
        // Every creature follows the same steps: move, test for a hit, respawn if past the left
        // edge, then draw. A new MediaPlayer is made for each hit and releases itself when the
        // sound ends; mp only holds the latest one.
        if(hitFishChecker(salmonFishX,salmonFishY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 100;
            // Setting x to -100 makes the respawn check just below fire in this same frame, so an
            // eaten creature reappears past the right edge at a new height instead of being drawn
            // where it was caught.
            salmonFishX = -100;
        }
        if(salmonFishX < 0){
            salmonFishX = canvasWidth + 10;
            // Math.random() is below 1, so the height falls in minY to maxY - 1; with minY 50 and
            // maxY 880 that is 50 to 879.
            salmonFishY = minY + (int) Math.floor(Math.random()*(maxY-minY)); //Random Y between minY and maxY
        }

        //Adding Salmon Fish
        canvas.drawBitmap(salmonFish, salmonFishX, salmonFishY,null);
        sealX =sealX - sealSpeed; //Moves seal to left
        if(hitFishChecker(sealX,sealY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 200;
            sealX = -100;
        }
        if(sealX < 0){
            sealX = canvasWidth + 10;
            sealY = minY + (int) Math.floor(Math.random()*(maxY-minY)); //Random Y between minY and maxY
        }

        //Adding Seal
        canvas.drawBitmap(seal, sealX, sealY,null);

        regalFishX = regalFishX - regalFishSpeed; //Moves regal fish to left
        if(hitFishChecker(regalFishX,regalFishY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 150;
            regalFishX = -100;
        }
        if(regalFishX < 0){
            regalFishX = canvasWidth + 10;
            regalFishY = minY + (int) Math.floor(Math.random()*(maxY-minY)); //Random Y between minY and maxY
        }

        //Adding Regal Fish
        canvas.drawBitmap(regalFish, regalFishX, regalFishY,null);

        //Adding turtle
        turtleX =turtleX - turtleSpeed;
        if(hitFishChecker(turtleX,turtleY)) {
            // The turtle differs from the other prey only in its sound and its slower speed of 14.
            mp = MediaPlayer.create(getContext(), R.raw.crunch);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 200;
            turtleX = -100;
        }
        if(turtleX < 0) {
            turtleX = canvasWidth + 10;
            turtleY = minY + (int) Math.floor(Math.random() * (maxY - minY));
        }

        //Adding turtle
        canvas.drawBitmap(turtle, turtleX, turtleY,null);

        //Adding orcahunt
        orcahuntX =orcahuntX - orcahuntSpeed;
        // The orca is the hazard: a hit costs 30 life instead of adding score.
        if(hitFishChecker(orcahuntX,orcahuntY)) {
            mp = MediaPlayer.create(getContext(), R.raw.thrash);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            orcahuntX = -100;
            lifeCountOfShark = lifeCountOfShark - 30;
            // Only orca hits lower life, so this is the one place the level ends. The rest of this
            // frame is still drawn after startActivity returns.
            if(lifeCountOfShark <= 0) {
                //Call the game over activity

                Intent gameOverAct7 = new Intent(getContext(),GameOverLevelSevenActivity.class);

                //Needed to start an activity from a non-activity context
                gameOverAct7.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                gameOverAct7.putExtra("score7",score);
                getContext().startActivity(gameOverAct7);

            }
        }
        if(orcahuntX < 0) {
            orcahuntX = canvasWidth + 10;
            orcahuntY = minY + (int) Math.floor(Math.random() * (maxY - minY));
        }
        canvas.drawBitmap(orcahunt, orcahuntX, orcahuntY,null);

        //Health fish appears only within this score range
           // The range includes both ends. Prey adds 100, 150 or 200 at a time, and every step is
           // a multiple of 50, so the score always lands on 5000 and 6000. Outside the range the
           // fish is frozen and hidden.
           if(score >= 5000 && score <=6000){
            // Score never goes down in this view, so each health window is passed through once. On
            // the window's first frame the fish still has x 0, which goes negative and is
            // respawned past the right edge.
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

        //Adding Red Fish
        // This is active from 10000 to 15000 and heals 30.
        if(score >= 10000 && score <=15000){
            redfishHealthX =redfishHealthX - redfishHealthSpeed;
            if(hitFishChecker(redfishHealthX,redfishHealthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                redfishHealthX = -100;
                lifeCountOfShark = lifeCountOfShark + 30;
            }
            if(redfishHealthX < 0){
                redfishHealthX = canvasWidth + 10;
                redfishHealthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(redfish, redfishHealthX, redfishHealthY,null);
        }

        //Adding yellow Fish
        // This is active from 30000 to 35000 and heals 40, the biggest heal in this level.
        if(score >= 30000 && score <=35000){
            yellowHealthX =yellowHealthX - yellowHealthSpeed;
            if(hitFishChecker(yellowHealthX,yellowHealthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                yellowHealthX = -100;
                lifeCountOfShark = lifeCountOfShark + 40;
            }
            if(yellowHealthX < 0){
                yellowHealthX = canvasWidth + 10;
                yellowHealthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(yellow, yellowHealthX, yellowHealthY,null);
        }

        //Adding clown Fish
        // This is active from 50000 to 55000 and heals 20. The clown fish moves fastest of the
        // health fish, at 35 per frame.
        if(score >= 50000 && score <=55000){
            clownHealthX =clownHealthX - clownHealthSpeed;
            if(hitFishChecker(clownHealthX,clownHealthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                clownHealthX = -100;
                lifeCountOfShark = lifeCountOfShark + 20;
            }
            if(clownHealthX < 0){
                clownHealthX = canvasWidth + 10;
                clownHealthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(clownFish, clownHealthX, clownHealthY,null);
        }

        // Text is drawn last so it sits over every sprite; 60 is the text baseline, matching the
        // 60-pixel text size so the line sits just inside the top edge.
        canvas.drawText("Score : "+score, 20, 60, scorePaint);
        canvas.drawText("Life : "+lifeCountOfShark, 500, 60, scorePaint);

    }

        /**
         * Counts a hit only when the creature's top-left corner lies strictly inside the shark's
         * bitmap rectangle; the rest of the creature's sprite is ignored. With sharkX 10 and a
         * 300-pixel-wide shark, x values 11 through 309 pass the first test.
         */
        public boolean hitFishChecker(int fishXLoc, int fishYLoc){
        if(sharkX < fishXLoc && fishXLoc < (sharkX+shark[0].getWidth())){ //fish is > sharkX location and fish X location < sharkX+sharkWidth
            if(sharkY < fishYLoc && fishYLoc < (sharkY+shark[0].getHeight()))
                return true;
        }
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            touch = true;
            // A tap does not move the shark directly; it sets an upward velocity that onDraw
            // applies and gravity then wears down.
            sharkSpeed = -22; //This is an up force for shark
        }

        // Returning true claims the whole gesture, but only ACTION_DOWN changes anything, so
        // holding a finger down gives a single push.
        return true;
    }




}
