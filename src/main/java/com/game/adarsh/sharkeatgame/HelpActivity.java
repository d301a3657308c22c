/*
 * Shows a fixed game description while tying background music to the activity's lifecycle.
 * onCreate both binds to and starts MusicService, and the connection callback stores the service
 * handle. Music pauses when Home is pressed or long-pressed, or when onPause finds the screen off,
 * and resumes in onResume. onDestroy stops watching, unbinds and stops the service.
 */
package com.game.adarsh.sharkeatgame;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.HomeWatcher.HomeWatcher;
import com.game.adarsh.sharkeatgame.MusicService.MusicService;

public class HelpActivity extends AppCompatActivity {

    String txtdesc;
    private MusicService mServ;
    private boolean mIsBound = false;
    HomeWatcher mHomeWatcher;
    /**
     * mServ is set only once binding completes and is cleared on disconnect, which is why every
     * music call checks it for null first.
     */
    private ServiceConnection Scon =new ServiceConnection(){

        public void onServiceConnected(ComponentName name, IBinder
                binder) {
            mServ = ((MusicService.ServiceBinder)binder).getService();
        }

        public void onServiceDisconnected(ComponentName name) {
            mServ = null;
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Binding provides the handle for pause and resume, while starting keeps the service
        // running until stopService is called.
        doBindService();
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        startService(music);

        mHomeWatcher = new HomeWatcher(this);
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }
            @Override
            public void onHomeLongPressed() {
                if (mServ != null) {
                    mServ.pauseMusic();
                }
            }
        });
        mHomeWatcher.startWatch();

        TextView desc = findViewById(R.id.desc);
        txtdesc = "Amidst this peaceful ocean lies a very hungry shark. Take control and go on a frantic ocean rampage, surviving as long as possible by eating everything in your way! Explore a beautiful underwater world as you progress deeper and play with iconic sharks like the Killer Whale and Megalodon! But beware of the shark's enemies like stingray, swordfish and the worst of all - Humans";
        desc.setText(txtdesc);

    }

    void doBindService(){
        bindService(new Intent(this,MusicService.class),
                Scon, Context.BIND_AUTO_CREATE);
        // The flag is set right after the request rather than in onServiceConnected, so unbinding
        // happens even if the connection never arrived.
        mIsBound = true;
    }
    void doUnbindService()
    {
        // Guards against unbinding twice, which Android rejects with an exception.
        if(mIsBound)
        {
            unbindService(Scon);
            mIsBound = false;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the connection may not have arrived yet, in which
        // case nothing is resumed.
        if (mServ != null) {
            mServ.resumeMusic();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Without a PowerManager the screen is treated as off
        boolean isScreenOn = false;

        if (pm != null) {
            isScreenOn = pm.isScreenOn();
        }


    // Music keeps playing when the activity is only covered while the screen stays on.
    if (!isScreenOn && mServ != null)
    {
        mServ.pauseMusic();
    }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeWatcher.stopWatch();
        doUnbindService();
        // Unbinding alone would leave the started service playing, so it is stopped explicitly.
        Intent music = new Intent();
        music.setClass(this,MusicService.class);
        stopService(music);
    }

}
