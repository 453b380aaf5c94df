package app.keychain

import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem
import com.server.auditor.ssh.client.models.Identity

/** A credential a host may use: an identity or a multi-key (KeyItemsLoader's items). */
sealed class KeychainItem {

    data class Item(
        val identity: Identity? = null,
        val multiKey: SshMultiKeyItem? = null,
    ) : KeychainItem()
}
