package com.server.auditor.ssh.client.ui.connections.data

import com.server.auditor.ssh.client.models.ActiveConnection
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * What QuickConnectParser made of the typed text: whether it names a connection, the connection,
 * and the reason when the text could not be turned into one.
 */
data class QuickConnectResult(
    private val valid: Boolean,
    val connection: ActiveConnection?,
    val error: String?
) {
    /**
     * The parser's form: bit 2 of mask leaves the connection out, bit 4 leaves the error out.
     */
    constructor(
        valid: Boolean,
        connection: ActiveConnection?,
        error: String?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        valid,
        if (mask and 2 != 0) null else connection,
        if (mask and 4 != 0) null else error
    )

    fun isValid(): Boolean = valid
}
