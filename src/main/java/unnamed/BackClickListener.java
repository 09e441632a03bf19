/*
 * Click listener that finishes the sticker activity it was built with, returning to the screen
 * that started it.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_AddStickerActivity;

/**
 * Closes the sticker screen.
 */
public class BackClickListener implements View.OnClickListener {
    public final FIRE_AddStickerActivity activity;

    public BackClickListener(FIRE_AddStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
