/*
 * Moves from the splash screen to FIRE_MyCreationActivity once an ad is out of the way. The
 * creation screen starts both when the ad is hidden and when it could not be shown, so the user
 * reaches it in either case. The displayed and clicked events do nothing.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_MyCreationActivity;
import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class SplashAdToCreationListener implements AdDisplayListener {

    public final FIRE_Splash splash;

    public SplashAdToCreationListener(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void adHidden(Ad ad) {
        this.splash.startActivity(new Intent(this.splash, FIRE_MyCreationActivity.class));
    }

    @Override
    public void adDisplayed(Ad ad) {
    }

    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        this.splash.startActivity(new Intent(this.splash, FIRE_MyCreationActivity.class));
    }
}
