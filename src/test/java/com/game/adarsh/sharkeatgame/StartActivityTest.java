/*
 * Resolves the app's launcher intent through the package manager, so the launcher entry must point
 * at StartActivity, and opens it. It then checks that the Play, Help and FAQ buttons each carry
 * their label and start Level1Activity, HelpActivity and FAQActivity.
 */
package com.game.adarsh.sharkeatgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.game.adarsh.sharkeatgame.LevelActivity.Level1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherShowsTheMenuAndEachButtonStartsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asking the package manager rather than naming StartActivity checks which activity the
        // app actually launches with.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(StartActivity.class, menu.getClass());
        assertStarts(menu, R.id.play, "Play", Level1Activity.class);
        assertStarts(menu, R.id.help, "Help", HelpActivity.class);
        assertStarts(menu, R.id.faq, "FAQ", FAQActivity.class);
    }

    /**
     * Each click's start is taken off the recorded list, so consecutive calls check each button's
     * own navigation.
     */
    private static void assertStarts(Activity menu, int id, String word, Class<?> screen) {
        Button button = menu.findViewById(id);
        assertEquals(word, button.getText().toString());
        button.performClick();
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
