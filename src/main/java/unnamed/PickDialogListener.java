/*
 * Dialog item listener that picks by the chosen label: Take Photo goes to openCameraFor, Choose
 * from Library to pickFromGallery, and Cancel dismisses.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * The "Add Photo!" dialog's choices: camera, gallery or cancel.
 */
public class PickDialogListener implements DialogInterface.OnClickListener {
    public final FIRE_EditActivity activity;
    public final CharSequence[] options;

    public PickDialogListener(FIRE_EditActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Choices are matched by text, not index, so the options array must use these exact
        // strings; an unmatched label does nothing.
        if (options[which].equals("Take Photo")) {
            FIRE_EditActivity.openCameraFor(activity);
        } else if (options[which].equals("Choose from Library")) {
            activity.pickFromGallery();
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
