package unnamed;

import android.net.Uri;

/**
 * The camera's output target when external storage is not mounted.
 */
public class EmptyUriHolder {
    /**
     * A non-null Uri with no scheme, authority or path.
     */
    public static Uri emptyUri = Uri.EMPTY;
}
