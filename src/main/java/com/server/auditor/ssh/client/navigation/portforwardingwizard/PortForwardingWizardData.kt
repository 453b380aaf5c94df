package com.server.auditor.ssh.client.navigation.portforwardingwizard

import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavType
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.JsonNavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What the port-forwarding wizard collects step by step for one rule: its type (0 local,
 * 1 remote, 2 dynamic, as PortForwardingTypeSelector.typeFromString maps the stored names),
 * the host it runs through, ports, addresses and label, and the vault it is saved to. Editing a
 * stored rule fills it from that rule (idOfExistRule, openToEditExistRule). In a Parcel (a
 * detail-pane content key in saved state) it travels as its JSON text, all fields included.
 */
@Serializable
@Parcelize
class PortForwardingWizardData(var portForwardingType: Int = 0) : Parcelable {
    var idOfExistRule: Long? = null
    var openToEditExistRule: Boolean = false
    var isRuleCreatedByWizard: Boolean = true
    var intermediateHostId: Long? = null
    var ruleLabel: String? = null
    var localPortNumber: Int? = null
    var bindAddress: String? = null
    var destinationAddress: String? = null
    var destinationPortNumber: Int? = null
    var initialVaultKeyId: VaultKeyId? = null
    var targetVaultKeyId: VaultKeyId? = null

    companion object : Parceler<PortForwardingWizardData> {
        override fun create(parcel: Parcel) = Json.decodeFromString(serializer(), parcel.readString()!!)

        override fun PortForwardingWizardData.write(parcel: Parcel, flags: Int) =
            parcel.writeString(Json.encodeToString(serializer(), this))

        /** The navigation type of the wizard routes' argument: the data as JSON. */
        fun navTypeMapEntry(): Pair<KType, NavType<*>> =
            typeOf<PortForwardingWizardData>() to JsonNavType(serializer())
    }
}
