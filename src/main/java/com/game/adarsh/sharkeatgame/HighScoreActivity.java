package com.game.adarsh.sharkeatgame;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the best score of each level, read from the files that the game-over screens write
 * (SharkEatScore.txt for level 1, SharkEatScore2.txt to SharkEatScore8.txt for the others).
 */
public class HighScoreActivity extends AppCompatActivity {

    /**
     * Level 1's file has no number in its name; levels 2 to 8 add the level number before ".txt".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_score);

        StringBuilder scores = new StringBuilder();
        for (int level = 1; level <= 8; level++) {
            String file = level == 1 ? "SharkEatScore.txt" : "SharkEatScore" + level + ".txt";
            scores.append("Level ").append(level).append(" : ").append(readScore(file)).append('\n');
        }
        ((TextView) findViewById(R.id.scores)).setText(scores);
    }

    /**
     * A level with no file yet has no saved score, which shows as 0.
     */
    private String readScore(String file) {
        // Only the first line is read. A missing file throws FileNotFoundException, an
        // IOException, so it shows as 0.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(openFileInput(file)))) {
            return in.readLine();
        } catch (IOException e) {
            return "0";
        }
    }
}
