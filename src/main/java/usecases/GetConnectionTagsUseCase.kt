package usecases

import android.content.Context
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.database.models.TagHostDBModel
import com.server.auditor.ssh.client.models.BaseConnection
import com.server.auditor.ssh.client.models.connections.ConnectionType

/**
 * The subtitle of a host row: the protocols the host is set up for ("ssh" or "mosh", "telnet",
 * "local", "serial"), then the titles of the tags linked to the host, joined by ", ". The callers
 * name the call getConnectionTags, execute or getHostTag; all answer the same.
 */
class GetConnectionTagsUseCase {

    @Suppress("UNUSED_PARAMETER")
    fun getConnectionTags(
        context: Context,
        connection: BaseConnection,
        tags: List<TagDBModel>?,
        tagHosts: List<TagHostDBModel>?,
    ): String {
        val parts = mutableListOf<String>()
        parts.addAll(protocolsOf(connection))
        val hostId = connection.hostId ?: connection.id
        val tagIds = tagHosts.orEmpty().filter { it.hostId == hostId }.map { it.tagId }.toSet()
        tags.orEmpty()
            .filter { it.idInDatabase in tagIds }
            .mapNotNull { it.title?.takeIf(String::isNotBlank) }
            .forEach(parts::add)
        return parts.joinToString(", ")
    }

    fun execute(
        context: Context,
        connection: BaseConnection,
        tags: List<TagDBModel>?,
        tagHosts: List<TagHostDBModel>?,
    ): String = getConnectionTags(context, connection, tags, tagHosts)

    fun getHostTag(
        context: Context,
        connection: BaseConnection,
        tags: List<TagDBModel>?,
        tagHosts: List<TagHostDBModel>?,
    ): String = getConnectionTags(context, connection, tags, tagHosts)

    fun buildDescription(
        context: Context,
        connection: BaseConnection,
        tagHosts: List<TagHostDBModel>?,
        tags: List<TagDBModel>?,
    ): String = getConnectionTags(context, connection, tags, tagHosts)

    private fun protocolsOf(connection: BaseConnection): List<String> = when (connection.type) {
        ConnectionType.local -> listOf("local")
        ConnectionType.serial -> listOf("serial")
        else -> buildList {
            connection.sshProperties?.let { add(if (it.isUseMosh) "mosh" else "ssh") }
            if (connection.telnetProperties != null) add("telnet")
        }
    }
}
