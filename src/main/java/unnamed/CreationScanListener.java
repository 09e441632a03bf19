/*
 * Receives the media scanner's completion callback and stores the resulting content URI on the
 * creation activity as its selected URI; the scanned path is ignored.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class CreationScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final FIRE_MyCreationActivity activity;

    public CreationScanListener(FIRE_MyCreationActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
      // A failed scan hands in a null URI, which then overwrites any earlier value.
      activity.selectedUri=uri;
    }


}
