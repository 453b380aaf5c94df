package app.helpers

import android.content.Context
import android.content.pm.ShortcutInfo

/** Makes the builder of a launcher shortcut with the given id (DynamicShortcutsUpdater's shortcuts). */
object ShortcutBuilderFactory {
    @JvmStatic
    fun createBuilder(context: Context, id: String): ShortcutInfo.Builder = ShortcutInfo.Builder(context, id)
}
