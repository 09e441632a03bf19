package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Android's MediaStore, which Robolectric lacks: a provider for authority "media"
 * that answers queries on MediaStore.Images.Media.EXTERNAL_CONTENT_URI (and one row of it by id)
 * from the image files really on external storage, honours a one-column "col = ?" selection, and
 * deletes the file on a delete of EXTERNAL_CONTENT_URI/id. The start run and the tests register
 * it with Robolectric.setupContentProvider; the manifest does not.
 */
public class MediaStoreProvider extends ContentProvider {
    public static final List<String> COLUMNS = Arrays.asList("_id", "bucket_display_name", "_display_name", "_data");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection == null ? COLUMNS.toArray(new String[0]) : projection);
        int column = selection == null ? -1 : COLUMNS.indexOf(selection.split("=")[0].trim());
        for (Object[] row : rows(uri)) {
            if (column < 0 || String.valueOf(row[column]).equals(selectionArgs[0])) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String name : cursor.getColumnNames()) {
                    builder.add(row[COLUMNS.indexOf(name)]);
                }
            }
        }
        return cursor;
    }

    /**
     * Unlike MediaStore, delete ignores selection and selectionArgs; only the Uri chooses the
     * files.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (Object[] row : rows(uri)) {
            deleted += new File((String) row[3]).delete() ? 1 : 0;
        }
        return deleted;
    }

    /** The image rows under the Uri: all of them, or the one whose id ends the Uri. */
    public List<Object[]> rows(Uri uri) {
        boolean byId = uri.getPathSegments().size() > 3;
        List<Object[]> rows = new ArrayList<Object[]>();
        for (File file : images(Environment.getExternalStorageDirectory(), new ArrayList<File>())) {
            // Ids are path hashes, not the database row ids the real MediaStore gives.
            long id = file.getPath().hashCode() & 0x7fffffffL;
            if (!byId || String.valueOf(id).equals(uri.getLastPathSegment())) {
                rows.add(new Object[]{id, file.getParentFile().getName(), file.getName(), file.getPath()});
            }
        }
        return rows;
    }

    public static List<File> images(File folder, List<File> found) {
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    images(file, found);
                } else if (file.getName().toLowerCase().matches(".*\\.(png|jpe?g)")) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
