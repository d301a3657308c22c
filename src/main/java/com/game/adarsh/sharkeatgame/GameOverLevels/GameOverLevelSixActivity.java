/*
 * Displays the outcome of a level-six round and saves a new personal best for that level. onCreate
 * pulls the score from the "score6" Intent extra, shows it, and if it exceeds the "ReadScore6"
 * preference, updates that preference and writes the same text to a file through writeScore. A
 * score of 60000 or more swaps in the victory image and makes the play button open level seven.
 * Lower scores leave it replaying level six. Only the main-menu button closes this screen.
 */
package com.game.adarsh.sharkeatgame.GameOverLevels;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.HighScoreActivity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level6Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level7Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelSixActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score6;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_six);

        playGameAgain = findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // toString() accepts any extra type, but the resulting text has to be a decimal integer
        // for the parseInt calls that follow.
        score6 = intent.getExtras().get("score6").toString();
        displayScore.setText("Your score is " + score6);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // The best score is read from "ReadScore6", defaulting to 0. A new best is stored under that
        // key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore6", 0);

        // The update needs a strictly higher score. With 60000 stored, another 60000 leaves
        // everything as is and 61000 replaces it.
        if(Integer.parseInt(score6)>lastScore){
            // apply() hands the write to a background thread, so onCreate does not wait for it.
            sharedpreferences.edit().putInt("ReadScore6", Integer.parseInt(score6)).apply();
            writeScore();
        }

        // The threshold is inclusive: exactly 60000 advances to level seven, and 59999 replays
        // level six.
        if(Integer.parseInt(score6)>=60000){

            imageview.setImageResource(R.drawable.victory);
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelSixActivity.this, Level7Activity.class);
                    startActivity(nextscr);

                }

            });
        }else{
                // The button keeps its layout label here. Only the winning branch sets "Next
                // Level".
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelSixActivity.this, Level6Activity.class);
                    startActivity(nextscr);
                }

            });
        }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelSixActivity.this, StartActivity.class);
                startActivity(nextscr);
                // finish() drops this activity so that it is not left under the start screen. The
                // play and high-score buttons do not finish it.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelSixActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });

    }

    /**
     * Saves score6 as the only content of this level's file. It is called only after the
     * preference has been raised, so both agree.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE replaces the file's content rather than appending to it.
            out = openFileOutput("SharkEatScore6.txt", MODE_PRIVATE);
            // The digits are written in the platform default charset with no trailing newline.
            out.write(score6.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // A failed write is only printed. The preference still holds the new best.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
