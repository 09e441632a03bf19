/*
 * Opens the edit screen for one grid item. A click starts FIRE_EditActivity from the adapter's
 * activity and passes the item's list position as the int extra "data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

public class EditLaunchClickListener implements View.OnClickListener {

    public final ImageRecyclerAdapter adapter;
    public final int position;

    public EditLaunchClickListener(ImageRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, FIRE_EditActivity.class);
        intent.putExtra("data", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
