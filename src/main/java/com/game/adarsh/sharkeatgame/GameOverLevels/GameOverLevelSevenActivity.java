/*
 * Closes out a level-seven round. It shows the score, updates the level's stored best, and decides
 * where the play button goes. The score comes from the "score7" Intent extra and is kept in a
 * field so that writeScore can write the same text to a private file. A score of 70000 or more
 * displays the victory image and links to level eight. A lower score keeps the button replaying
 * level seven. The main-menu button also finishes this activity.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level7Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level8Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelSevenActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score7;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_seven);

        playGameAgain = findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // Any extra type is turned into text here. It must be a decimal integer, since
        // Integer.parseInt is applied to it below.
        score7 = intent.getExtras().get("score7").toString();
        displayScore.setText("Your score is " + score7);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // The stored best comes from the "ReadScore7" preference and is 0 when unset. A new best
        // is stored under that key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore7", 0);

        // A strictly greater score is required, so matching the previous best does not rewrite
        // anything.
        if(Integer.parseInt(score7)>lastScore){
            // apply() saves asynchronously, so onCreate carries on immediately.
            sharedpreferences.edit().putInt("ReadScore7", Integer.parseInt(score7)).apply();
            writeScore();
        }

        // For example, 70000 wins and moves on to level eight, while 69999 falls through to the
        // replay listener.
        if(Integer.parseInt(score7)>=70000){
            imageview.setImageResource(R.drawable.victory);
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelSevenActivity.this, Level8Activity.class);
                    startActivity(nextscr);

                }

            });
        }else{
                // In this branch the button text is left as the layout defines it. Only the win
                // branch changes it to "Next Level".
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelSevenActivity.this, Level7Activity.class);
                    startActivity(nextscr);
                }

            });
        }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelSevenActivity.this, StartActivity.class);
                startActivity(nextscr);
                // Finishing keeps this screen out of the back stack. The other buttons start new
                // screens on top of it.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelSevenActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });

    }

    /**
     * Writes the current score7 text as the whole file. It runs only after the preference has been
     * raised, keeping the two in step.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE truncates the file, so only the newest best remains.
            out = openFileOutput("SharkEatScore7.txt", MODE_PRIVATE);
            out.write(score7.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Exceptions are only printed, so the file may lag behind the preference if the write
            // fails.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
