/*
 * Runs the help screen against a live MusicService. The screen must start and bind the service.
 * Its player plays from the start command and pauses on a "homekey" or "recentapps"
 * close-system-dialogs broadcast. Resuming the screen continues from the same position. Leaving
 * unbinds and stops the service, whose destroy drops its player.
 */
package com.game.adarsh.sharkeatgame.MusicService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.game.adarsh.sharkeatgame.HelpActivity;
import com.game.adarsh.sharkeatgame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Robolectric only records startService and bindService; the test plays the system's part by
 * running MusicService's own lifecycle and handing its binder to the help screen's connection.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpMusicTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created before each test and shared with it, so the test can send the start command and
     * later destroy the same instance.
     */
    private ServiceController<MusicService> service;

    @Before
    public void serviceRuns() {
        // A 60000 ms duration gives the shadow player room to advance 2000 ms while playing.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Only onCreate runs here; onStartCommand is sent later with the intent the help screen
        // actually started.
        service = Robolectric.buildService(MusicService.class).create();
        // Any bindService to MusicService's component receives this service's binder, so the
        // screen's connection talks to the running instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.get().onBind(new Intent()));
    }

    private void homeKey(String reason) {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        // Idling the looper delivers the broadcast to the registered receiver before the test
        // checks the player.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpPlaysTheMusicPausesItOnHomeAndStopsItOnLeaving() {
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        String desc = ((TextView) help.get().findViewById(R.id.desc)).getText().toString();
        assertTrue(desc.startsWith("Amidst this peaceful ocean"));

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), started.getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        // Delivers the recorded start intent with flags 0 and start id 1, which is what makes the
        // player start.
        service.withIntent(started).startCommand(0, 1);
        MediaPlayer music = service.get().mPlayer;
        assertTrue(music.isPlaying());

        // Two seconds of playback give a non-zero position to compare after pausing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        homeKey("homekey");
        assertFalse(music.isPlaying());
        int pausedAt = music.getCurrentPosition();
        assertTrue(pausedAt > 0);

        // Resuming the screen must restart the music exactly where the home key paused it.
        help.pause().resume();
        assertTrue(music.isPlaying());
        assertEquals(pausedAt, music.getCurrentPosition());

        // The "recentapps" reason pauses the music just as "homekey" does.
        homeKey("recentapps");
        assertFalse(music.isPlaying());

        help.pause().stop().destroy();
        // Destroying the screen unbinds its one connection and stops the service.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(MusicService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // The service's onDestroy leaves mPlayer null.
        assertNull(service.get().mPlayer);
    }
}
