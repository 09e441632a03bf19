package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * Shows the text typed in the input dialog on its bubble.
 */
public class InputSubmitListener implements InputDialog.OnSubmitListener {
    public final FIRE_EditActivity activity;

    public InputSubmitListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    /**
     * The view passed must be a StickerView, or the cast throws.
     */
    @Override
    public void onSubmit(View view, String s) {
        ((StickerView) view).setText(s);
    }
}
