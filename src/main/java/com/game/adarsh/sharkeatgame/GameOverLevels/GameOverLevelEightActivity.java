/*
 * Shows the level-eight result, keeps that level's best score, and either offers a replay or shows
 * a final congratulation. onCreate takes "score8" from the launching Intent and displays it. If it
 * beats the "ReadScore8" preference, it saves it there and, through writeScore, to its own file. A
 * score of 80000 or more removes the play button and reveals the kudos view, with no next-level
 * target. A lower score makes the button restart level eight.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level8Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelEightActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu1;
    private String score8;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;
    /**
     * Shown only in the winning branch. Nothing here hides it, so its starting visibility comes
     * from the layout.
     */
    private TextView kudos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_eight);

        playGameAgain = findViewById(R.id.play_again);
        kudos = findViewById(R.id.kudos);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1 = findViewById(R.id.main_menu1);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // Any extra type is accepted here, but the text must parse as a decimal integer for the
        // comparisons below.
        score8 = intent.getExtras().get("score8").toString();
        displayScore.setText("Your score is " + score8);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // The best score is read from "ReadScore8", which defaults to 0. A new best is stored under
        // that key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore8", 0);

        // The best is replaced only on a strictly higher score. With a stored 70000, a score of
        // 70000 is ignored and 75000 is saved.
        if(Integer.parseInt(score8)>lastScore){
            sharedpreferences.edit().putInt("ReadScore8", Integer.parseInt(score8)).apply();
            writeScore();
        }

            // For example, 80000 wins and 79999 falls to the replay branch.
            if(Integer.parseInt(score8)>=80000){

                imageview.setImageResource(R.drawable.victory);
                // GONE removes the button from the layout, and this branch attaches no click
                // listener to it.
                playGameAgain.setVisibility(View.GONE);
                kudos.setVisibility(View.VISIBLE);

            }else{
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        Intent nextscr = new Intent(GameOverLevelEightActivity.this, Level8Activity.class);
                        startActivity(nextscr);
                    }

                });
            }

        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelEightActivity.this, StartActivity.class);
                startActivity(nextscr);
                // Finishing here keeps this result screen off the back stack. The other two
                // buttons do not finish it.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverLevelEightActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });
    }

    /**
     * Called only after a new best, so the file content matches the "ReadScore8" preference.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE overwrites the file, so it keeps just the latest best as digits with no
            // newline.
            out = openFileOutput("SharkEatScore8.txt", MODE_PRIVATE);
            out.write(score8.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // Errors are only printed. The preference update made earlier still stands.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
