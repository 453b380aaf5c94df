/*
 * Single-method callback that reports a new integer index.
 */
package app.util.callbacks;

public interface IndexCallback {

    void onIndexChanged(int index);
}
