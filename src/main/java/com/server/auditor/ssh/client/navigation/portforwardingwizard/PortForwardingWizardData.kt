package com.server.auditor.ssh.client.navigation.portforwardingwizard

import androidx.navigation.NavType
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.JsonNavType
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

/**
 * What the port-forwarding wizard collects step by step for one rule: its type (0 local,
 * 1 remote, 2 dynamic, as PortForwardingTypeSelector.typeFromString maps the stored names),
 * the host it runs through, ports, addresses and label, and the vault it is saved to. Editing a
 * stored rule fills it from that rule (idOfExistRule, openToEditExistRule).
 */
@Serializable
class PortForwardingWizardData(var portForwardingType: Int = 0) {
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

    companion object {
        /** The navigation type of the wizard routes' argument: the data as JSON. */
        fun navTypeMapEntry(): Pair<KType, NavType<*>> =
            typeOf<PortForwardingWizardData>() to JsonNavType(serializer())
    }
}
