package actions

/**
 * What the terminal does on a hardware trigger (volume up or down, a shake), by the name the
 * settings store for it ("Disabled" when none).
 */
class TerminalAction(val name: String) {
    val isDisabled: Boolean
        get() = name == DISABLED

    companion object {
        const val DISABLED = "Disabled"
    }
}
