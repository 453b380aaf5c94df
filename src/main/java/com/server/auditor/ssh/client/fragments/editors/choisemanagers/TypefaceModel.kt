package com.server.auditor.ssh.client.fragments.editors.choisemanagers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A terminal typeface: its name as shown and its font asset's path. */
@Parcelize
data class TypefaceModel(val typefaceTitle: String, val typefacePath: String) : Parcelable
