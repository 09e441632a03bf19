/*
 * On click, passes the adapter and the captured uri to the static AlbumAdapter.shareFromAdapter.
 * Nothing else is done here, so that method alone decides the result.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class ItemUriClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity.AlbumAdapter adapter;
    public final Uri uri;

    public ItemUriClickListener(FIRE_MyCreationActivity.AlbumAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        FIRE_MyCreationActivity.AlbumAdapter.shareFromAdapter(this.adapter, this.uri);
    }
}
