package style

/** Opacities of the app's tinted surfaces. */
object ColorStyles {
    /** The search field sits on the container colour as it is. */
    @JvmStatic
    fun searchField(): Float = 1f
}
