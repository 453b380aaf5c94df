/*
 * Pagination metadata decoded by kotlinx.serialization.
 */
package com.server.auditor.ssh.client.synchronization.api.models.newcrypto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * total_count, limit and offset are required when decoding; an absent next or previous becomes
 * null.
 */
@Serializable
data class Meta(@SerialName("next") var next: String? = null,
                @SerialName("previous") var previous: String? = null,
                @SerialName("total_count") var totalCount: Int,
                @SerialName("limit") var limit: Int,
                @SerialName("offset") var offset:Int)
