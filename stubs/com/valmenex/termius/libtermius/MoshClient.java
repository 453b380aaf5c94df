// Stand-in for the native libtermius library's Mosh client (not available, and no served package
// speaks Mosh's UDP protocol): every connection attempt fails with an error.
package com.valmenex.termius.libtermius;

/** A Mosh client; here it can only report that Mosh is not available. */
public class MoshClient {
    public static final int ERROR_NOT_AVAILABLE = 1;

    public interface IMoshOptions {
        void onConnect();

        void onData(byte[] data);

        void onDisconnect();

        void onError(int errno, int errType, String message);
    }

    public void connect(String host, String port, String key, IMoshOptions options) {
        options.onError(ERROR_NOT_AVAILABLE, 0, "Mosh is not available in this build");
    }

    public void write(byte[] data) {
    }

    public void resize(int columns, int rows) {
    }

    public void close() {
    }
}
