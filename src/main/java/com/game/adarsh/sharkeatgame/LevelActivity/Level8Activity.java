package com.game.adarsh.sharkeatgame.LevelActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.ViewClasses.Level8FlyingSharkView;

/**
 * Level 8: shows its game view and redraws it every 30 ms on the main thread; each onDraw of the
 * view is one frame of the game.
 */
public class Level8Activity extends AppCompatActivity {

    private static final long INTERVAL = 30;
    private Level8FlyingSharkView gameView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each invalidate, so the single post in onCreate keeps a frame coming
     * every 30 ms or later until onDestroy removes it.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            gameView.invalidate();
            handler.postDelayed(this, INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameView = new Level8FlyingSharkView(this);
        setContentView(gameView);
        handler.postDelayed(frame, INTERVAL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the loop keeps redrawing a view whose activity is gone.
        handler.removeCallbacks(frame);
    }
}
