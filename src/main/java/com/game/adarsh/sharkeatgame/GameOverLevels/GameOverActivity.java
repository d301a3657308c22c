/*
 * Shows the end-of-round screen for level one, saves a new best score and sets where each button
 * leads. onCreate reads the score passed in the launching Intent under "score1", displays it, and
 * compares it with the stored best. Only a strictly higher score updates the preference and,
 * through writeScore, the text file. A score of 10000 or more counts as a win and points the play
 * button at level two; anything lower replays level one. writeScore reads the score1 field, so
 * that field must be set before the call.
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
import com.game.adarsh.sharkeatgame.LevelActivity.Level1Activity;
import com.game.adarsh.sharkeatgame.LevelActivity.Level2Activity;
import com.game.adarsh.sharkeatgame.R;
import com.game.adarsh.sharkeatgame.StartActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameOverActivity extends AppCompatActivity {

    private Button playGameAgain;
    private Button mainmenu;
    private String score1;
    private TextView displayScore;
    private Button highscorebtn;
    private ImageView imageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        playGameAgain = findViewById(R.id.play_again);
        mainmenu = findViewById(R.id.main_menu);
        displayScore = findViewById(R.id.scoreText);
        highscorebtn = findViewById(R.id.highscorebtn);
        imageview = findViewById(R.id.imageview);


        Intent intent = getIntent();
        // The extra is read with get(...).toString(), so any value type works as long as its text
        // is a plain decimal integer, because later lines parse it with Integer.parseInt.
        score1 = intent.getExtras().get("score1").toString();
        displayScore.setText("Your score is " + score1);

        SharedPreferences sharedpreferences = getSharedPreferences(
                "MyPREFERENCES", Context.MODE_PRIVATE);

        // Reads the best score under "ReadScore1", which defaults to 0 when the key is absent.
        // A new best is stored under that key below, as well as in the file.
        int lastScore = sharedpreferences.getInt("ReadScore1", 0);

        // The comparison is strictly greater, so a tie writes nothing. With a stored best of
        // 12000, a score of 12000 changes neither store, while 12500 replaces both.
        if(Integer.parseInt(score1)>lastScore){
            // apply() saves the edit in the background, so onCreate goes on without waiting for
            // the disk write.
            sharedpreferences.edit().putInt("ReadScore1", Integer.parseInt(score1)).apply();
            writeScore();
        }

        // This is the win threshold: 10000 shows the victory image and leads to level two, while
        // 9999 takes the replay branch.
        if(Integer.parseInt(score1)>=10000){
            imageview.setImageResource(R.drawable.victory);
            playGameAgain.setText("Next Level");
            playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverActivity.this, Level2Activity.class);
                    startActivity(nextscr);

                }

            });
        }else{
                playGameAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent nextscr = new Intent(GameOverActivity.this, Level1Activity.class);
                    startActivity(nextscr);
                }

            });
        }

        mainmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverActivity.this, StartActivity.class);
                startActivity(nextscr);
                // Only the main-menu button finishes this screen. The other buttons leave it on
                // the back stack under the activity they start.
                finish();

            }

        });

        highscorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent nextscr = new Intent(GameOverActivity.this, HighScoreActivity.class);
                startActivity(nextscr);

            }

        });
    }

    /**
     * Writes the score1 text as the whole file content. It is called only for a new best, so the
     * file matches the "ReadScore1" preference.
     */
    private void writeScore() {
        // Save the score to a file

        FileOutputStream out;
        try {
            // MODE_PRIVATE replaces the earlier content instead of appending, so the file holds a
            // single score.
            out = openFileOutput("SharkEatScore.txt", MODE_PRIVATE);
            out.write(score1.getBytes());
            out.close();
        } catch (FileNotFoundException e) {
            // A failure is only printed. The preference was already updated, so the two stores can
            // differ.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
