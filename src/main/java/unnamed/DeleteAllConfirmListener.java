/*
 * Dialog listener for the delete-all question: only the positive button calls the album's
 * deleteAllImages.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * The delete-all confirmation: Yes deletes every image of the album.
 */
public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public DeleteAllConfirmListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.deleteAllImages();
        }
        // The dialog is dismissed for every button, so No also closes it.
        dialog.dismiss();
    }
}
