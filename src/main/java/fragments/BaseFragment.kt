package fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.server.auditor.ssh.client.R

/**
 * The base of the app's content screens. A screen says in configureScreen() what its host shows
 * for it (the action button and its icon, the options menu and its clicks); the base puts that in
 * place once the screen's view exists.
 */
abstract class BaseFragment : Fragment() {

    /** What the host activity shows for this screen; filled by configureScreen(). */
    @JvmField
    protected val screenConfig = ScreenConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureScreen()
    }

    /** Subclasses fill screenConfig here, calling super first. */
    protected open fun configureScreen() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fab = view.findViewById<FloatingActionButton>(R.id.fab)
        val fabListener = screenConfig.fabClickListener
        if (fab != null && fabListener != null) {
            if (screenConfig.fabIcon != 0) {
                fab.setImageResource(screenConfig.fabIcon)
            }
            fab.setOnClickListener(fabListener)
            fab.visibility = View.VISIBLE
        }
        val menuRes = screenConfig.menu
        if (menuRes != 0) {
            requireActivity().addMenuProvider(object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(menuRes, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
                    screenConfig.menuItemClickListener?.invoke(menuItem) ?: false
            }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        }
    }

    /** The host's pieces a screen sets: action button, options menu, whether its action is on. */
    class ScreenConfig {
        var fabClickListener: View.OnClickListener? = null
        @DrawableRes
        var fabIcon: Int = 0
        @MenuRes
        var menu: Int = 0
        var menuItemClickListener: ((MenuItem) -> Boolean)? = null
        var actionEnabledSupplier: (() -> Boolean)? = null
        var actionEnabledFunction: ((Any?) -> Boolean)? = null
    }
}
