package ai.terminal

import androidx.core.graphics.ColorUtils

/** The AI card's colours, mixed from the terminal scheme's background and text colours. */
class AiPalette(
    val cardColor: Int,
    val fieldColor: Int,
    val placeholderColor: Int,
    val accentColor: Int,
) {
    companion object {
        fun create(background: Int, foreground: Int): AiPalette = AiPalette(
            cardColor = ColorUtils.blendARGB(background, foreground, 0.06f),
            fieldColor = ColorUtils.blendARGB(background, foreground, 0.14f),
            placeholderColor = ColorUtils.blendARGB(background, foreground, 0.5f),
            accentColor = ColorUtils.blendARGB(background, foreground, 0.3f),
        )
    }
}
