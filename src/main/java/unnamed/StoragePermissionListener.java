/*
 * Dialog button handler that, on any button, asks for read access to external storage with request
 * code 123. The answer arrives in the activity's onRequestPermissionsResult.
 */
package unnamed;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    public final Context context;

    public StoragePermissionListener(Context context) {
        this.context=context;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast requires the stored context to be an Activity, or a ClassCastException is
        // thrown.
        ActivityCompat.requestPermissions((Activity) context,new String []{ Manifest.permission.READ_EXTERNAL_STORAGE,},123);
    }
}
