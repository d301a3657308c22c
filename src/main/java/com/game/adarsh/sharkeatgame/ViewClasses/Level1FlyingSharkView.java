/*
 * Runs a side-scrolling game inside a custom View. Each onDraw call moves the shark under a
 * growing downward speed and scrolls fish, garbage and bonus fish to the left. It tests each item
 * against the shark, updates score and lives, and paints everything with the score and life text.
 * A tap in onTouchEvent gives the shark an upward speed that onDraw then wears away. All game
 * state lives in the fields between draws, and when lives reach zero the view opens
 * GameOverActivity with the score in the "score1" extra.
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

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverActivity;
import com.game.adarsh.sharkeatgame.R;

public class Level1FlyingSharkView extends View {
    /**
     * shark[1] is drawn only on the one draw after a tap, and shark[0] otherwise.
     */
    private Bitmap shark[] = new Bitmap[2];
    private int sharkX=10;
    private Bitmap backgroundImage;

    //food
    private int fishY,fishSpeed=16,fishX;
    private Paint fishPaint = new Paint();
    private Bitmap fish;

    //bigFood
    private int bigFishY,bigFishSpeed=20,bigFishX;
    private Paint bigFishPaint = new Paint();
    private Bitmap bigFish;

    //Garbage
    private int garbageY,garbageSpeed=24,garbageX;
    private Paint garbagePaint = new Paint();
    private Bitmap garbage;


    //healthFish
    private int healthY,healthSpeed=25,healthX;
    private Paint healthPaint = new Paint();
    private Bitmap healthFish;

    private int score;

    private int sharkY;
    /**
     * This is the change in sharkY per draw: positive values move the shark down, negative values
     * move it up.
     */
    private int sharkSpeed;

    //red fish;
    private int redHealthY,redHealthSpeed=30,redHealthX;
    private Paint redHealthPaint = new Paint();
    private Bitmap redHealthFish;
    /**
     * Lives start at startingLife (5). Garbage takes one life, a health fish gives one, and a red
     * fish gives two.
     */
    private int lifeCountOfShark;
    private boolean touch=false;
    MediaPlayer mp;
    int startingLife=5;
    private int canvasWidth;
    private  int canvasHeight;
    private Paint scorePaint=new Paint();
    private Bitmap life[]=new Bitmap[2];



    public Level1FlyingSharkView(Context context) {
        super(context);
        shark[0]=BitmapFactory.decodeResource(getResources(), R.drawable.reefshark);
        shark[1]=BitmapFactory.decodeResource(getResources(), R.drawable.reefshark);

        backgroundImage=BitmapFactory.decodeResource(getResources(), R.drawable.background);
        fish=BitmapFactory.decodeResource(getResources(), R.drawable.salmon);
        
        bigFish=BitmapFactory.decodeResource(getResources(), R.drawable.salmon2);
        
        garbage=BitmapFactory.decodeResource(getResources(), R.drawable.garbage);
        
        healthFish=BitmapFactory.decodeResource(getResources(), R.drawable.healthfish);
        
        redHealthFish=BitmapFactory.decodeResource(getResources(), R.drawable.redfish);


        fishPaint.setAntiAlias(false);
        bigFishPaint.setAntiAlias(false);
        garbagePaint.setAntiAlias(false);
        healthPaint.setAntiAlias(false);
        redHealthPaint.setAntiAlias(false);
        
        scorePaint.setColor(getResources().getColor(R.color.descColor));
        scorePaint.setTextSize(60);
        scorePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scorePaint.setAntiAlias(true);

        life[0] = BitmapFactory.decodeResource(getResources(),R.drawable.hearts);
        life[1] = BitmapFactory.decodeResource(getResources(),R.drawable.heart_grey);

        sharkY=550;
        score=0;
        lifeCountOfShark=startingLife;
        
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The canvas size is read on every draw, so the respawn X and the vertical limits follow
        // the current canvas.
        canvasWidth=canvas.getWidth();
        canvasHeight=canvas.getHeight();
        canvas.drawBitmap(backgroundImage,0,0,null);

        // The shark's top is kept at least a quarter of its height below the canvas top, and its
        // bottom stays on the canvas. For example, with a shark 200 high on a 1080 canvas, minY is
        // 50 and maxY is 880.
        int minY=shark[0].getHeight()/4;
        
        int maxY=canvasHeight-shark[0].getHeight();
        sharkY=sharkY+sharkSpeed;
        
        if(sharkY<minY)
        {
            sharkY=minY;
        }
        if(sharkY>maxY)
        {
            sharkY=maxY;
        }
        
        // This works like gravity. After a tap the speed is -22, and the position is applied
        // before the speed grows, so the shark rises for 11 draws (-22 up to -2), holds still for
        // one, then falls faster each draw until clamped at maxY.
        sharkSpeed=sharkSpeed+2;
       
        if(touch)
        {
            canvas.drawBitmap(shark[1],sharkX,sharkY, null);
            touch=false;
        }
        else{
            canvas.drawBitmap(shark[0],sharkX,sharkY, null);
        }
        fishX=fishX-fishSpeed;
        if(hitFishChecker(fishX,fishY)){
            // A new MediaPlayer is created for each hit, and its completion listener releases it.
            mp=MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score=score+50;
        
            // Setting X to -100 makes the check just below respawn the item at the right edge in
            // this same draw.
            fishX=-100;
        }

        if(fishX<0)
        {
            fishX=canvasWidth+10;
            // The new Y runs from minY to maxY - 1; with 50 and 880 it falls in 50..879.
            fishY=minY+(int)Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(fish,fishX,fishY, null);

        bigFishX=bigFishX-bigFishSpeed;
        if(hitFishChecker(bigFishX,bigFishY)){
            mp=MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            score=score+100;
            bigFishX=-100;
        }

        if(bigFishX<0){
            bigFishX=canvasWidth+10;
            bigFishY=minY+(int)Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(bigFish,bigFishX,bigFishY, null);

        garbageX=garbageX-garbageSpeed;
        if(hitFishChecker(garbageX,garbageY)){
            mp=MediaPlayer.create(getContext(),R.raw.crush);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            
            
            garbageX=-100;
            lifeCountOfShark--;
            
            if(lifeCountOfShark==0)
            {
                Intent intent=new Intent(getContext(),GameOverActivity.class);
                // These flags start the game-over screen in a fresh task that replaces the current
                // one, so going back does not return to this game.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("score1",score);
                getContext().startActivity(intent);
            }
        }

        if(garbageX<0){
            garbageX=canvasWidth+10;
            garbageY=minY+(int)Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(garbage,garbageX,garbageY, null);


        
       // Health fish move, collide and draw only while the score is between 1000 and 3000
       // inclusive; outside that range they keep their last position and are not drawn.
       if(score>=1000&&score<=3000){
        healthX=healthX-healthSpeed;
        if(hitFishChecker(healthX,healthY)){
            mp=MediaPlayer.create(getContext(),R.raw.chomp);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
            
            healthX=-100;
            lifeCountOfShark++;
        }

        if(healthX<0){
            healthX=canvasWidth+10;
            healthY=minY+(int)Math.floor(Math.random()*(maxY-minY));
        }
        canvas.drawBitmap(healthFish,healthX,healthY, null);
       }

       // Red fish work the same way only while the score is between 5000 and 7000 inclusive, and
       // each one caught adds two lives.
       if(score>=5000&&score<=7000){
           redHealthX=redHealthX-redHealthSpeed;
           if(hitFishChecker(redHealthX,redHealthY)){
               mp=MediaPlayer.create(getContext(),R.raw.chomp);
               mp.setOnCompletionListener(MediaPlayer::release);
               mp.start();
               
               redHealthX=-100;
               lifeCountOfShark=lifeCountOfShark+2;
           }

           if(redHealthX<0){
               redHealthX=canvasWidth+10;
               redHealthY=minY+(int)Math.floor(Math.random()*(maxY-minY));
           }
           canvas.drawBitmap(redHealthFish,redHealthX,redHealthY, null);
       }
        canvas.drawText("Score : "+score,20,60,scorePaint);
        canvas.drawText("Life : "+lifeCountOfShark,500,60,scorePaint);
    }

    /**
     * Returns true when the item's top-left corner lies strictly inside the shark bitmap's
     * rectangle. For example, with sharkX 10 and a width of 200, X must be 11..209.
     */
    public  boolean  hitFishChecker(int X,int Y){
        if(sharkX<X&&X<(sharkX+shark[0].getWidth()))
        {
            if(sharkY<Y&&Y<(sharkY+shark[0].getHeight())){
                return true;
            }
        }
        return false;
    }



    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN acts, setting the upward speed. Returning true for every event keeps
        // the rest of the gesture coming to this view.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            touch=true;
            sharkSpeed=-22;
        }
        return true;
    }
}
