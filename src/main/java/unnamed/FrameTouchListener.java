package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * The frame lies over the photo, so it hands each touch to the photo beneath.
 */
public class FrameTouchListener implements View.OnTouchListener {
    public final FIRE_EditActivity activity;

    public FrameTouchListener(FIRE_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns the photo's own result. With no photo yet it returns false, so the touch passes
        // on.
        return activity.previewView != null && activity.previewView.onTouchEvent(event);
    }
}
