package keyimport;

/** Told which character set the user chose to read a file with. */
public interface CharsetChooseListener {
    void onCharsetChosen(String charset);
}
