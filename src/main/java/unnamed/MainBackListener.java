/*
 * Click listener that sends every click on its view to the main activity's back handling, so the
 * view behaves like the system back button.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MainActivity;

public class MainBackListener implements View.OnClickListener{


    public final FIRE_MainActivity activity;

    public MainBackListener(FIRE_MainActivity fire_mainActivity) {
        this.activity=fire_mainActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();

    }
}
