package unnamed;

import com.ralladex.photo.frame.FirePhotoFrame.R;

/**
 * The frames: the grid shows IMAGE_IDS and sends the tapped index as "data"; the editor puts
 * frameResIds[index] over the photo.
 */
public class AppConstants {
    public static int[] IMAGE_IDS = new int[]{
            R.drawable.fire_fra1, R.drawable.fire_fra2, R.drawable.fire_fra3, R.drawable.fire_fra4,
            R.drawable.fire_fra5, R.drawable.fire_fra6, R.drawable.fire_fra7, R.drawable.fire_fra8,
            R.drawable.fire_fra9, R.drawable.fire_fra10, R.drawable.fire_fra11, R.drawable.fire_fra12
    };

    /**
     * The same array, not a copy, so a grid index always names the same frame here.
     */
    public static int[] frameResIds = IMAGE_IDS;
}
