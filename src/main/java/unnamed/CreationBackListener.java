/*
 * Click listener that makes its view act as a back button for the creation screen by passing each
 * click to the activity's back handling.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class CreationBackListener implements View.OnClickListener {

    public final FIRE_MyCreationActivity activity;

    public CreationBackListener(FIRE_MyCreationActivity fire_myCreationActivity) {
        this.activity=fire_myCreationActivity;

    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();

    }
}
