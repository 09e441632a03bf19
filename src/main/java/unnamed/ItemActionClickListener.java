/*
 * Hands a tapped album item to its activity for preview. The click casts adapter.activity to
 * FIRE_MyCreationActivity and calls showPreview with the uri, name, position and type captured at
 * construction. The constructor takes type last, after position, the same order in which
 * showPreview receives them.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class ItemActionClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity.AlbumAdapter adapter;
    public final Uri uri;
    public final String type;
    public final String name;
    public final int position;

    public ItemActionClickListener(FIRE_MyCreationActivity.AlbumAdapter adapter, Uri uri, String name, int position, String type) {
        this.adapter = adapter;
        this.uri = uri;
        this.name = name;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        ((FIRE_MyCreationActivity) this.adapter.activity).showPreview(this.uri, this.name, this.position, this.type);
    }
}
