package unnamed;

/**
 * State shared between the editor's screens and results.
 */
public class AppState {
    /** 100 while a crop started for an image sticker is pending, else 0. */
    public static int cropForSticker;
    /** 100 when the next image sticker takes the cropped bitmap, else 0. */
    public static int useCroppedSticker;
    /**
     * The share screen decodes this path and passes it to the media scanner.
     */
    public static String savedImagePath;
}
