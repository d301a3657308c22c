/*
 * Runs the level one frame per onDraw call. Each call moves the orca under gravity, slides each
 * item left, scores or damages on contact, respawns items past the left edge at the right with a
 * random height, then draws the score and life text. Fields persist across calls. A tap only sets
 * the upward speed and a one-frame flag, and reaching zero life hands the score to the level-five
 * game-over screen in a new task.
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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelFiveActivity;
import com.game.adarsh.sharkeatgame.R;

/**
 * Level five: the orca falls under gravity, rises on each tap, gains score from seals, turtles
 * and great whites, and loses life to the diver's harpoon. Two health fish appear only inside fixed
 * score ranges.
 */
public class Level5FlyingSharkView extends View{
    private Bitmap backgroundImage;
    /**
     * Both slots hold the same orca image; slot 1 is drawn only in the frame after a tap.
     */
    private Bitmap shark[] = new Bitmap[2];
    private Bitmap greatwhite,seal,turtle,harpoon,healthFish,redHealthFish;

    /**
     * The player stays at x = 10. sharkY is its top edge and sharkSpeed its per-frame vertical
     * change, with positive meaning down.
     */
    private int sharkX = 10, sharkY, sharkSpeed;
    /**
     * X positions default to 0, so on the first frame each item goes negative and respawns at
     * canvasWidth + 10.
     */
    private int greatwhiteX, greatwhiteY, greatwhiteSpeed=20;
    private Paint greatwhitePaint = new Paint();
    private int sealX, sealY, sealSpeed=25;
    private Paint sealPaint = new Paint();
    private int turtleX, turtleY, turtleSpeed=14;
    private Paint turtlePaint = new Paint();
    private int harpoonX, harpoonY, harpoonSpeed=24;
    private Paint harpoonPaint = new Paint();
    private int healthX, healthY, healthSpeed=25;
    private Paint healthPaint = new Paint();
    private int redHealthX, redHealthY, redHealthSpeed=30;
    private Paint redHealthPaint = new Paint();
    private int canvasWidth, canvasHeight;

    /**
     * Raised by a tap and lowered by the next frame once it has drawn slot 1.
     */
    private boolean touch = false;

    /**
     * Starting life. Each harpoon hit takes 40, so five hits with no healing end the game.
     */
    int startingLife=200;

    /**
     * Life is never capped, so health pickups can push it past startingLife.
     */
    private int score, lifeCountOfShark;
    private Paint scorePaint = new Paint();

    private Bitmap life[] = new Bitmap[2];
    MediaPlayer mp;

    public Level5FlyingSharkView(Context context) {
        super(context);

        shark[0] = BitmapFactory.decodeResource(getResources(), R.drawable.orca);
        shark[1] = BitmapFactory.decodeResource(getResources(), R.drawable.orca);
        backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.background5);
        greatwhite = BitmapFactory.decodeResource(getResources(), R.drawable.greatwhiteattack);
        seal = BitmapFactory.decodeResource(getResources(), R.drawable.seal);
        turtle = BitmapFactory.decodeResource(getResources(), R.drawable.turtle);
        harpoon = BitmapFactory.decodeResource(getResources(), R.drawable.scubadiverharpoon);
        healthFish = BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        redHealthFish = BitmapFactory.decodeResource(getResources(), R.drawable.redfish);

        greatwhitePaint.setAntiAlias(false);
        sealPaint.setAntiAlias(false);
        turtlePaint.setAntiAlias(false);
        harpoonPaint.setAntiAlias(false);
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
        // The top edge is kept from a quarter of the orca's height down to where its bottom
        // reaches the canvas bottom. A 240-pixel orca on a 1080-pixel canvas ranges 60 to 840.
        int maxY = canvasHeight - shark[0].getHeight();
        // Speed is applied before gravity adds 2. A tap at -22 climbs 22, 20, ... 2, peaking 132
        // pixels higher after 11 frames. Clamping does not zero the speed, so it keeps building
        // while the orca sits at the bottom.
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

        greatwhiteX = greatwhiteX - greatwhiteSpeed;
        if(hitFishChecker(greatwhiteX,greatwhiteY)){
            mp = MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score = score + 2000;
            // Moving the great white to -100 lets the check below respawn it this frame, rather
            // than drawing it on the orca.
            greatwhiteX = -100;
        }
        if(greatwhiteX < 0){
            greatwhiteX = canvasWidth + 10;
            // The random term spans [0, maxY - minY), so heights run from minY to maxY - 1, inside
            // the orca's reach.
            greatwhiteY = minY + (int) Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(greatwhite, greatwhiteX, greatwhiteY,null);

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

        harpoonX = harpoonX - harpoonSpeed;
        if(hitFishChecker(harpoonX,harpoonY)) {
            mp = MediaPlayer.create(getContext(), R.raw.stabchomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            harpoonX = -100;
            lifeCountOfShark = lifeCountOfShark - 40;
            // <= 0 covers totals that healing moves off the multiples of 40. For example, 220
            // after one health fish goes 180, 140, 100, 60, 20, -20.
            if(lifeCountOfShark <= 0) {
                Intent gameOverAct5 = new Intent(getContext(),GameOverLevelFiveActivity.class);
                // NEW_TASK is required for CLEAR_TASK to act. The pair finishes this level and
                // everything under it in the task, so Back from game-over does not land here.
                gameOverAct5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The game-over screen reads the score under the key "score5".
                gameOverAct5.putExtra("score5",score);
                getContext().startActivity(gameOverAct5);
            }
        }
        if(harpoonX < 0) {
            harpoonX = canvasWidth + 10;
            harpoonY = minY + (int) Math.floor(Math.random() * (maxY - minY));
        }
        canvas.drawBitmap(harpoon, harpoonX, harpoonY,null);

        //Health fish appears only within this score range
        if(score >= 15000 && score <= 20000){
            // healthX freezes while the score is outside 15000..20000 and picks up where it
            // stopped on return. A 2000-point great white taken at 19000 jumps past the range and
            // stops the fish.
            healthX = healthX - healthSpeed;
            if(hitFishChecker(healthX, healthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                healthX = -100;
                lifeCountOfShark = lifeCountOfShark + 20;
            }
            if(healthX < 0){
                healthX = canvasWidth + 10;
                healthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(healthFish, healthX, healthY,null);
        }

        //Red fish appears only within this score range
        if(score >= 30000 && score <= 35000){
            // The red fish moves 30 pixels per frame and restores 40, one full harpoon hit.
            redHealthX = redHealthX - redHealthSpeed;
            if(hitFishChecker(redHealthX,redHealthY)){
                mp = MediaPlayer.create(getContext(),R.raw.chomp);
                mp.setOnCompletionListener(MediaPlayer::release);
                mp.start();
                redHealthX = -100;
                lifeCountOfShark = lifeCountOfShark + 40;
            }
            if(redHealthX < 0){
                redHealthX = canvasWidth + 10;
                redHealthY = minY + (int) Math.floor(Math.random() * (maxY - minY));
            }
            canvas.drawBitmap(redHealthFish, redHealthX, redHealthY,null);
        }

        // Drawn after every bitmap so it stays visible; y = 60 is the text baseline at 60-pixel
        // size.
        canvas.drawText("Score : "+score, 20, 60, scorePaint);
        canvas.drawText("Life : "+lifeCountOfShark, 500, 60, scorePaint);
    }

    /**
     * Hit when the item's top-left corner lies strictly inside the shark's rectangle.
     */
    public boolean hitFishChecker(int fishXLoc, int fishYLoc){
        // Strict bounds on the item's top-left corner only, using slot 0's size. For a 300 by 150
        // orca at (10, 400), (200, 450) hits, while x = 10 or y = 550 misses.
        if(sharkX < fishXLoc && fishXLoc < (sharkX+shark[0].getWidth())){
            if(sharkY < fishYLoc && fishYLoc < (sharkY+shark[0].getHeight()))
                return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-down counts, and it replaces the speed rather than adding to it. Returning
        // true keeps the later events of each gesture coming to this view.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            touch = true;
            sharkSpeed = -22; //This is an up force for shark
        }
        return true;
    }
}
