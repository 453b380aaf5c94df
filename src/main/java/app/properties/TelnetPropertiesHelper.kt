package app.properties

import app.di.RepositoryProvider
import com.server.auditor.ssh.client.models.properties.TelnetProperties
import com.server.auditor.ssh.client.models.properties.ValueData

/** The Telnet settings a group passes to its hosts, from the group and then its parents. */
object TelnetPropertiesHelper {

    /**
     * For each setting, the value of the nearest of the group and its parents that sets it, with
     * that group's title (port: [TelnetProperties.portInheritanceData]).
     */
    @JvmStatic
    fun getGroupProperties(groupId: Long): TelnetProperties {
        val properties = TelnetProperties()
        val repositories = RepositoryProvider.getInstance()
        var group = repositories.getGroupDBAdapter().getItemByLocalId(groupId)
        var depth = 0
        while (group != null && depth++ < 64) {
            val config = group.telnetConfigId?.let { repositories.getTelnetConfigDBAdapter().getItemByLocalId(it) }
            if (config != null) {
                if (properties.port == null && config.port != null) {
                    properties.port = config.port
                    properties.portInheritanceData = ValueData(config.port, group.title)
                }
                if (properties.colorScheme == null) properties.colorScheme = config.colorScheme
                if (properties.charset == null) properties.charset = config.charset
                if (properties.identity == null) {
                    properties.identity = config.identityId?.let { repositories.getIdentityDBAdapter().getApplicationModel(it) }
                        ?.also {
                            it.usernameData = ValueData(it.username, group.title)
                            it.passwordData = ValueData(it.password, group.title)
                            properties.identityData = ValueData(it, group.title)
                        }
                }
            }
            group = group.parentGroupId?.let { repositories.getGroupDBAdapter().getItemByLocalId(it) }
        }
        return properties
    }
}
