/*
 * Asks for confirmation before an album item is deleted. A click builds a Yes/No dialog on the
 * adapter's activity. One ItemDeleteConfirmListener, which keeps this listener as its owner,
 * handles both buttons and later reads the uri and position captured here.
 */
package unnamed;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class DeleteClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity.AlbumAdapter adapter;
    public final Uri uri;
    public final int position;

    public DeleteClickListener(FIRE_MyCreationActivity.AlbumAdapter adapter, Uri uri, int position) {
        this.adapter = adapter;
        this.uri = uri;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A single listener serves both buttons and tells them apart by the button code it
        // receives, so Yes and No need no separate classes.
        ItemDeleteConfirmListener listener = new ItemDeleteConfirmListener(this);
        // The dialog needs a live Context, so adapter.activity must still be showing when the item
        // is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.activity);
        builder.setMessage("Are you sure to delete?");
        builder.setPositiveButton("Yes", listener);
        builder.setNegativeButton("No", listener);
        builder.show();
    }
}
