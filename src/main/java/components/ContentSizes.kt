package components

/** Sizes shared by screens' content: the widest a centred content column grows on large screens (dp). */
object ContentSizes {
    @JvmStatic
    val maxWidth: Float = 600f
}
