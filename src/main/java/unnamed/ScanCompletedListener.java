/*
 * When a media scan finishes, stores the content uri it reports in the share activity's imageUri
 * field. The scanned path argument is not kept.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_ShareActivity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FIRE_ShareActivity activity;

    public ScanCompletedListener(FIRE_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        this.activity.imageUri = uri;
    }
}
