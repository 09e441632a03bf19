/*
 * Completion callback for a media scan started while saving an image; it keeps a reference to the
 * save task but does nothing when the scan finishes.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

public class EditScanListener implements MediaScannerConnection.OnScanCompletedListener {


    public final FIRE_EditActivity.SaveImageTask task;

    public EditScanListener(FIRE_EditActivity.SaveImageTask ref) {
         this.task= ref;
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {

    }
}
