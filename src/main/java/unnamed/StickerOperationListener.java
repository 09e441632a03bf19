package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * A text bubble's events: selected, deleted, double tapped for its text.
 */
public class StickerOperationListener implements BitmapStickerView.OperationListener {
    public final FIRE_EditActivity activity;
    public final StickerView sticker;

    public StickerOperationListener(FIRE_EditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onSelected() {
        activity.setActiveSticker(sticker);
        activity.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteClick() {
        activity.stickerContainer.removeView(sticker);
        FIRE_EditActivity.getStickerViews(activity).remove(sticker);
    }

    @Override
    public void onEdit() {
        FIRE_EditActivity.getTouchHelper(activity).setItem(sticker);
        FIRE_EditActivity.getTouchHelper(activity).show();
    }
}
