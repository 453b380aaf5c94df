/*
 * Fills in the SSH settings a host or group inherits by walking from a group up through its parent
 * ids, reading each group's SSH config by local id. prepareHost changes a host's own SshProperties
 * in place, filling only the port, colour scheme and charset. getGroupSshProperties builds a fresh
 * SshProperties for a group and records which group supplied each value. Both walks visit nearer
 * groups first, so a farther group only fills what is still null. Each walk stops at a group with
 * no parent, at a parent id that finds no row, or after 64 groups.
 */
package app.groups;

import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.ValueData;

import app.di.RepositoryProvider;

/**
 * Hosts take the SSH settings they leave empty (port, color scheme, charset) from their group,
 * and a group from its parent groups: the nearest group that sets a value wins.
 */
public final class HostUtils {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private HostUtils() {
    }

    /**
     * A host without SshProperties is returned untouched, and its own non-null values are never
     * overwritten.
     */
    public static void prepareHost(Host host) {
        SshProperties properties = host.getSshProperties();
        if (properties == null) {
            return;
        }
        GroupDBModel group = host.getGroup();
        int depth = 0;
        // depth is compared before it is incremented, so at most 64 groups are read. A loop in
        // parent ids therefore ends instead of running forever.
        while (group != null && depth++ < 64) {
            Long configId = group.getSshConfigId();
            // A group with no config id, or whose config is not found, adds nothing, but the walk
            // still moves on to its parent.
            SshRemoteConfigDBModel config = configId != null
                    ? RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemByLocalId(configId)
                    : null;
            if (config != null) {
                // A nearer group's null value leaves the setting open for farther groups. For
                // example, with the host port null, the group port null and the parent port 2222,
                // the host ends with 2222.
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

    /**
     * The SSH settings a host in the group inherits: for each setting, the value of the nearest
     * of the group and its parents that sets it, with that group's title (the ...Data fields).
     * The identity carries where its username, password and key come from.
     */
    public static SshProperties getGroupSshProperties(Long groupId) {
        SshProperties properties = new SshProperties();
        RepositoryProvider repositories = RepositoryProvider.getInstance();
        // A null or unknown groupId skips the loop and returns the freshly constructed properties.
        GroupDBModel group = groupId != null ? repositories.getGroupDBAdapter().getItemByLocalId(groupId) : null;
        int depth = 0;
        while (group != null && depth++ < 64) {
            String title = group.getTitle();
            Long configId = group.getSshConfigId();
            SshRemoteConfigDBModel config = configId != null
                    ? repositories.getSshConfigDBAdapter().getItemByLocalId(configId)
                    : null;
            if (config != null) {
                // The config's value must also be non-null, so each ValueData names the group that
                // actually set it.
                if (properties.getPort() == null && config.getPort() != null) {
                    properties.setPort(config.getPort());
                    properties.setPortInheritanceData(new ValueData<>(config.getPort(), title));
                }
                if (properties.getColorScheme() == null && config.getColorScheme() != null) {
                    properties.setColorScheme(config.getColorScheme());
                    properties.setColorSchemeData(new ValueData<>(config.getColorScheme(), title));
                }
                if (properties.getCharset() == null && config.getCharset() != null) {
                    properties.setCharset(config.getCharset());
                    properties.setCharsetData(new ValueData<>(config.getCharset(), title));
                }
                // The mosh flag is taken together with the command from the same group. A group
                // that turns mosh on without a command contributes nothing.
                if (properties.getMoshServerCommand() == null && config.getMoshServerCommand() != null) {
                    properties.setMoshServerCommand(config.getMoshServerCommand());
                    properties.setUseMosh(Boolean.TRUE.equals(config.isUseMosh()));
                    properties.setMoshServerCommandData(new ValueData<>(config.getMoshServerCommand(), title));
                }
                // This can only turn forwarding on. A nearer group's false does not block a
                // farther group's true, and the title recorded is the nearest group with true.
                if (!properties.isUseAgentForwarding() && Boolean.TRUE.equals(config.isUseAgentForwarding())) {
                    properties.setUseAgentForwarding(true);
                    properties.setUseAgentForwardingData(new ValueData<>(Boolean.TRUE, title));
                }
                // If the identity id finds no identity, the search continues to the parent groups.
                if (properties.getIdentity() == null && config.getIdentityId() != null) {
                    Identity identity = repositories.getIdentityDBAdapter().getApplicationModel(config.getIdentityId());
                    if (identity != null) {
                        identity.setUsernameData(new ValueData<>(identity.getUsername(), title));
                        identity.setPasswordData(new ValueData<>(identity.getPassword(), title));
                        identity.setSshKeyData(new ValueData<>(identity.getSshKey(), title));
                        properties.setIdentity(identity);
                        properties.setIdentityData(new ValueData<>(identity, title));
                    }
                }
            }
            Long parentId = group.getParentGroupId();
            group = parentId != null ? repositories.getGroupDBAdapter().getItemByLocalId(parentId) : null;
        }
        return properties;
    }
}
