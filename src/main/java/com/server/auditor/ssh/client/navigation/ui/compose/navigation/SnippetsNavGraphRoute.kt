/*
 * Declares the snippets graph's typed routes, whose properties become navigation arguments.
 * VaultKeyId and lists of ids need JsonNavType, so each route carrying them exposes a companion
 * typeMap. The maps are keyed by exact KType, nullability included, which is why nullable and
 * non-nullable properties use separate entries.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.navigation

import android.os.Parcelable
import androidx.navigation.NavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The destinations of the snippets screen's graph: the list, the snippet and package editors and
 * pickers, the target host pickers, the variables setup and the run screen. The routes the list
 * opens in its detail pane are that pane's content keys, which the pane keeps in its saved state.
 */
@Serializable
sealed interface SnippetsNavGraphRoute {

    @Serializable
    data object SnippetsRoute : SnippetsNavGraphRoute

    @Serializable
    @Parcelize
    data class EditSnippetRoute(
        val id: Long?,
        val targetVaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
        val packageId: Long?,
    ) : SnippetsNavGraphRoute, Parcelable {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class EditPackageRoute(
        val id: Long?,
        val targetVaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : SnippetsNavGraphRoute, Parcelable {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    data class SelectPackageRoute(
        val targetVaultKeyId: VaultKeyId,
        val isFromPicker: Boolean,
    ) : SnippetsNavGraphRoute {
        companion object {
            /**
             * SelectPackageRoute is not Parcelable, unlike the editors, but it still needs the map
             * for its VaultKeyId.
             */
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdTypeMap
        }
    }

    @Serializable
    data class SelectSnippetRoute(
        val vaultKeyId: VaultKeyId?,
        val isFromPickSnippetScreen: Boolean,
    ) : SnippetsNavGraphRoute {
        companion object {
            /**
             * The property is VaultKeyId?, and typeOf<VaultKeyId?>() is a different key from
             * typeOf<VaultKeyId>(), so this route needs its own map. The true flag lets null
             * through, written as the text null.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<VaultKeyId?>() to JsonNavType(VaultKeyId.serializer(), true),
            )
        }
    }

    @Serializable
    data class SelectDefaultSnippetHostsRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>?,
    ) : SnippetsNavGraphRoute {
        companion object {
            /**
             * Both targetVaultKeyId and the nullable id list need entries, so this route and the
             * two after it share the combined map.
             */
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdAndIdsTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class SelectRunSnippetHostsRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>?,
        val snippetId: Long,
        val script: String?,
    ) : SnippetsNavGraphRoute, Parcelable {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdAndIdsTypeMap
        }
    }

    @Serializable
    @Parcelize
    data class SetupSnippetVariablesRoute(
        val targetVaultKeyId: VaultKeyId,
        val initialSnippetHostsListIds: List<Long>?,
        val snippetId: Long,
        val isMultiExecution: Boolean,
        val snippetSourceOriginName: String,
    ) : SnippetsNavGraphRoute, Parcelable {
        companion object {
            val typeMap: Map<KType, NavType<*>> = vaultKeyIdAndIdsTypeMap
        }
    }

    @Serializable
    data class ExecuteSnippetConnectionsRoute(
        val hostsListIds: List<Long>,
        val snippetId: Long,
        val script: String?,
        val closeSessionAfterRunning: Boolean,
    ) : SnippetsNavGraphRoute {
        companion object {
            /**
             * hostsListIds is not nullable, so it is keyed by the non-null List<Long> type. For
             * example, listOf(3L, 7L) travels as the JSON text [3,7], URL-encoded.
             */
            val typeMap: Map<KType, NavType<*>> = mapOf(
                typeOf<List<Long>>() to JsonNavType(ListSerializer(Long.serializer())),
            )
        }
    }
}

/**
 * Has the same content as the keychain graph's map of this name; each file keeps its own private
 * copy.
 */
private val vaultKeyIdTypeMap: Map<KType, NavType<*>> = mapOf(
    typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
)

/**
 * The nullable list's JsonNavType allows null: an absent list is written as the text null and read
 * back as null, while listOf(1L, 2L) becomes [1,2].
 */
private val vaultKeyIdAndIdsTypeMap: Map<KType, NavType<*>> = mapOf(
    typeOf<VaultKeyId>() to JsonNavType(VaultKeyId.serializer()),
    typeOf<List<Long>?>() to JsonNavType(ListSerializer(Long.serializer()), true),
)
