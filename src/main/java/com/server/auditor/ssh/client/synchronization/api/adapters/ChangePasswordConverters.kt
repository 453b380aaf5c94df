/*
 * Maps the personal vault's local rows to the entries of a password change. Each concrete
 * converter fixes a kind name in Converter and builds one content object from the row's fields.
 * Converter.toApiModel first filters the row by server id and vault, and only then calls content,
 * which serializes through json. The converters hold no state beyond their kind name, so one
 * instance can serve any number of rows in any order.
 */
package com.server.auditor.ssh.client.synchronization.api.adapters

import app.di.ServiceLocator
import com.server.auditor.ssh.client.database.models.GroupDBModel
import com.server.auditor.ssh.client.database.models.HostDBModel
import com.server.auditor.ssh.client.database.models.IdentityDBModel
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel
import com.server.auditor.ssh.client.database.models.ProxyDBModel
import com.server.auditor.ssh.client.database.models.RuleDBModel
import com.server.auditor.ssh.client.database.models.SnippetDBModel
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel
import com.server.auditor.ssh.client.database.models.SshKeyDBModel
import com.server.auditor.ssh.client.database.models.SyncableModel
import com.server.auditor.ssh.client.database.models.TagDBModel
import com.server.auditor.ssh.client.synchronization.api.models.changepassword.EntityChangePasswordModel
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.group.GroupContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.host.HostContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.identity.IdentityContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.knownhost.KnownHostContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.PackageContent
import com.server.auditor.ssh.client.synchronization.api.newcrypto.content.snippet.SnippetContent
import com.server.auditor.ssh.client.synchronization.merge.ProxyContent
import com.server.auditor.ssh.client.synchronization.merge.RuleContent
import com.server.auditor.ssh.client.synchronization.merge.SshCertificateContent
import com.server.auditor.ssh.client.synchronization.merge.SshKeyContent
import com.server.auditor.ssh.client.synchronization.merge.TagContent
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.serialization.KSerializer

/**
 * Turns the personal vault's local rows into the objects a password change sends: the row's kind
 * and remote id with its content as plain JSON, the same content a bulk sync sends (the cryptor
 * encrypts it afterwards). Rows the service has not seen yet, and rows of other vaults (their own
 * keys don't change with the password), give null.
 */
object ChangePasswordConverters {

    /**
     * A one-row mapping that may yield nothing. Converter below fixes the output to
     * EntityChangePasswordModel.
     */
    interface ConverterToApi<IN, OUT> {
        fun toApiModel(model: IN): OUT?
    }

    /**
     * type goes unchanged into each entry as its kind name, e.g. "host_set" for every
     * HostConverter entry.
     */
    abstract class Converter<IN : SyncableModel>(private val type: String) : ConverterToApi<IN, EntityChangePasswordModel> {
        /**
         * Called only after toApiModel's filters pass, so an override may assume the row has a
         * server id and belongs to the personal vault.
         */
        protected abstract fun content(model: IN): String

        /**
         * Encodes with ServiceLocator.jsonSerializer, so every converter shares the application's
         * JSON settings instead of having its own.
         */
        protected fun <C> json(serializer: KSerializer<C>, content: C): String =
            ServiceLocator.jsonSerializer.encodeToString(serializer, content)

        override fun toApiModel(model: IN): EntityChangePasswordModel? {
            // An id of 0 or below means the service has no copy yet. For example, a row with
            // idOnServer 0 gives null and is left out of the change.
            if (model.idOnServer <= 0) return null
            // A null vaultKeyId passes just as the personal one does. Only rows tagged with some
            // other vault's key are dropped.
            if (model.vaultKeyId != null && model.vaultKeyId != VaultKeyId.personal()) return null
            // The content is plain JSON at this point; nothing here encrypts it.
            return EntityChangePasswordModel(type, model.idOnServer, content(model))
        }
    }

    class SshKeyConverter : Converter<SshKeyDBModel>("sshkeycrypt_set") {
        /**
         * A missing label becomes an empty string. The passphrase, both keys and the key type are
         * passed as the row holds them.
         */
        override fun content(model: SshKeyDBModel) = json(
            SshKeyContent.serializer(), SshKeyContent(model.label ?: "", model.passphrase, model.privateKey, model.publicKey, model.keyType)
        )
    }

    class SshCertificateConverter : Converter<SshCertificateDBModel>("sshcertificate_set") {
        override fun content(model: SshCertificateDBModel) = json(SshCertificateContent.serializer(), SshCertificateContent(model.material))
    }

    class IdentityConverter : Converter<IdentityDBModel>("identity_set") {
        /**
         * Only the title gets an empty-string default. Username, password and visibility go
         * through as stored.
         */
        override fun content(model: IdentityDBModel) = json(
            IdentityContent.serializer, IdentityContent(model.username, model.password, model.isVisible, model.title ?: "")
        )
    }

    class HostConverter : Converter<HostDBModel>("host_set") {
        /**
         * Missing title, address and OS name become empty strings, and a missing backspace type
         * becomes "default". interactionDate passes unchanged.
         */
        override fun content(model: HostDBModel) = json(
            HostContent.serializer,
            HostContent(model.title ?: "", model.address ?: "", model.osName ?: "", model.backspaceType ?: "default", model.interactionDate),
        )
    }

    class RuleConverter : Converter<RuleDBModel>("pfrule_set") {
        /**
         * Every rule field is passed as stored, with no defaults applied.
         */
        override fun content(model: RuleDBModel) = json(
            RuleContent.serializer(), RuleContent(model.type, model.boundAddress, model.localPort, model.host, model.remotePort, model.label)
        )
    }

    class GroupConverter : Converter<GroupDBModel>("group_set") {
        override fun content(model: GroupDBModel) = json(GroupContent.serializer, GroupContent(model.title ?: ""))
    }

    class TagConverter : Converter<TagDBModel>("tag_set") {
        override fun content(model: TagDBModel) = json(TagContent.serializer(), TagContent(model.title ?: ""))
    }

    class SnippetConverter : Converter<SnippetDBModel>("snippet_set") {
        /**
         * Null title, expression and script structure become empty strings. The fourth argument is
         * always 1 here, whatever the row holds.
         */
        override fun content(model: SnippetDBModel) = json(
            SnippetContent.serializer,
            SnippetContent(model.title ?: "", model.expression ?: "", model.isCloseAfterRun, 1, model.scriptStructure ?: ""),
        )
    }

    class KnownHostConverter : Converter<KnownHostsDBModel>("knownhost_set") {
        /**
         * A missing hostname or public key becomes an empty string.
         */
        override fun content(model: KnownHostsDBModel) = json(
            KnownHostContent.serializer, KnownHostContent(model.hostname ?: "", model.publicKey ?: "")
        )
    }

    class ProxyConverter : Converter<ProxyDBModel>("proxycommand_set") {
        /**
         * Type, host and port pass unchanged.
         */
        override fun content(model: ProxyDBModel) = json(ProxyContent.serializer(), ProxyContent(model.type, model.host, model.port))
    }

    class PackageConverter : Converter<SnippetPackageDBModel>("package_set") {
        /**
         * A missing label becomes an empty string.
         */
        override fun content(model: SnippetPackageDBModel) = json(PackageContent.serializer(), PackageContent(model.label ?: ""))
    }
}
