/*
 * Checks under Robolectric that the FAQ grid shows seven sharks. Tapping a cell starts
 * GridItemActivity, whose page shows that shark's name, description and picture. A page opened
 * with no extras keeps its layout defaults.
 */
package com.game.adarsh.sharkeatgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FAQActivityTest {

    /**
     * Reads a TextView's current text as a plain String so it can be compared with assertEquals or
     * startsWith.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTapOnASharkOpensItsPage() {
        Activity faq = Robolectric.buildActivity(FAQActivity.class).setup().visible().get();
        GridView grid = faq.findViewById(R.id.gridview);
        // The grid's adapter must hold exactly seven entries, and the first cell's label is "Reef
        // shark".
        assertEquals(7, grid.getCount());
        assertEquals("Reef shark", ((TextView) grid.getChildAt(0).findViewById(R.id.textname)).getText());

        // The second cell (index 1) is expected to carry the Great White item into the started
        // intent.
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(faq).getNextStartedActivity();
        assertEquals(GridItemActivity.class.getName(), opened.getComponent().getClassName());

        // The page is built from the recorded intent, so it receives the same extras the grid
        // sent.
        Activity page = Robolectric.buildActivity(GridItemActivity.class, opened).setup().get();
        assertEquals("Great White shark", text(page, R.id.txtInfo));
        assertTrue(text(page, R.id.txtDesc).startsWith("Found in cool, coastal waters"));
        // The shadow records which drawable resource id the ImageView's drawable came from, so the
        // picture is checked by id rather than by pixels.
        assertEquals(R.drawable.greatwhite,
                shadowOf(((ImageView) page.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePageWithoutExtrasKeepsItsDefaults() {
        // With no intent extras the page keeps "Shark" as its title and has no image drawable.
        Activity page = Robolectric.buildActivity(GridItemActivity.class).setup().get();
        assertEquals("Shark", text(page, R.id.txtInfo));
        assertNull(((ImageView) page.findViewById(R.id.imageView)).getDrawable());
    }
}
