package unnamed;

import androidx.core.app.ActivityCompat;

/**
 * androidx.core's ActivityCompat under the name the app calls it by (requestPermissions).
 */
public class PermissionHelper extends ActivityCompat {
}
