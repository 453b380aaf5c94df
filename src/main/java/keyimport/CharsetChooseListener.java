package keyimport;

/**
 * Told which charset was picked in the charset list (null: none of its own, the inherited one
 * applies).
 */
public interface CharsetChooseListener {
    void onCharsetChosen(String charset);
}
