/*
 * Defines a mutable kotlinx-serialization model for a mobile device record, mapping each camelCase
 * property to a snake_case JSON key through SerialName; active, for instance, pairs with
 * is_active.
 */
package com.server.auditor.ssh.client.synchronization.api.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default (null), so decoding tolerates its absence, while every other key is
 * required; JvmField lets Java read appVersion as a plain field.
 */
@Serializable
data class MobileDevice(
    @SerialName("push_token")
    var pushToken: String,
    @SerialName("app_version")
    @JvmField
    var appVersion: String,
    @SerialName("os_version")
    var osVersion: String,
    @SerialName("token")
    var token: String,
    @SerialName("is_active")
    var active: Boolean,
    @SerialName("id")
    var id: Int? = null,
    @SerialName("mobile_type")
    var mobileType: String,
    @SerialName("name")
    var name: String,
    @SerialName("sub_name")
    var subName: String
)
