/*
 * Opens each game-over screen with the finished level's score as an int extra keyed "scoreN", then
 * checks what it shows and starts. One below the pass mark the button replays the level; at the
 * mark it leads on or, for level eight, swaps the button for the kudos view. The tests also cover
 * the high-score and main-menu buttons. They check the best score is stored in SharedPreferences
 * and in a file, and is read back by the high-score screen.
 */
package com.game.adarsh.sharkeatgame.GameOverLevels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.adarsh.sharkeatgame.HighScoreActivity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level3Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level4Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

    /**
     * Runs the screen through setup so its onCreate has read the score extra before the test looks
     * at any view.
     */
    private static Activity open(Class<? extends Activity> screen, String key, int score) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, score);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call takes the next recorded start, so successive calls see successive navigations in
     * click order.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void belowThePassMarkTheButtonReplaysTheLevel() {
        // 29999 is one point below level three's pass mark of 30000.
        Activity screen = open(GameOverLevelThreeActivity.class, "score3", 29999);

        assertEquals("Your score is 29999", ((TextView) screen.findViewById(R.id.scoreText)).getText().toString());
        // A failed level leaves the image view without a drawable.
        assertNull(((ImageView) screen.findViewById(R.id.imageview)).getDrawable());
        Button button = screen.findViewById(R.id.play_again);
        assertEquals("Play Again", button.getText().toString());
        button.performClick();
        assertEquals(Level3Activity.class.getName(), started(screen));
    }

    @Test
    public void atThePassMarkTheButtonLeadsToTheNextLevel() {
        // Exactly 30000 passes, so the mark is inclusive.
        Activity screen = open(GameOverLevelThreeActivity.class, "score3", 30000);

        assertNotNull(((ImageView) screen.findViewById(R.id.imageview)).getDrawable());
        Button button = screen.findViewById(R.id.play_again);
        assertEquals("Next Level", button.getText().toString());
        button.performClick();
        assertEquals(Level4Activity.class.getName(), started(screen));
    }

    @Test
    public void theMenuButtonsOpenTheMainMenuAndTheHighScores() {
        Activity screen = open(GameOverActivity.class, "score1", 10);

        screen.findViewById(R.id.highscorebtn).performClick();
        assertEquals(HighScoreActivity.class.getName(), started(screen));
        // The high-score start was already taken by the previous started call, so this one sees
        // the main-menu start.
        screen.findViewById(R.id.main_menu).performClick();
        assertEquals(StartActivity.class.getName(), started(screen));
        // Going to the main menu also finishes the game-over screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBestIsKeptWhenAWorseScoreFollows() throws Exception {
        // Both runs share one application, so 500 is saved first and the later 300 must not
        // overwrite it.
        open(GameOverActivity.class, "score1", 500);
        open(GameOverActivity.class, "score1", 300);

        Context app = RuntimeEnvironment.getApplication();
        assertEquals(500, app.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).getInt("ReadScore1", 0));
        // The score file's first line holds the best score as decimal text.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.openFileInput("SharkEatScore.txt")))) {
            assertEquals("500", in.readLine());
        }
    }

    @Test
    public void winningLevelEightHidesTheReplayAndShowsTheKudos() {
        // Level eight's mark is 80000: at 79999 the replay button stays visible and kudos stays
        // hidden, and at 80000 they swap.
        Activity lost = open(GameOverLevelEightActivity.class, "score8", 79999);
        assertEquals(View.VISIBLE, lost.findViewById(R.id.play_again).getVisibility());
        assertEquals(View.GONE, lost.findViewById(R.id.kudos).getVisibility());

        Activity won = open(GameOverLevelEightActivity.class, "score8", 80000);
        assertEquals(View.GONE, won.findViewById(R.id.play_again).getVisibility());
        assertEquals(View.VISIBLE, won.findViewById(R.id.kudos).getVisibility());
    }

    @Test
    public void theHighScoreScreenShowsTheSavedBestAndZeroForTheRest() {
        // Only level two is played here, so level two reads 1250 and every other level falls back
        // to 0.
        Activity screen = open(GameOverLevelTwoActivity.class, "score2", 1250);
        screen.findViewById(R.id.highscorebtn).performClick();
        Intent highScores = shadowOf(screen).getNextStartedActivity();

        Activity shown = Robolectric.buildActivity(HighScoreActivity.class, highScores).setup().get();
        String text = ((TextView) shown.findViewById(R.id.scores)).getText().toString();
        // The trailing newline makes the match exact, so "Level 1 : 0" cannot be satisfied by a
        // longer number such as "Level 1 : 05".
        assertTrue(text, text.contains("Level 1 : 0\n"));
        assertTrue(text, text.contains("Level 2 : 1250\n"));
        assertTrue(text, text.contains("Level 8 : 0\n"));
    }
}
