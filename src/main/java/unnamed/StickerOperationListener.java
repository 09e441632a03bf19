/*
 * Connects one text bubble's events to the editor. Selection makes the bubble the editor's active
 * sticker and shows the footer tools. An edit request loads the bubble into the editor's input
 * dialog and then shows that dialog.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * A text bubble's events: selected (with the text tools), deleted, double tapped for its text.
 */
public class StickerOperationListener extends BitmapStickerOperationListener {
    public final StickerView bubble;

    public StickerOperationListener(FIRE_EditActivity activity, StickerView sticker) {
        super(activity, sticker);
        this.bubble = sticker;
    }

    @Override
    public void onSelected() {
        activity.setActiveSticker(bubble);
        activity.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit() {
        // The item is set before show so the dialog opens already holding this bubble.
        FIRE_EditActivity.getInputDialog(activity).setItem(bubble);
        FIRE_EditActivity.getInputDialog(activity).show();
    }
}
