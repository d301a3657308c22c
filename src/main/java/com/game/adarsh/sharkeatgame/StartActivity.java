/*
 * Builds the menu from its layout and gives each of its three buttons an explicit intent to
 * another screen, with no extras. Each opened screen stacks above the menu in the same task, so
 * Back returns to the menu.
 */
package com.game.adarsh.sharkeatgame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.LevelActivity.Level1Activity;

/**
 * The main menu, and the launcher activity: play starts level 1, help and FAQ open their screens.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the lookups below find the buttons in it.
        setContentView(R.layout.activity_start);

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, Level1Activity.class));
            }
        });
        findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, HelpActivity.class));
            }
        });
        findViewById(R.id.faq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, FAQActivity.class));
            }
        });
    }
}
