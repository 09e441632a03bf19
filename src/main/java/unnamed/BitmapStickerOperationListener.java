/*
 * Connects one image sticker's events to the editor. Selection makes this sticker the editor's
 * active image sticker and hides the footer layout. Delete removes the sticker from both the
 * container and the editor's sticker list, so that the two stay in step. Edit does nothing.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * An image sticker's events: selected (hiding the text tools) or deleted; it has no text to edit.
 */
public class BitmapStickerOperationListener implements BitmapStickerView.OperationListener {
    public final FIRE_EditActivity activity;
    public final BitmapStickerView sticker;

    public BitmapStickerOperationListener(FIRE_EditActivity activity, BitmapStickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onSelected() {
        activity.setActiveBitmapSticker(sticker);
        activity.footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDeleteClick() {
        activity.stickerContainer.removeView(sticker);
        FIRE_EditActivity.getStickerViews(activity).remove(sticker);
    }

    @Override
    public void onEdit() {
    }
}
