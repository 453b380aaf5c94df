package app.groups;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.SshProperties;

import app.di.RepositoryProvider;

/**
 * Hosts take the SSH settings they leave empty (port, color scheme, charset) from their group,
 * and a group from its parent groups: the nearest group that sets a value wins.
 */
public final class HostUtils {

    private HostUtils() {
    }

    public static void prepareHost(Host host) {
        SshProperties properties = host.getSshProperties();
        if (properties == null) {
            return;
        }
        GroupDBModel group = host.getGroup();
        int depth = 0;
        while (group != null && depth++ < 64) {
            Long configId = group.getSshConfigId();
            SshRemoteConfigDBModel config = configId != null
                    ? RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByLocalId(configId)
                    : null;
            if (config != null) {
                if (properties.getPort() == null) {
                    properties.setPort(config.getPort());
                }
                if (properties.getColorScheme() == null) {
                    properties.setColorScheme(config.getColorScheme());
                }
                if (properties.getCharset() == null) {
                    properties.setCharset(config.getCharset());
                }
            }
            Long parentId = group.getParentGroupId();
            group = parentId != null
                    ? RepositoryProvider.getInstance().getGroupDBAdapter().getItemByLocalId(parentId)
                    : null;
        }
    }
}
