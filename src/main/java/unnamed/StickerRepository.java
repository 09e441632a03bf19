/*
 * getCategories returns a fixed list of two category ids. getStickers lists a category's asset
 * folder, sorts the names and decodes each file into a bitmap. An IOException stops loading and
 * returns the bitmaps read so far, which may be none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sticker categories and their images, read from assets/stickers/(category id)/.
 */
public class StickerRepository {

    public static List<StickerCategory> getCategories() {
        return Arrays.asList(new StickerCategory("round"), new StickerCategory("square"));
    }

    public static ArrayList<Bitmap> getStickers(Context context, String categoryId) {
        ArrayList<Bitmap> stickers = new ArrayList<Bitmap>();
        try {
            String[] names = context.getAssets().list("stickers/" + categoryId);
            // Sorting fixes the order, so a.png always comes before b.png and grid positions
            // follow file names.
            Arrays.sort(names);
            for (String name : names) {
                InputStream input = context.getAssets().open("stickers/" + categoryId + "/" + name);
                // A file that does not decode adds a null entry, which shifts no later positions.
                stickers.add(BitmapFactory.decodeStream(input));
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickers;
    }
}
