package utils

import androidx.compose.ui.platform.UriHandler

/** Opens [url] in the browser; a device without one leaves the screen as it is. */
fun UriHandler.openLink(url: String) {
    try {
        openUri(url)
    } catch (e: IllegalArgumentException) {
        // No activity can open the link.
    }
}
