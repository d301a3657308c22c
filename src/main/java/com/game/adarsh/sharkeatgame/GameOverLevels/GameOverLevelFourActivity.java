/*
 * Handles the screen after a level-four round. It reads the score from the launching Intent's
 * "score4" extra, shows it, and saves it as the new best for this level when it is higher than the
 * stored one. The saved best goes both to the "ReadScore4" preference and, via writeScore, to a
 * level-specific file. A score of at least 40000 marks a win, swaps in the victory image, and
 * sends the play button to level five. Otherwise the button relaunches level four.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level4Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level5Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelFourActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score4;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_four);

        playGameAgain = findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // toString() lets any extra type through, but the text must parse as a decimal integer,
        // because Integer.parseInt is applied to it several times below.
        score4 = intent.getExtras().get("score4").toString();
        displayScore.setText("Your score is " + score4);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // The comparison baseline comes from preferences key "ReadScore4", which defaults to 0. A
        // new best is stored under that key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore4", 0);

        // The best is raised only on a strictly greater score. With a stored 30000, a new 30000 is
        // ignored and 30001 is saved.
        if(Integer.parseInt(score4)>lastScore){
            // apply() queues the write asynchronously instead of blocking onCreate.
            sharedpreferences.edit().putInt("ReadScore4", Integer.parseInt(score4)).apply();
            writeScore();
        }

            // The threshold check is inclusive: 40000 counts as a win and 39999 takes the replay
            // branch.
            if(Integer.parseInt(score4)>=40000){

                imageview.setImageResource(R.drawable.victory);
                // Only the winning branch relabels the button. In the other branch it keeps the
                // text from the layout.
                playGameAgain.setText("Next Level");
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent nextscr = new Intent(GameOverLevelFourActivity.this, Level5Activity.class);
                        startActivity(nextscr);

                    }

                });
            }else{
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent nextscr = new Intent(GameOverLevelFourActivity.this, Level4Activity.class);
                        startActivity(nextscr);
                    }

                });
            }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelFourActivity.this, StartActivity.class);
                startActivity(nextscr);
                // finish() removes this screen so that going back from the start screen does not
                // return here. The other buttons do not finish it.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelFourActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });

    }

    /**
     * Persists score4 as the sole content of the level's score file. It is called only right after
     * the preference was raised.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE overwrites rather than appends, so the file always holds one number.
            out = openFileOutput("SharkEatScore4.txt", MODE_PRIVATE);
            // getBytes() encodes with the platform default charset and adds no line ending.
            out.write(score4.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Errors are only printed, so the preference can hold a newer best than the file.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
