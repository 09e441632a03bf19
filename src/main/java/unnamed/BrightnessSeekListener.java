/*
 * Rebuilds the preview's colour filter from both seek bars whenever either one changes, ignoring
 * which bar moved and its progress argument.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.SeekBar;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Sets the photo's brightness and contrast from the two bars together; a bar in its middle leaves
 * its property unchanged.
 */
public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FIRE_EditActivity activity;

    public BrightnessSeekListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Contrast is progress divided by half of max; with max 200, progress 0, 100 and 200 give
        // 0, 1 and 2.
        float contrast = activity.contrastSeek.getProgress() / (float) (activity.contrastSeek.getMax() / 2);
        // With max 200, progress 150 gives 255*50/200 = 63.75, and the middle gives 0.
        float brightness = 255f * (activity.brightnessSeek.getProgress() - activity.brightnessSeek.getMax() / 2) / activity.brightnessSeek.getMax();
        // The 128*(1-contrast) term scales colours about mid-grey instead of black; at contrast 1
        // and middle brightness the offset is 0 and the matrix is the identity.
        float offset = brightness + 128f * (1 - contrast);
        activity.previewView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0})));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
