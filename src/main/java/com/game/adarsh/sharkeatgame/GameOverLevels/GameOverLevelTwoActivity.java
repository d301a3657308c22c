/*
 * Shows the end of a round of the level that Level2Activity runs. It takes the score from the
 * "score2" extra, displays it, and saves it as the best score when it beats the stored one. A
 * score of at least 20000 shows a victory image and sends the play button on to Level3Activity;
 * any lower score makes the same button restart Level2Activity. The other two buttons open
 * StartActivity, closing this screen, or HighScoreActivity.
 */
package com.game.adarsh.sharkeatgame.GameOverLevels;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.HighScoreActivity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level2Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level3Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverLevelTwoActivity extends AppCompatActivity {
    private Button playGameAgain,mainmenu1;
    private Button highscorebtn;
    private TextView displayScore;
    private String score2;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over_level_two);
        playGameAgain =findViewById(R.id.play_again);
        displayScore = findViewById(R.id.scoreText);
        mainmenu1=findViewById(R.id.main_menu1);
        highscorebtn= findViewById(R.id.highscorebtn);
        imageview=findViewById(R.id.imageview);
        // The extra must be present and hold an integer as text, because it is parsed with
        // Integer.parseInt below, and both the best-score check and the win threshold depend on
        // it.
        score2 = getIntent().getExtras().get("score2").toString();
        displayScore.setText("Your score is " + score2);
        SharedPreferences prefs = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE);
        // The best score is read from preferences under "ReadScore2", which defaults to 0; a new
        // best is stored under that key below, as well as in the file.
        int oldScore = prefs.getInt("ReadScore2", 0);
        int newScore = Integer.parseInt(score2);
        // The comparison is strict, so a tie changes nothing: with 15000 stored and a new score of
        // 15000, neither the preference nor the file is written.
        if(newScore > oldScore)
        {
            prefs.edit().putInt("ReadScore2", newScore).apply();
            // This runs after the preference edit, so if the file write fails, the preference
            // still holds the new best.
            writeScore();
        }
        // The threshold is inclusive: 20000 counts as a win and 19999 replays the same level.
        if(Integer.parseInt(score2)>=20000){

            imageview.setImageResource(R.drawable.victory);
            // Only the winning path relabels the button; otherwise it keeps the text set in the
            // layout.
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(GameOverLevelTwoActivity.this, Level3Activity.class);
                    startActivity(i);
                }
            });


        }else {
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(GameOverLevelTwoActivity.this, Level2Activity.class);
                    startActivity(i);
                }
            });
        }


        mainmenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(GameOverLevelTwoActivity.this, StartActivity.class);
                startActivity(i);
                // Only this button finishes the activity, so the other two leave this screen on
                // the back stack.
                finish();

            }
        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(GameOverLevelTwoActivity.this, HighScoreActivity.class);
                startActivity(i);
            }
        });
    }
    private void writeScore() {
        try {
            // MODE_PRIVATE replaces any existing content, so the file holds only the latest best
            // score as text; I/O errors are only printed.
            FileOutputStream fos = openFileOutput("SharkEatScore2.txt", MODE_PRIVATE);
            fos.write(score2.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
