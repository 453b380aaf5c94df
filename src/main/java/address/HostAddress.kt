package address

/**
 * Splits "address[:port]" as typed into the new-host field: the address, and the port when one
 * follows the last colon and is a number from 1 to 65535. A bracketed IPv6 address ("[::1]:22")
 * loses its brackets; a bare IPv6 address (several colons, no brackets) is kept whole.
 */
fun String.parseHostAddress(): Pair<String, Int?> {
    val text = trim()
    if (text.startsWith("[")) {
        val end = text.indexOf(']')
        if (end > 0) {
            val host = text.substring(1, end)
            val port = text.substring(end + 1).removePrefix(":").toIntOrNull()?.takeIf { it in 1..65535 }
            return host to port
        }
    }
    val colon = text.lastIndexOf(':')
    if (colon <= 0 || text.indexOf(':') != colon) {
        return text to null
    }
    val port = text.substring(colon + 1).toIntOrNull()?.takeIf { it in 1..65535 }
    return if (port != null) text.substring(0, colon) to port else text to null
}
