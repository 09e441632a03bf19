package unnamed;

import com.ralladex.photo.frame.FirePhotoFrame.FIRE_activity.FIRE_EditActivity;

/**
 * The contrast bar: brightness and contrast are set together from both bars.
 */
public class ContrastSeekListener extends BrightnessSeekListener {
    /**
     * Shares the whole update with the brightness bar; nothing differs.
     */
    public ContrastSeekListener(FIRE_EditActivity activity) {
        super(activity);
    }
}
