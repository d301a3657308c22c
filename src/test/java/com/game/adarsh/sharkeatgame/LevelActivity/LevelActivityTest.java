/*
 * Plays all eight levels through one helper. It checks that each level's content view is the
 * matching FlyingSharkView class and taps until a game-over screen starts. It then checks the
 * score extra, destroys the level and requires every MediaPlayer it created to reach END. A
 * separate test checks that the frame timer no longer schedules work after destroy. Sounds are
 * gathered by a ShadowMediaPlayer create listener that is reset before each test.
 */
package com.game.adarsh.sharkeatgame.LevelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelEightActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelFiveActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelFourActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelSevenActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelSixActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelThreeActivity;
import com.game.adarsh.sharkeatgame.GameOverLevels.GameOverLevelTwoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each level is played as the app starts it: its activity redraws the game view on its frame
 * timer, and the test taps the view now and then until the level's life runs out.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * Filled by the create listener; cleared before each test so it holds only the players of the
     * running level.
     */
    private static final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void soundsPlay() {
        // The host's setting: without media info, Robolectric's MediaPlayer.create returns null.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(150, 0));
        // Cleared before the listener is set, so players from an earlier test are not checked
        // again.
        sounds.clear();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @Test
    public void level1() {
        // Level one reports to GameOverActivity, while the other levels use GameOverLevelNActivity
        // classes.
        play(Level1Activity.class, GameOverActivity.class, "score1");
    }

    @Test
    public void level2() {
        play(Level2Activity.class, GameOverLevelTwoActivity.class, "score2");
    }

    @Test
    public void level3() {
        play(Level3Activity.class, GameOverLevelThreeActivity.class, "score3");
    }

    @Test
    public void level4() {
        play(Level4Activity.class, GameOverLevelFourActivity.class, "score4");
    }

    @Test
    public void level5() {
        play(Level5Activity.class, GameOverLevelFiveActivity.class, "score5");
    }

    @Test
    public void level6() {
        play(Level6Activity.class, GameOverLevelSixActivity.class, "score6");
    }

    @Test
    public void level7() {
        play(Level7Activity.class, GameOverLevelSevenActivity.class, "score7");
    }

    @Test
    public void level8() {
        play(Level8Activity.class, GameOverLevelEightActivity.class, "score8");
    }

    @Test
    public void theFrameTimerStopsWhenTheLevelIsDestroyed() {
        ActivityController<Level1Activity> controller =
                Robolectric.buildActivity(Level1Activity.class).setup();
        // After setup the level must have a frame task queued within the next 30 ms.
        assertTrue(frameDue());
        controller.pause().stop().destroy();
        // Once destroyed, nothing may stay queued within 30 ms, or the timer would keep redrawing
        // a dead view.
        assertFalse(frameDue());
    }

    /** Whether a task is due on the main thread within the next frame's 30 ms. */
    private static boolean frameDue() {
        // Advancing 30 ms first runs any frame that is already due, so the check looks at the next
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        // Zero means no task is queued. For example, with the clock at 1000 ms a task at 1020 ms
        // counts as due, and one at 1040 ms does not.
        return next != 0 && next <= SystemClock.uptimeMillis() + 30;
    }

    private static View content(Activity level) {
        // The first child of android.R.id.content is the view the activity passed to
        // setContentView.
        return ((ViewGroup) level.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void play(Class<? extends Activity> levelClass, Class<?> gameOver, String key) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(levelClass).setup();
        Activity level = controller.get();
        View game = content(level);
        // For example, Level3Activity must show a view class named Level3FlyingSharkView.
        assertEquals(levelClass.getSimpleName().replace("Activity", "FlyingSharkView"),
                game.getClass().getSimpleName());
        Intent started = null;
        // The cap of 5000 frames of 30 ms bounds a run at 150 s of simulated time, so a level that
        // never ends fails instead of looping forever.
        for (int frame = 0; frame < 5000 && started == null; frame++) {
            // A touch-down at (50, 300) every eighth frame, i.e. every 240 ms, keeps the shark
            // active until its life runs out.
            if (frame % 8 == 0) {
                long now = SystemClock.uptimeMillis();
                level.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 300, 0));
            }
            // Advances the main looper by one 30 ms frame, letting the level's timer redraw and
            // update the game.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            started = shadowOf(level).getNextStartedActivity();
        }
        assertNotNull("life never ran out", started);
        assertEquals(gameOver.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().containsKey(key));
        // The score sent to the game-over screen must be present and not negative.
        assertTrue(started.getIntExtra(key, -1) >= 0);
        // The game-over screen clears the level's task; each sound then lets go of its player.
        controller.pause().stop().destroy();
        // A second of idle time lets any release work posted during destroy run before the
        // players' states are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(sounds.isEmpty());
        for (ShadowMediaPlayer sound : sounds) {
            // END is the state a player reaches after release().
            assertEquals(ShadowMediaPlayer.State.END, sound.getState());
        }
    }
}
