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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelSixActivity;
import com.game.adarsh.sharkeatgame.R;

/**
 * One level: the shark falls under gravity, rises on each tap, gains score from squid and whale,
 * and loses life to the missile. Two health fish appear only inside fixed score ranges.
 */
public class Level6FlyingSharkView extends View{
    private Bitmap backgroundImage;
    private Bitmap shark[] = new Bitmap[2];
    private Bitmap squid,whale,missile,healthFish,redHealthFish;

    private int sharkX = 10, sharkY, sharkSpeed;
    private int squidX, squidY, squidSpeed=16;
    private Paint squidPaint = new Paint();
    private int whaleX, whaleY, whaleSpeed=30;
    private Paint whalePaint = new Paint();
    private int missileX, missileY, missileSpeed=45;
    private Paint missilePaint = new Paint();
    private int healthX, healthY, healthSpeed=25;
    private Paint healthPaint = new Paint();
    private int redHealthX, redHealthY, redHealthSpeed=30; //Higher speed the more difficult it gets!
    private Paint redHealthPaint = new Paint();
    private int canvasWidth, canvasHeight;

    private boolean touch = false;

    /**
     * Starting life. It is only read in the constructor, and each missile hit takes 100, so ten
     * hits end the game.
     */
    int startingLife=1000;

    private int score, lifeCountOfShark;
    private Paint scorePaint = new Paint();

    private Bitmap life[] = new Bitmap[2];
    MediaPlayer mp;



    public Level6FlyingSharkView(Context context) {
        super(context);

        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.meg); //Both sprites use the same image
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.meg);
        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background6);
        squid = BitmapFactory.decodeResource(getResources(), R.drawable.squid);
        whale = BitmapFactory.decodeResource(getResources(), R.drawable.cuviarwhale);
        missile = BitmapFactory.decodeResource(getResources(), R.drawable.torpedo);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redHealthFish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);

        squidPaint.setAntiAlias(false);
        whalePaint.setAntiAlias(false);
        missilePaint.setAntiAlias(false);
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

        canvas.drawBitmap(backgroundImage, 0, 0, null); //Sets background image as-is

        //Keeping the shark within the vertical bounds of the screen
        int minY = shark[0].getHeight()/4;
        // The lower limit keeps the whole sprite on screen, while the upper limit lets three
        // quarters of it leave the top.
        int maxY = canvasHeight - shark[0].getHeight();
        // Simple gravity. The speed grows by 2 per frame, so after a tap sets it to -22 the shark
        // rises for 11 frames before it starts to fall.
        sharkY = sharkY + sharkSpeed;
        if(sharkY < minY)
            sharkY = minY;
        if(sharkY > maxY)
            sharkY = maxY;
        sharkSpeed = sharkSpeed + 2;

        if(touch) {
            canvas.drawBitmap(shark[1], sharkX, sharkY, null); //If shark is touched, draw the second sprite
            touch = false;
        }
        else {
            canvas.drawBitmap(shark[0], sharkX, sharkY, null);
        }
        // All fields start at x = 0, so on the first frame every sprite goes negative and is
        // placed off the right edge at a random height.
        squidX =squidX - squidSpeed; //Moves squid to left
        if(hitFishChecker(squidX,squidY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 2500;
            // Sets x to -100 so the check below respawns the squid on this same frame instead of
            // scoring again.
            squidX = -100;
        }
        if(squidX < 0){
            // The extra 1000 makes the squid wait longer off screen than the other sprites, which
            // only get 10.
            squidX = canvasWidth + 1000;
            // Gives a value from minY up to, but not including, maxY.
            squidY = minY + (int) Math.floor(Math.random()*(maxY-minY)); //Random Y between minY and maxY
        }

        //Adding Squid
        canvas.drawBitmap(squid, squidX, squidY,null);
        whaleX =whaleX - whaleSpeed; //Moves whale to left
        if(hitFishChecker(whaleX,whaleY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 5000;
            whaleX = -100;
        }
        if(whaleX < 0){
            whaleX = canvasWidth + 10;
            whaleY = minY + (int) Math.floor(Math.random()*(maxY-minY)); //Random Y between minY and maxY
        }
        //Adding Whale
        canvas.drawBitmap(whale, whaleX, whaleY,null);
        //Adding Missile
        missileX =missileX - missileSpeed;
        if(hitFishChecker(missileX,missileY)) {
            mp = MediaPlayer.create(getContext(), R.raw.explosion);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            missileX = -100;
            lifeCountOfShark = lifeCountOfShark - 100;
            // This is reached only on a missile hit, so a life already at or below zero starts the
            // game-over screen again only on the next hit.
            if(lifeCountOfShark <= 0) {
                //Call the game over activity
                Intent gameOverAct6 = new Intent(getContext(),GameOverLevelSixActivity.class);

                //Needed to start an activity from a non-activity context
                gameOverAct6.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // The game-over screen reads the score under the key "score6".
                gameOverAct6.putExtra("score6",score);
                getContext().startActivity(gameOverAct6);

            }
        }
        if(missileX < 0) {
            missileX = canvasWidth + 10;
            missileY = minY + (int) Math.floor(Math.random() * (maxY - minY));
        }
        canvas.drawBitmap(missile, missileX, missileY,null);

        //Health fish appears only within this score range
        // Both ends of the range count. Score only rises in steps of 2500 or 5000 from 0, so it
        // always lands on 10000 or 20000 on the way through. Outside the range the fish neither
        // moves nor is drawn and keeps its last x.
        if(score >= 10000 && score <=20000){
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
        // This works like the range above, but for 40000 to 50000 with a larger life gain.
        if(score >= 40000 && score <=50000){
            redHealthX =redHealthX - redHealthSpeed;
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

        canvas.drawText("Score : "+score, 20, 60, scorePaint);
        canvas.drawText("Life : "+lifeCountOfShark, 500, 60, scorePaint);

    }

    /**
     * Treats only the fish's top-left corner as its position and tests it against the shark's
     * rectangle with strict bounds, so a corner lying exactly on an edge does not count as a hit.
     */
    public boolean hitFishChecker(int fishXLoc, int fishYLoc){
        // The shark's width and height come from shark[0]; this only holds while both sprites are
        // the same size.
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
            // Replaces the current speed outright rather than adding to it, so taps never build up
            // a faster climb.
            sharkSpeed = -22; //This is an up force for shark
        }

        return true;
    }




}
