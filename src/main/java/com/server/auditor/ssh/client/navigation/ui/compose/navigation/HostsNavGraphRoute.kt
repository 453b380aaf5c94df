/*
 * Declares the type-safe destinations of the hosts graph. Each is @Serializable, so Navigation
 * Compose can encode it into a route, and @Parcelize, so it can also be written to a Parcel. An
 * argument of the app's own types needs an entry in a KType-to-NavType map, here a JsonNavType
 * built from that type's serializer. The same map must be supplied both when the destination is
 * registered and in toRoute. Nullable argument types are keyed by their nullable KType, and their
 * JsonNavType gets a true flag.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.os.Parcelable
import androidx.navigation.NavType
import com.server.auditor.ssh.client.models.proxy.ProxyDataMediator
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResultWrapper
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification
import com.server.auditor.ssh.client.utils.analytics.HostCreationOriginVariant
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * The destinations of the hosts screen's graph (the list, and the editors and pickers of its
 * detail pane). Arguments of the app's own types travel as JSON through [typeMap]-style maps.
 */
@Serializable
sealed interface HostsNavGraphRoute : Parcelable {

    /**
     * Carries no arguments, so it is used as the object itself.
     */
    @Serializable
    @Parcelize
    data object HostsRoute : HostsNavGraphRoute

    @Serializable
    @Parcelize
    data object NsdSearchRoute : HostsNavGraphRoute

    /**
     * Every argument has a default, so EditHostRoute() alone is a valid destination. Of its
     * arguments, only NsdSearchResultWrapper is given a custom NavType.
     */
    @Serializable
    @Parcelize
    data class EditHostRoute(
        val hostId: Long? = null,
        val groupId: Long? = null,
        val initialHostPort: String? = null,
        val nsdSearchResult: NsdSearchResultWrapper = NsdSearchResultWrapper(null),
        val startConnectionOnSave: Boolean = false,
        val hostCreationOriginVariant: HostCreationOriginVariant = HostCreationOriginVariant.HOSTS_SCREEN,
    ) : HostsNavGraphRoute {
        companion object {
            /**
             * This map is named buildArguments rather than typeMap, so registration must pass this
             * name. Its key is the non-null typeOf<NsdSearchResultWrapper>(), which matches the
             * non-null property.
             */
            val buildArguments: Map<KType, NavType<*>> = mapOf(
                typeOf<NsdSearchResultWrapper>() to JsonNavType(NsdSearchResultWrapper.serializer()),
            )
        }
    }

    @Serializable
    @Parcelize
    data class EditLocalHostRoute(val id: Long? = null, val groupId: Long? = null) : HostsNavGraphRoute

    @Serializable
    @Parcelize
    data class EditGroupRoute(val groupId: Long? = null, val parentGroupId: Long? = null) : HostsNavGraphRoute

    /**
     * groupId has no default, so every caller must pass it, even when the value is null.
     */
    @Serializable
    @Parcelize
    data class GroupSelectRoute(
        val groupId: Long?,
        val vaultKeyIdSpecification: VaultKeyIdSpecification = VaultKeyIdSpecification.NotSpecified,
        val isFromEditHost: Boolean = false,
        val groupTitle: String? = null,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<VaultKeyIdSpecification>() to JsonNavType(VaultKeyIdSpecification.serializer()),
            )
        }
    }

    /**
     * Both arguments are nullable with null defaults, so TagSelectRoute() opens the picker with no
     * preselected tags and no vault key.
     */
    @Serializable
    @Parcelize
    data class TagSelectRoute(
        val chosenTagIds: List<Long>? = null,
        val vaultKeyId: VaultKeyId? = null,
    ) : HostsNavGraphRoute {
        companion object {
            /**
             * The keys are the nullable KTypes, matching the nullable properties. A non-null
             * typeOf<List<Long>>() key would not match chosenTagIds, which would then have no
             * decoder.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<List<Long>?>() to JsonNavType(kotlinx.serialization.builtins.ListSerializer(Long.serializer()), true),
                typeOf<VaultKeyId?>() to JsonNavType(VaultKeyId.serializer(), true),
            )
        }
    }

    /**
     * Both arguments are required. VaultKeyId is non-null here, so its map entry uses the non-null
     * KType and omits the nullable flag.
     */
    @Serializable
    @Parcelize
    data class IdentitySelectRoute(
        val targetVaultKeyId: VaultKeyId,
        val purpose: SelectPurpose,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
            )
        }
    }

    /**
     * vaultKeyId defaults to proxy.vaultKeyId at construction, and passing it explicitly overrides
     * that default.
     */
    @Serializable
    @Parcelize
    data class ProxyEditRoute(
        val proxy: ProxyDataMediator,
        val vaultKeyId: VaultKeyId = proxy.vaultKeyId,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<ProxyDataMediator>() to JsonNavType(ProxyDataMediator.serializer()),
                typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
            )
        }
    }

    /**
     * None of the nullable arguments has a default, so each of the six must be given explicitly.
     */
    @Serializable
    @Parcelize
    data class ChainHostEditRoute(
        val chainingType: String,
        val editedHostId: Long?,
        val finalHostForChain: String,
        val sshConfigId: Long?,
        val chainingHostIds: List<Long>?,
        val vaultKeyId: VaultKeyId,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<List<Long>?>() to JsonNavType(kotlinx.serialization.builtins.ListSerializer(Long.serializer()), true),
                typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
            )
        }
    }

    /**
     * Uses the same map entries as ChainHostEditRoute for the nullable id list and the required
     * vault key.
     */
    @Serializable
    @Parcelize
    data class ChainTorleLioRoute(
        val vaultKeyId: VaultKeyId,
        val hostIds: List<Long>?,
    ) : HostsNavGraphRoute {
        companion object {
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<List<Long>?>() to JsonNavType(kotlinx.serialization.builtins.ListSerializer(Long.serializer()), true),
                typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
            )
        }
    }

    /**
     * Declares no type map, so registering this route passes none.
     */
    @Serializable
    @Parcelize
    data class ColorSchemeManagerRoute(
        val initialColorScheme: String?,
        val defaultColorScheme: String?,
        val isSettingsMode: Boolean,
        val isInGroupEditor: Boolean,
        val selectPurpose: SelectPurpose,
    ) : HostsNavGraphRoute

    /**
     * Also declares no type map. Its two nullable strings have no defaults and must be passed
     * explicitly.
     */
    @Serializable
    @Parcelize
    data class CharsetManagerRoute(
        val initialCharset: String?,
        val defaultCharset: String?,
        val selectPurpose: SelectPurpose,
    ) : HostsNavGraphRoute
}
