/*
 * On the positive button, deletes the file at the activity's currentPath, has the activity scan
 * that file and refresh, then hides the bottom bar; every button dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

import java.io.File;

/**
 * The preview's delete confirmation: Yes deletes the previewed image and goes back to the grid.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public DeleteConfirmListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            File file = new File(activity.currentPath);
            file.delete();
            activity.scanFileAndRefresh(file);
            activity.hideBottomBar();
        }
        dialog.dismiss();
    }
}
