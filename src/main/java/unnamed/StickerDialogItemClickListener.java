/*
 * Turns a tap in the dialog's grid into a new sticker. The tapped position indexes the editor's
 * resource id list, that resource is decoded into the editor's pendingBitmap, and the editor then
 * builds the sticker view. Finally the footer tools are shown and the dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Adds a text bubble of the tapped kind with the text tools, and closes the bubble dialog.
 */
public class StickerDialogItemClickListener implements AdapterView.OnItemClickListener {
    public final FIRE_EditActivity activity;
    public final Dialog dialog;

    public StickerDialogItemClickListener(FIRE_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resId = FIRE_EditActivity.getStickerResIds(activity).get(position);
        // Stored on the activity before addStickerViewFor runs, because that call is handed only
        // the activity.
        activity.pendingBitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        FIRE_EditActivity.addStickerViewFor(activity);
        activity.footerLayout.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
