package unnamed;

/**
 * A category of the sticker screen; its id names its folder under assets/stickers.
 */
public class StickerCategory {
    /**
     * The same id is both the assets folder name and the label shown in the category row.
     */
    public final String id;

    public StickerCategory(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
