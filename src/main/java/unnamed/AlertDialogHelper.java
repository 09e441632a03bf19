package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The platform's AlertDialog.Builder under the name the app calls it by.
 */
public class AlertDialogHelper {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
