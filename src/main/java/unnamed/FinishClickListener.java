/*
 * Closes the share screen on click by calling finish on the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_ShareActivity;

public class FinishClickListener implements View.OnClickListener {
    public final FIRE_ShareActivity activity;

    public FinishClickListener(FIRE_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
