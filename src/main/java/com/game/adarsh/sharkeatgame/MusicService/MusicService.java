package com.game.adarsh.sharkeatgame.MusicService;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.game.adarsh.sharkeatgame.R;

/**
 * Plays the background music in a loop while started; a bound client pauses and resumes it
 * through the service that ServiceBinder hands back.
 */
public class MusicService extends Service {

    private final IBinder mBinder = new ServiceBinder();
    MediaPlayer mPlayer;

    public class ServiceBinder extends Binder {
        /**
         * Returns the service object itself, so this binding only works for clients in the same
         * process.
         */
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer = MediaPlayer.create(this, R.raw.music);
        mPlayer.setLooping(true);
    }

    /**
     * START_NOT_STICKY means the system does not recreate the service if it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPlayer.start();
        return START_NOT_STICKY;
    }

    /**
     * Call only between onCreate and onDestroy, since onDestroy sets the player to null.
     */
    public void pauseMusic() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Carries on from where pauseMusic stopped, since a paused player keeps its position.
     */
    public void resumeMusic() {
        // Same rule as pauseMusic: the player is null after onDestroy.
        if (!mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources. Nulling the field makes any later call fail
        // at once.
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }
}
