package app.helpers;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Holds the fixed URI used for local sessions.
 */
public abstract class LocalUriHolder {
    private static URI LOCAL_URI;

    static {
        try {
            LOCAL_URI = new URI("local://user@local");
        } catch (URISyntaxException e) {
            // If the literal failed to parse, getLocalUri would return null.
            e.printStackTrace();
        }
    }

    public static URI getLocalUri() {
        return LOCAL_URI;
    }
}
