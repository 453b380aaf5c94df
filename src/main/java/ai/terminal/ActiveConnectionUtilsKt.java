/*
 * Chooses the text shown as a connection's name. A non-empty alias wins. Next, for a connection
 * with a URI, the name is a localized local-session label or the URI authority. For saved hosts
 * without a URI, it is the host name passed in. Otherwise it is an empty string, so the method
 * never returns null.
 */
package ai.terminal;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;

public abstract class ActiveConnectionUtilsKt {
    public static final String connectionDisplayName(ActiveConnection connection, String hostName) {
        Intrinsics.checkNotNullParameter(connection, "<this>");
        CharSequence alias = connection.getAlias();
        // The alias is read a second time below; if that read yields null, an empty string is
        // returned instead.
        if (alias != null && alias.length() != 0) {
            String aliasValue = connection.getAlias();
            if (aliasValue == null) {
                return "";
            }
            return aliasValue;
        }
        // A set host id matters only when there is no URI; with a URI, both branches give the same
        // result.
        if (connection.getHostId() != null) {
            URI uri = connection.getUri();
            if (uri != null) {
                if (connection.getType() == ConnectionType.local) {
                    String string = TermiusApplication.getInstance().getString(R.string.local_alias_hint);
                    Intrinsics.checkNotNull(string);
                    return string;
                }
                // A URI without an authority, such as one holding only a path, fails the null
                // check below instead of returning a name.
                String authority = uri.getAuthority();
                Intrinsics.checkNotNull(authority);
                return authority;
            }
            // Saved hosts without a URI fall back to the supplied host name
            if (hostName == null) {
                return "";
            }
            return hostName;
        }
        URI uri = connection.getUri();
        if (uri != null) {
            if (connection.getType() == ConnectionType.local) {
                String string = TermiusApplication.getInstance().getString(R.string.local_alias_hint);
                Intrinsics.checkNotNull(string);
                return string;
            }
            String authority = uri.getAuthority();
            Intrinsics.checkNotNull(authority);
            return authority;
        }
        // For example, no alias, no host id and no URI gives an empty string, even when a host
        // name is supplied.
        return "";
    }
}
