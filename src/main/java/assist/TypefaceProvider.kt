package assist

import android.content.Context
import android.graphics.Typeface
import app.di.KeyValueRepository

/** The terminal's font (the "fontTerminal" setting, an asset path), for text shown as a terminal would show it. */
class TypefaceProvider(
    private val context: Context,
    private val keyValueRepository: KeyValueRepository,
) {
    /** Null when the set font cannot be read; the caller keeps its own typeface then. */
    fun getTypeface(): Typeface? {
        val path = keyValueRepository.getString(FONT_KEY, DEFAULT_FONT) ?: DEFAULT_FONT
        return try {
            Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            null
        }
    }

    private companion object {
        const val FONT_KEY = "fontTerminal"
        const val DEFAULT_FONT = "fonts/SourceCodePro-Medium.ttf"
    }
}
