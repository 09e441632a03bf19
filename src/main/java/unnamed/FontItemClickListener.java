/*
 * Item click listener for the font strip: it loads the asset named at the tapped position of
 * fontFiles and applies it to the editor's static activeSticker.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Sets the tapped font on the active bubble's text.
 */
public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final FIRE_EditActivity activity;

    public FontItemClickListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A new Typeface is created from assets on every tap, and the position must lie within
        // fontFiles.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
        // The typeface passes through the editor's static setTypeface before it reaches the
        // sticker.
        FIRE_EditActivity.activeSticker.setTypeface(FIRE_EditActivity.setTypeface(activity, typeface));
    }
}
