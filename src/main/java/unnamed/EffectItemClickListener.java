/*
 * Item click listener for the effect strip. It records the tapped position through
 * setSelectedIndex, then copies the filter already on the tapped item's effect_thumb image onto
 * the preview, so no matrix is rebuilt.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;
import com.ralladex.photo.frame.FirePhotoFrame.R;

/**
 * Gives the photo the effect of the tapped thumbnail, which EffectAdapter drew with that effect.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final FIRE_EditActivity activity;

    public EffectItemClickListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FIRE_EditActivity.setSelectedIndex(activity, position);
        // Whatever filter the thumbnail holds is copied, including none, which clears the
        // preview's filter.
        activity.previewView.setColorFilter(((ImageView) view.findViewById(R.id.effect_thumb)).getColorFilter());
    }
}
