package unnamed;

/**
 * Counts the characters typed into a bubble.
 */
public class CharCounter {
    public static long count(CharSequence text) {
        // Counts code points, so an emoji made of a surrogate pair counts as one.
        return Character.codePointCount(text, 0, text.length());
    }
}
