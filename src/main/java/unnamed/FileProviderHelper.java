package unnamed;

import androidx.core.content.FileProvider;

/**
 * androidx.core's FileProvider under the name the app calls it by (getUriForFile).
 */
public class FileProviderHelper extends FileProvider {
}
