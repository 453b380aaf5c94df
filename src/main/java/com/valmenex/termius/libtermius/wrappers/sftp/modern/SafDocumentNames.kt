package com.valmenex.termius.libtermius.wrappers.sftp.modern

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/** The display name of a download's target: the SAF document's name, else the last segment of its local path, else null. */
fun extractFileNameFromUri(safDocumentFile: DocumentFile?, localPath: String): String? =
    safDocumentFile?.name ?: Uri.parse(localPath).lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() }
