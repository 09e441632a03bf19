/*
 * Builds android ColorMatrix values and sets them as an ImageView's colour filter. applyEffect0
 * clears the filter; effects 1 to 18 each build one matrix from saturation, per-channel scaling,
 * hue rotation about a colour axis, or a literal negative matrix. Each call replaces the view's
 * earlier filter instead of stacking on it.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The photo effects: each colours an image view through its own colour matrix; effect 0 is none.
 */
public class EffectFilters {

    public static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grey, 1 leaves colours unchanged, and values above 1 strengthen them.
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** Turns the colours about the red (0), green (1) or blue (2) axis. */
    public static ColorMatrix rotation(int axis, float degrees) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setRotate(axis, degrees);
        return matrix;
    }

    public static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha scale is fixed at 1, so transparency is kept.
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    public static void applyEffect0(ImageView view) {
        view.clearColorFilter();
    }

    /** Black and white. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        ColorMatrix matrix = saturation(0);
        // postConcat applies the tint after desaturating, so a grey of 100 becomes red 110, green
        // 90, blue 70.
        matrix.postConcat(scale(1.1f, 0.9f, 0.7f));
        apply(view, matrix);
    }

    /** Negative. */
    public static void applyEffect3(ImageView view) {
        // Each colour channel becomes 255 minus itself, so red 200 becomes 55; alpha passes
        // through.
        apply(view, new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0}));
    }

    /** Vivid. */
    public static void applyEffect4(ImageView view) {
        apply(view, saturation(2));
    }

    /** Faded. */
    public static void applyEffect5(ImageView view) {
        apply(view, saturation(0.4f));
    }

    public static void applyEffect6(ImageView view) {
        // Effects 6 to 10 turn hue by 90 degrees about red, green or blue, then by 180 degrees
        // about green and blue.
        apply(view, rotation(0, 90));
    }

    public static void applyEffect7(ImageView view) {
        apply(view, rotation(1, 90));
    }

    public static void applyEffect8(ImageView view) {
        apply(view, rotation(2, 90));
    }

    public static void applyEffect9(ImageView view) {
        apply(view, rotation(1, 180));
    }

    public static void applyEffect10(ImageView view) {
        apply(view, rotation(2, 180));
    }

    /** Warm. */
    public static void applyEffect11(ImageView view) {
        apply(view, scale(1.2f, 1f, 0.8f));
    }

    /** Cool. */
    public static void applyEffect12(ImageView view) {
        apply(view, scale(0.8f, 1f, 1.2f));
    }

    /** Green tint. */
    public static void applyEffect13(ImageView view) {
        apply(view, scale(0.8f, 1.2f, 0.8f));
    }

    /** Magenta tint. */
    public static void applyEffect14(ImageView view) {
        apply(view, scale(1.2f, 0.8f, 1.2f));
    }

    /** Darker. */
    public static void applyEffect15(ImageView view) {
        apply(view, scale(0.6f, 0.6f, 0.6f));
    }

    /** Brighter. */
    public static void applyEffect16(ImageView view) {
        // Results are clamped to 255, so a channel of 200 scaled to 280 shows as 255.
        apply(view, scale(1.4f, 1.4f, 1.4f));
    }

    /** Red only. */
    public static void applyEffect17(ImageView view) {
        // Zero scales drop green and blue, leaving only red; effect 18 keeps only blue the same
        // way.
        apply(view, scale(1f, 0f, 0f));
    }

    /** Blue only. */
    public static void applyEffect18(ImageView view) {
        apply(view, scale(0f, 0f, 1f));
    }
}
