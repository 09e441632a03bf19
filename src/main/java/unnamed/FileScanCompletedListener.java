package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * Once a deleted file's scan ends, reloads the album from MediaStore on the UI thread.
 */
public class FileScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener, Runnable {
    public final FIRE_MyCreationActivity activity;

    public FileScanCompletedListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner calls back on its own thread, so the album reload is posted to the UI
        // thread.
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        activity.setupAlbum();
    }
}
