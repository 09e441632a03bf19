package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;

/**
 * Same as the My Creation listener, but records option 1, the frame grid, as the pending action.
 */
public class SplashStartClickListener implements View.OnClickListener {

    public final FIRE_Splash splash;

    public SplashStartClickListener(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        this.splash.pendingAdAction = 1;
        FIRE_Splash.checkPermissionsFor(this.splash);
    }
}
