/*
 * Builds mosh, ssh and telnet URIs from host, user and port, and checks SSH hosts and users by
 * trying to build a URI from them. Every builder funnels into one private method. That method
 * returns null instead of throwing when the host is empty, when URI rejects the parts, or when the
 * result has no host.
 */
package app.helpers;

import android.text.TextUtils;

import java.net.URI;
import java.net.URISyntaxException;

import timber.log.Timber;

public abstract class UriFactory {
    public static URI buildMoshUri(String host, String user, Integer port) {
        return buildUri("mosh", host, user, port, 22);
    }

    /**
     * The argument order here is user first, then host, unlike the mosh and telnet builders.
     */
    public static URI buildSshUri(String user, String host, Integer port) {
        return buildUri("ssh", host, user, port, 22);
    }

    public static URI buildTelnetUri(String host, String user, Integer port) {
        return buildUri("telnet", host, user, port, 23);
    }

    /**
     * A host counts as valid when a URI built with user root and port 22 keeps a non-empty host.
     */
    public static boolean isValidSshHost(String host) {
        URI uri = buildSshUri("root", host, 22);
        return uri != null && !TextUtils.isEmpty(uri.getHost());
    }

    /**
     * A URI without user info passes the user check, because a null user is left out of the built
     * URI.
     */
    public static boolean isValidSshUri(URI uri) {
        return isValidSshHost(uri.getHost()) && isValidSshUser(uri.getUserInfo());
    }

    /**
     * Checks the user by building against localhost; a user the URI constructor rejects makes this
     * false.
     */
    public static boolean isValidSshUser(String user) {
        URI uri = buildSshUri(user, "localhost", 22);
        return uri != null && !TextUtils.isEmpty(uri.getHost());
    }

    private static URI buildUri(String scheme, String host, String user, Integer port, int defaultPort) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        // A missing or zero port takes the scheme default; for example a telnet URI with port 0
        // gets 23.
        if (port == null || port.intValue() == 0) {
            port = Integer.valueOf(defaultPort);
        }
        try {
            String userInfo = null;
            if (!TextUtils.isEmpty(user)) {
                // Passed as it is: the URI constructor percent-encodes the user itself, so '@', ' '
                // and similar characters cannot break the authority.
                userInfo = user;
            }
            URI uri = new URI(scheme, userInfo, host, port.intValue(), null, null, null);
            if (!TextUtils.isEmpty(uri.getHost())) {
                return uri;
            }
            Timber.d("makeUri() called with: host = [%s], port = [%d]", host, port);
            Timber.e("uri.getHost() is empty!");
            return null;
        } catch (URISyntaxException e) {
            return null;
        }
    }
}
