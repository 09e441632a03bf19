/*
 * Closes the dialog it was built with when the bound view is clicked, and does nothing else to the
 * editor.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * The bubble dialog's back button.
 */
public class StickerDialogDismissListener implements View.OnClickListener {
    public final FIRE_EditActivity activity;
    public final Dialog dialog;

    public StickerDialogDismissListener(FIRE_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
