/*
 * Maps a network service discovery result to an ActiveConnection ready to open. A missing address
 * or alias becomes an empty string, and the result's type string picks SSH or Telnet properties
 * carrying the discovered port. The connection is always marked with the quick-connect origin.
 */
package app.sessions;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds an ActiveConnection from an NSD host suggestion.
 * Supports SSH and Telnet.
 */
public final class NsdConnectionFactory {

    public final ActiveConnection toActiveConnection(NsdSearchResult hostSuggestion) {
        var address = hostSuggestion.getAddress();
        var hostname = address != null ? address : "";
        var suggestedAlias = hostSuggestion.getAlias();
        var alias = suggestedAlias != null ? suggestedAlias : "";
        var type = hostSuggestion.getType();

        // Stays null for any type other than exactly "ssh" or "telnet". Such a connection then
        // gets no config, only hostname, alias and origin.
        ConnectionRemoteProperties properties = null;

        if (Intrinsics.areEqual(type, "ssh")) {
            var ssh = new SshProperties();
            ssh.setPort(hostSuggestion.getPort());
            properties = ssh;
        } else if (Intrinsics.areEqual(type, "telnet")) {
            var telnet = new TelnetProperties();
            telnet.setPort(hostSuggestion.getPort());
            properties = telnet;
        }

        var connection = new ActiveConnection(hostname);

        // An empty alias, including one that was null, is not set, so the alias stays as the
        // ActiveConnection constructor left it.
        if (alias.length() > 0) {
            connection.setAlias(alias);
        }

        // These checks repeat the type decision made above; a null properties value matches
        // neither branch.
        if (properties instanceof SshProperties) {
            connection.setConfig(ConnectionType.ssh, properties);
        } else if (properties instanceof TelnetProperties) {
            connection.setConfig(ConnectionType.telnet, properties);
        }

        connection.setConnectionOrigin(Avo.ConnectionOrigin.QUICK_CONNECT);

        return connection;
    }
}
