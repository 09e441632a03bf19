/*
 * Item click listener that sets the editor's frameImage to the resource held as the value of the
 * tapped entry in frames.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Puts the tapped frame over the photo.
 */
public class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final FIRE_EditActivity activity;

    public FrameItemClickListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index frames directly, so the strip must list frames in that list's order.
        activity.frameImage.setImageResource(activity.frames.get(position).getValue());
    }
}
