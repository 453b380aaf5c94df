/*
 * Turns a free-text quick-connect string into an ActiveConnection and wraps it in a
 * QuickConnectResult. parse trims the input and passes it to resolveUri. resolveUri puts a scheme
 * in front, rewrites a -p port option, and for telnet input can fall back to a command-line
 * parser. buildActiveConnection then creates the protocol properties from the URI's scheme, user
 * info and port. Blank input, or a URI with no host, gives an unsuccessful result, and an
 * exception while building is reported with its message.
 */
package app.beltetec;

import android.text.TextUtils;

import app.helpers.UriFactory;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.ui.connections.data.QuickConnectResult;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.net.URI;
import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class QuickConnectParser {

    /**
     * Only these three words count as a leading command. Any other input gets the placeholder
     * scheme none, which later makes buildActiveConnection set up both SSH and telnet.
     */
    private static final String[] SUPPORTED_SCHEMES = new String[]{"ssh", "mosh", "telnet"};

    public QuickConnectParser() {
    }

    /**
     * Any exception thrown while building the connection is caught here and its message is added
     * to the error text instead of reaching the caller.
     */
    public final QuickConnectResult parse(String input) {
        if (StringsKt.isBlank(input)) {
            return new QuickConnectResult(false, null, null, 6, null);
        }
        // The input must be trimmed first because prefixScheme looks for a scheme word and a space
        // at the very start of the string.
        URI resolvedUri = resolveUri(StringsKt.trim(input).toString());
        if (resolvedUri == null || TextUtils.isEmpty(resolvedUri.getHost())) {
            return new QuickConnectResult(false, null, null, 6, null);
        }
        try {
            ActiveConnection activeConnection = buildActiveConnection(resolvedUri);
            return new QuickConnectResult(true, activeConnection, null, 4, null);
        } catch (Exception e) {
            return new QuickConnectResult(false, null, "Invalid connection format: " + e.getMessage(), 2, null);
        }
    }

    private final URI resolveUri(String input) {
        String schemePrefixed = prefixScheme(input);
        URI uri = parseUri(schemePrefixed);
        // Fall back to parsing a telnet command line when the URI form is unusable
        if (uri == null || TextUtils.isEmpty(uri.getHost()) || StringsKt.contains((CharSequence) uri.toString(), (CharSequence) " ", false) || !UriFactory.isValidSshUri(uri)) {
            // Only input that starts with the word telnet reaches the command-line parser, and
            // that parser gets the input without the added scheme.
            if (StringsKt.startsWith(schemePrefixed, "telnet", false)) {
                uri = parseTelnetCommand(input);
            }
        }
        // If the telnet parse also fails, or the URI still has no host, null tells the caller to
        // report failure.
        if (uri == null || TextUtils.isEmpty(uri.getHost())) {
            return null;
        }
        return uri;
    }

    private final URI parseUri(String input) {
        try {
            return URI.create(StringsKt.trim((CharSequence) new Regex(" -p ?").replace(input, ":")).toString());
        } catch (Exception ignored) {
            return null;
        }
    }

    private final String prefixScheme(String input) {
        String[] strArr = SUPPORTED_SCHEMES;
        int length = strArr.length;
        int i = 0;
        while (i < length) {
            if (StringsKt.startsWith(input, padWithSpace(strArr[i]), false)) {
                return new Regex("\\s+").replaceFirst(input, "://");
            }
            i++;
        }
        return "none://" + input;
    }

    private final String padWithSpace(String scheme) {
        return scheme + " ";
    }

    private final URI parseTelnetCommand(String input) {
        try {
            // The first part is the telnet word itself. Two parts give a host with port 23 and
            // three give a host and port. Four parts must be -l user host, and five must be -l
            // user host port; any other count, or a missing -l, gives null.
            List<String> parts = new Regex("\\s+").split(input, 0);
            int size = parts.size();
            if (size == 2) {
                return UriFactory.buildTelnetUri(parts.get(1), null, 23);
            }
            if (size == 3) {
                // A port that is not a number makes parseInt throw, and the catch below turns that
                // into null.
                return UriFactory.buildTelnetUri(parts.get(1), null, Integer.parseInt(parts.get(2)));
            }
            if (size == 4) {
                if (!Objects.equals(StringsKt.trim((CharSequence) parts.get(1)).toString(), "-l")) {
                    return null;
                }
                return UriFactory.buildTelnetUri(parts.get(3), parts.get(2), 23);
            }
            if (size != 5) {
                return null;
            }
            if (!Objects.equals(StringsKt.trim((CharSequence) parts.get(1)).toString(), "-l")) {
                return null;
            }
            return UriFactory.buildTelnetUri(parts.get(3), parts.get(2), Integer.parseInt(parts.get(4)));
        } catch (Exception ignored) {
            return null;
        }
    }

    private final ActiveConnection buildActiveConnection(URI uri) {
        int port = resolvePort(uri);
        // If the URI has user info, it becomes a new Identity with only its first argument set,
        // and every properties object below shares that Identity.
        ActiveConnection activeConnection = new ActiveConnection(uri.getHost());
        Identity identity = null;
        if (uri.getUserInfo() != null) {
            identity = new Identity(uri.getUserInfo(), null, null, false);
        }

        String scheme = uri.getScheme();
        ConnectionRemoteProperties createByUriSchema = null;
        if (scheme != null) {
            // The hash switch plus the equals check selects one of the three schemes. The
            // placeholder none, or any other scheme, leaves the properties null.
            switch (scheme.hashCode()) {
                case -877383774: if (scheme.equals("telnet")) {
                    createByUriSchema = new TelnetProperties();
                }
                break;
                case 114184: if (scheme.equals("ssh")) {
                    createByUriSchema = new SshProperties();
                }
                break;
                case 3357559: if (scheme.equals("mosh")) {
                    SshProperties sshProperties = new SshProperties();
                    createByUriSchema = sshProperties;
                    sshProperties.setUseMosh(true);
                }
                break;
            }
        }

        if (createByUriSchema != null) {
            createByUriSchema.setPort(port);
            createByUriSchema.setIdentity(identity);
            // Mosh is stored under the ssh type with useMosh set, along with default telnet
            // properties. Plain ssh and telnet are stored under the type looked up from the scheme
            // name.
            if (Objects.equals(uri.getScheme(), "mosh")) {
                activeConnection.setConfig(ConnectionType.ssh, createByUriSchema);
                activeConnection.setConfig(ConnectionType.telnet, new TelnetProperties());
            } else {
                ConnectionType connectionType = ConnectionType.getConnectionType(uri.getScheme());
                activeConnection.setConfig(connectionType, createByUriSchema);
            }
        } else {
            // With no known scheme, both SSH and telnet configs are filled. For none, resolvePort
            // would return 23, so the explicit URI port is checked again to give SSH port 22 when
            // the user typed no port.
            SshProperties sshPropsReal = new SshProperties();
            sshPropsReal.setUseMosh(false);
            // A typed port stands for whichever type the user then picks; else each type's default.
            sshPropsReal.setPort(uri.getPort() > 0 ? port : 22);
            sshPropsReal.setIdentity(identity);
            activeConnection.setConfig(ConnectionType.ssh, sshPropsReal);

            TelnetProperties telnetPropsReal = new TelnetProperties();
            telnetPropsReal.setPort(uri.getPort() > 0 ? port : 23);
            telnetPropsReal.setIdentity(identity);
            activeConnection.setConfig(ConnectionType.telnet, telnetPropsReal);
        }

        activeConnection.setConnectionOrigin(Avo.ConnectionOrigin.QUICK_CONNECT);
        return activeConnection;
    }

    private final int resolvePort(URI uri) {
        String scheme = uri.getScheme();
        int i = (Objects.equals(scheme, "ssh") || Objects.equals(scheme, "mosh")) ? 22 : 23;
        if (uri.getPort() > 0) {
            return uri.getPort();
        }
        return i;
    }
}
