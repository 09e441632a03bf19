/*
 * Click listener that forwards every click on its view to the creation screen's share-option
 * handler, always with option code 6; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;

public class CreationClickListener implements View.OnClickListener {
    public final FIRE_MyCreationActivity activity;

    public CreationClickListener(FIRE_MyCreationActivity fire_myCreationActivity) {
        this.activity=fire_myCreationActivity;


    }

    @Override
    public void onClick(View view) {
        activity.onShareOptionClicked(6);
    }
}
