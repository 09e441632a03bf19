/*
 * Forwards any click to the activity's onShareOptionClicked with the fixed option code 7,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class MyCreationMenuClickListener implements View.OnClickListener {

    public final FIRE_MyCreationActivity activity;

    public MyCreationMenuClickListener(FIRE_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onShareOptionClicked(7);
    }
}
