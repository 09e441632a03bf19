/*
 * Click listener that passes option 2 to the album activity's onShareOptionClicked, the same
 * method the Facebook listener calls with 3.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

/**
 * Shares the previewed image to Instagram (share option 2).
 */
public class InstagramShareClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public InstagramShareClickListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onShareOptionClicked(2);
    }
}
