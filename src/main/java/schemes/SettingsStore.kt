package schemes

import android.content.Context
import theme.ColorScheme

/**
 * The terminal colour schemes, found by name (the value hosts and the "color_scheme_settings"
 * setting store); an unknown or empty name gives the default preset.
 */
class SettingsStore private constructor(private val schemes: Map<String, ColorScheme>) {

    fun getColorScheme(name: String?): ColorScheme =
        name?.let { schemes[it] } ?: getDefaultPreset()

    fun getColorSchemes(): List<ColorScheme> = schemes.values.toList()

    companion object {
        @Volatile
        private var instance: SettingsStore? = null

        @JvmStatic
        fun getInstance(context: Context): SettingsStore =
            instance ?: synchronized(this) {
                instance ?: SettingsStore(linkedMapOf(ColorScheme.DEFAULT.name to ColorScheme.DEFAULT))
                    .also { instance = it }
            }

        @JvmStatic
        fun getDefaultPreset(): ColorScheme = ColorScheme.DEFAULT

        /** The default preset, as the settings editors read it. */
        val default: ColorScheme
            get() = getDefaultPreset()
    }
}

/** The scheme's colour at [index]: -1 is the text (foreground) colour, -2 the background. */
fun ColorScheme.getColor(index: Int): Int = when (index) {
    -1 -> foreground
    -2 -> background
    else -> getTextColor(index, false)
}

/** The colour a connection tab marks this scheme with: its cursor colour. */
fun ColorScheme.getAccentColor(): Int = cursor
