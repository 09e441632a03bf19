/*
 * Click listener that passes option 3 to the album activity's onShareOptionClicked; the Instagram
 * listener passes 2 to the same method.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * Shares the previewed image to Facebook (share option 3).
 */
public class FacebookShareClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public FacebookShareClickListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareOptionClicked(3);
    }
}
