package com.server.auditor.ssh.client.ui.components

/** The selection a D-pad key press leaves in a text field, and the anchor the next press extends from. */
data class DPadSelectionResult(
    val selectionStart: Int,
    val selectionEnd: Int,
    val anchorPosition: Int,
)

/** Reported once per process when the D-pad selection workaround handles a key. */
class DpadWorkaroundUsageException : Exception("D-pad selection workaround used")
