package com.server.auditor.ssh.client.navigation.ui.compose.hosts

import kotlinx.serialization.Serializable

/** The host editor route's discovered device: the picked NSD result, or null when none. */
@Serializable
@kotlinx.parcelize.Parcelize
data class NsdSearchResultWrapper(val result: NsdSearchResult?) : android.os.Parcelable
