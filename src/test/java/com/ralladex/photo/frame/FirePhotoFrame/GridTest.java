/*
 * Robolectric test of the main frame grid. It checks that the grid lists 12 frames and that
 * tapping position 2 starts the editor with "data" set to 2. It then builds an editor from that
 * very intent and checks that the editor shows fire_fra3 as its frame. The back button finishes
 * the grid.
 */
package com.ralladex.photo.frame.FirePhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridTest {

    @Test
    public void tappedFrameOpensTheEditorWithThatFrameOverTheCanvas() {
        FIRE_MainActivity grid = Robolectric.buildActivity(FIRE_MainActivity.class).setup().get();
        Screens.idle();
        assertEquals(12, grid.recyclerView.getAdapter().getItemCount());

        // The tap goes to the cell's R.id.item view, not to the whole item view.
        grid.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item).performClick();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(FIRE_EditActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("data", -1));

        FIRE_EditActivity editor = Robolectric.buildActivity(FIRE_EditActivity.class, opened).setup().get();
        // Compared by pixels with sameAs, so a different decode of the same drawable still
        // matches.
        assertTrue(((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fire_fra3)));

        grid.findViewById(R.id.iv_back).performClick();
        assertTrue(grid.isFinishing());
    }
}
