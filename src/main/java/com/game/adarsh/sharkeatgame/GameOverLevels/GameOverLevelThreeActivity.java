/*
 * Presents the level-three result, updates that level's best score, and routes the play button by
 * outcome. The score is read from the launching Intent under "score3", shown in the text view, and
 * kept in a field for writeScore. When it beats the "ReadScore3" preference, the preference is
 * raised and the file rewritten. Reaching 30000 shows the victory image and sends the play button
 * to level four. Anything lower keeps it replaying level three. The main-menu button returns to
 * the start screen and closes this one.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level3Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level4Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelThreeActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score3;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_three);

        playGameAgain = findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);

        Intent intent = getIntent();
        // Any extra type passes through toString(), but the text must be a decimal integer since
        // Integer.parseInt is applied to it below.
        score3 = intent.getExtras().get("score3").toString();
        displayScore.setText("Your score is " + score3);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // Reads the prior best from "ReadScore3", which is 0 if unset. A new best is stored under
        // that key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore3", 0);

        // Only a strictly higher score counts. With 25000 stored, 25000 changes nothing and 26000
        // becomes the new best.
        if(Integer.parseInt(score3)>lastScore){
            // apply() writes in the background, so the value may reach disk after onCreate
            // returns.
            sharedpreferences.edit().putInt("ReadScore3", Integer.parseInt(score3)).apply();
            writeScore();
        }

        // For example, 30000 triggers the win branch and 29999 the replay branch.
        if(Integer.parseInt(score3)>=30000){

            imageview.setImageResource(R.drawable.victory);
            // Only this branch changes the label. On a loss the button shows its layout text.
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelThreeActivity.this, Level4Activity.class);
                    startActivity(nextscr);

                }

            });
        }else{
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverLevelThreeActivity.this, Level3Activity.class);
                    startActivity(nextscr);
                }

            });
        }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelThreeActivity.this, StartActivity.class);
                startActivity(nextscr);
                // This is the only button that finishes the screen. The play and high-score
                // buttons leave it on the back stack.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelThreeActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });

    }

    /**
     * Writes score3 as the file's whole content. It runs only after a new best, so it matches the
     * "ReadScore3" preference.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE truncates the file first, so it never holds more than one score.
            out = openFileOutput("SharkEatScore3.txt", MODE_PRIVATE);
            out.write(score3.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Exceptions are only printed, which leaves the preference newer than the file if the
            // write fails.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
