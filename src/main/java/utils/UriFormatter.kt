package utils

import java.net.URI

/** The title a connection tab shows for a URI: user@host, with :port when it is not the default. */
object UriFormatter {
    @JvmStatic
    fun format(uri: URI): String {
        val host = uri.host ?: return uri.toString()
        val user = uri.userInfo?.takeIf { it.isNotEmpty() }?.let { "$it@" } ?: ""
        val port = if (uri.port > 0 && uri.port != defaultPort(uri.scheme)) ":${uri.port}" else ""
        return user + host + port
    }

    private fun defaultPort(scheme: String?): Int = when (scheme) {
        "ssh", "sftp" -> 22
        "telnet" -> 23
        "mosh" -> 22
        else -> -1
    }
}
