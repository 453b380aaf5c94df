/*
 * Declares two parameterless callbacks, onLoad and onPause, for implementers.
 */
package sftp.model;

public interface StateCallbacks {
    void onLoad();

    void onPause();
}
