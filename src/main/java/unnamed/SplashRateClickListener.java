/*
 * Click listener for the splash screen's Rate button that calls FIRE_Splash.openMarketFor with the
 * splash activity it holds.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_Splash;

public class SplashRateClickListener implements View.OnClickListener {

    public final FIRE_Splash splash;

    public SplashRateClickListener(FIRE_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        FIRE_Splash.openMarketFor(this.splash);
    }
}
