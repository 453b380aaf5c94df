package common

import android.app.Activity
import android.view.Menu
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder

/**
 * A list screen's bottom bar: the menu it shows (inflated from [setMenu]'s resource) and the
 * conditions that say whether the bar shows, is active, or hides.
 */
class BottomAppBarController {
    private var activity: Activity? = null
    private var menu: Menu? = null
    private var showCondition: () -> Boolean = { false }
    private var activeCondition: () -> Boolean = { false }
    private var hideCondition: (Boolean) -> Boolean = { true }

    fun init(activity: Activity) {
        this.activity = activity
    }

    fun setShowCondition(condition: () -> Boolean) {
        showCondition = condition
    }

    fun setActiveCondition(condition: () -> Boolean) {
        activeCondition = condition
    }

    /** [condition] gets whether the screen is active and answers whether the bar must hide. */
    fun setHideCondition(condition: (Boolean) -> Boolean) {
        hideCondition = condition
    }

    fun setMenu(@MenuRes menuRes: Int) {
        val context = activity ?: return
        menu = MenuBuilder(context).also { context.menuInflater.inflate(menuRes, it) }
    }

    fun getMenu(): Menu? = menu

    /** Whether the bar is on show now. */
    fun isShown(): Boolean = showCondition() && !hideCondition(activeCondition())
}
