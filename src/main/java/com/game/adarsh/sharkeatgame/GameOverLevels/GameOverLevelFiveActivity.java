/*
 * Ends a level-five round. It displays the score, records it as the level's best when it beats the
 * stored value, and wires the three buttons. The score arrives as "score5" in the launching Intent
 * and is kept in a field, which writeScore then writes to a private file. A score of 50000 or more
 * shows the victory image and turns the play button into a link to level six. Below that, the same
 * button restarts level five and keeps the label it has in the layout.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level5Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level6Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelFiveActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score5;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_five);

        playGameAgain = findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // The value is converted with toString() so any extra type works, but it must be decimal
        // integer text because it is parsed with Integer.parseInt below.
        score5 = intent.getExtras().get("score5").toString();
        displayScore.setText("Your score is " + score5);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // Reads the best score under "ReadScore5", which is 0 when the key is absent, so the first
        // positive score always becomes the best. A new best is stored under that key below, as
        // well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore5", 0);

        // A strict comparison means an equal score leaves both the preference and the file
        // unchanged.
        if(Integer.parseInt(score5)>lastScore){
            // apply() writes in the background, so the call returns before the value reaches disk.
            sharedpreferences.edit().putInt("ReadScore5", Integer.parseInt(score5)).apply();
            writeScore();
        }

        // The win threshold is 50000: a score of 50000 leads to level six, and 49999 replays level
        // five.
        if(Integer.parseInt(score5)>=50000){

            imageview.setImageResource(R.drawable.victory);
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelFiveActivity.this, Level6Activity.class);
                    startActivity(nextscr);

                }

            });
        }else{
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelFiveActivity.this, Level5Activity.class);
                    startActivity(nextscr);
                }

            });
        }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelFiveActivity.this, StartActivity.class);
                startActivity(nextscr);
                // Only this button finishes the result screen. The play and high-score buttons
                // leave it underneath.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelFiveActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });

    }

    /**
     * Stores the score5 text as the entire file content. It runs only when the preference has just
     * been raised, so both hold the same best.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE truncates the file before writing, so no earlier score remains.
            out = openFileOutput("SharkEatScore5.txt", MODE_PRIVATE);
            out.write(score5.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Failures are only printed, which can leave the preference updated while the file
            // still holds an older value.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
