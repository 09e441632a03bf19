/*
 * On click, sets the splash screen's pendingAdAction to 2 and then calls
 * FIRE_Splash.checkPermissionsFor. The value is set first so it is already in place when that
 * check runs.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;

public class SplashCreationClickListener implements View.OnClickListener {

    public final FIRE_Splash splash;

    public SplashCreationClickListener(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        this.splash.pendingAdAction = 2;
        FIRE_Splash.checkPermissionsFor(this.splash);
    }
}
