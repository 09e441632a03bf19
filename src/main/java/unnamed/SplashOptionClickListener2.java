package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;

/**
 * Same as the other option listener, but records option 1 as the pending action.
 */
public class SplashOptionClickListener2 implements View.OnClickListener {

    public final FIRE_Splash splash;

    public SplashOptionClickListener2(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        this.splash.pendingAdAction = 1;
        FIRE_Splash.checkPermissionsFromAd(this.splash);
    }
}
