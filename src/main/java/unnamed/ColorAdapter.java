package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A swatch for each colour of the text colour list.
 */
public class ColorAdapter extends StickerAdapter {

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        super(context, colors);
    }

    @Override
    public void bind(ImageView image, int color) {
        // Each swatch is a plain fill of the colour int, which is ARGB.
        image.setImageDrawable(new ColorDrawable(color));
    }
}
