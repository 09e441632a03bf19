package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Colours the active bubble's text with the tapped colour of the colour list.
 */
public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final FIRE_EditActivity activity;

    public ColorItemClickListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes a freshly built list, which must hold the colours in the same order
        // as the swatches.
        FIRE_EditActivity.activeSticker.setTextColor(FIRE_EditActivity.buildColorList().get(position));
    }
}
