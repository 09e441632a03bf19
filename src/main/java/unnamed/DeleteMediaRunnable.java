/*
 * Deletes one saved image from the media store and removes it from the album list. It finds the
 * image row whose _data column equals path, deletes that row through a content URI built from the
 * row's id, then removes the entry at position from adapter.paths. After that it refreshes the
 * list and reports the new count to the activity. If no row matches the path, nothing is deleted
 * and the list is left unchanged.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class DeleteMediaRunnable implements Runnable {
    public final FIRE_MyCreationActivity.AlbumAdapter adapter;
    public final String path;
    public final int position;

    public DeleteMediaRunnable(FIRE_MyCreationActivity.AlbumAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        // Only _id is fetched because the delete goes through a content URI with that id appended,
        // not through the path.
        String[] projection = new String[]{"_id"};
        String[] selectionArgs = new String[]{this.path};
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = this.adapter.activity.getContentResolver();
        Cursor cursor = contentResolver.query(uri, projection, "_data = ?", selectionArgs, null);
        // Only the first matching row is used, so if two rows share the same path just one of them
        // is deleted.
        if (cursor.moveToFirst()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), null, null);
            // position is the index captured when the runnable was built, and remove(int) shifts
            // every later entry down by one.
            this.adapter.paths.remove(this.position);
            this.adapter.notifyDataSetChanged();
            ((FIRE_MyCreationActivity) this.adapter.activity).updateDeleteButton(this.adapter.paths.size());
            // When the last item is gone, e.g. paths goes from size 1 to 0, the activity switches
            // to its empty view.
            if (this.adapter.paths.size() == 0) {
                ((FIRE_MyCreationActivity) this.adapter.activity).showNoImage();
            }
        }
        // The cursor is closed whether or not a row matched.
        cursor.close();
    }
}
