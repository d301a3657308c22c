/*
 * Shows one item's image, name and description, taken from an ItemModel passed in the launching
 * intent as a serializable extra under the key "data"; with no extras the views keep their layout
 * defaults.
 */
package com.game.adarsh.sharkeatgame;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.game.adarsh.sharkeatgame.model.ItemModel;

public class GridItemActivity extends AppCompatActivity {



    ImageView imageView;
    TextView textView, txtDesc;

    private ItemModel itemModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_item);

        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.txtInfo);
        txtDesc = findViewById(R.id.txtDesc);

        Intent intent = getIntent();

        // Only the presence of any extras is checked, so a caller that sends extras is expected to
        // include an ItemModel under "data".
        if (intent.getExtras() != null) {
            itemModel = (ItemModel) intent.getSerializableExtra("data");
            int imageId = itemModel.getImage();
            String name = itemModel.getName();
            String desc = itemModel.getDescription();

            imageView.setImageResource(imageId);
            textView.setText(name);
            txtDesc.setText(desc);
        }
    }
}
