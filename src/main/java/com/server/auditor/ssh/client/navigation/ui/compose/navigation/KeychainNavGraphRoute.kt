/*
 * Declares the keychain graph's typed routes, whose properties become its navigation arguments.
 * Strings, numbers and booleans need no extra mapping, but VaultKeyId is an app type. Every route
 * holding a VaultKeyId therefore exposes the file-private vaultKeyIdTypeMap as its companion
 * typeMap, which is handed over when its destination is registered. All routes are Parcelable as
 * well as serializable, so a route can also sit in a Bundle or saved state as one value.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import androidx.navigation.NavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The destinations of the keychain screen's graph: the list, and the editors, generators, paste
 * screens and pickers of its detail pane. A vault key id travels as JSON (see [JsonNavType]).
 */
@Serializable
sealed interface KeychainNavGraphRoute : Parcelable {

    @Serializable
    @Parcelize
    data object KeychainRoute : KeychainNavGraphRoute

    /**
     * Nullable id and funnelId become nullable arguments, while the key material and certificate
     * travel in the route as plain strings.
     */
    @Serializable
    @Parcelize
    data class EditSshKeyRoute(
        val id: Long?,
        val action: String,
        val label: String,
        val passphrase: String,
        val privateKey: String,
        val publicKey: String,
        val certificate: String,
        val vaultKeyId: VaultKeyId,
        val funnelId: String?,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            /**
             * Without this map the VaultKeyId argument could not be written to or read from the
             * route.
             */
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class PasteSshKeyRoute(
        val encodedPrivateKey: String,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        /** The route string is URL-encoded by navigation, so the key arrives as it was given. */
        val privateKey: String get() = encodedPrivateKey
    }

    @Serializable
    @Parcelize
    data class PasteSshCertificateRoute(
        val encodedCertificate: String,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        /**
         * Passes the text through unchanged, like privateKey in PasteSshKeyRoute.
         */
        val certificate: String get() = encodedCertificate
    }

    @Serializable
    @Parcelize
    data class GenerateSshKeyRoute(
        val funnelId: String?,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    /**
     * Takes the same arguments as GenerateSshKeyRoute, so each generator route uses the same map.
     */
    @Serializable
    @Parcelize
    data class GenerateFidoKeyRoute(
        val funnelId: String?,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class GenerateBiometricKeyRoute(
        val funnelId: String?,
        val vaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    /**
     * Carries no VaultKeyId, so it needs no type map; certificate may be null.
     */
    @Serializable
    @Parcelize
    data class EditBiometricKeyRoute(
        val id: Long?,
        val label: String,
        val publicKey: String,
        val dateTime: String,
        val certificate: String?,
        val funnelId: String?,
        val isFromPicker: Boolean,
    ) : KeychainNavGraphRoute

    /**
     * Defaults make id and isFromPicker optional, so a caller may pass only targetVaultKeyId.
     */
    @Serializable
    @Parcelize
    data class EditIdentityRoute(
        val id: Long? = null,
        val targetVaultKeyId: VaultKeyId,
        val isFromPicker: Boolean = false,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class EditMultiKeyRoute(
        val id: Long,
        val name: String?,
        val username: String?,
        val type: String?,
        val vaultKeyId: VaultKeyId,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    /**
     * Picks a host to export the key [id] to, or (attach-only) a key holder for the key
     * [sshKeyAttachOnlyId].
     */
    @Serializable
    @Parcelize
    data class KeyHostSelectorRoute(
        val sshKeyAttachOnlyId: Long? = null,
        val id: Long? = null,
        val sshKeyAttachOnlyVaultKeyId: VaultKeyId = VaultKeyId.defaultKeyId(),
        val sshKeyAttachOnlyIsBiometric: Boolean = false,
    ) : KeychainNavGraphRoute {
        companion object {
            /**
             * The map also covers the default VaultKeyId that is used when a caller leaves
             * sshKeyAttachOnlyVaultKeyId out.
             */
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    /**
     * Carries only ids, so it needs no type map.
     */
    @Serializable
    @Parcelize
    data class KeyHostExporterRoute(
        val id: Long,
        val hostId: Long,
    ) : KeychainNavGraphRoute

    /**
     * The type map has an entry only for vaultKeyId; purpose is the SelectPurpose value handed
     * back with the picked key.
     */
    @Serializable
    @Parcelize
    data class SshKeySelectRoute(
        val vaultKeyId: VaultKeyId,
        val purpose: SelectPurpose,
    ) : KeychainNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }
}

/**
 * A single non-nullable JsonNavType is shared by every map above. It is private to this file, so
 * the snippets graph keeps its own copy.
 */
private val vaultKeyIdTypeMap: Map<KType, NavType<*>> = mapOf(
    typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
)
