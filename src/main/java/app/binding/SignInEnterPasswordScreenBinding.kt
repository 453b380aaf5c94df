/*
 * Holds the password step's views, each fetched with requireViewById when the holder is built, so
 * inflate fails at once if the layout lacks any of them. The back button sits in a nested holder
 * built from its container frame, which limits that lookup to the frame. The other properties
 * cover the scroll content, footer button, username line, password field and error, throttling
 * warning, biometric button and logout button.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.server.auditor.ssh.client.R

/** The views of sign_in_enter_password_screen (the sign-in flow's password step). */
class SignInEnterPasswordScreenBinding private constructor(val root: View) {

    /** The header's back button and the frame holding it. */
    class BackButtonContainer(val root: View) {
        /**
         * Searched only under the container's root, so the back button must be inside that frame.
         */
        val backButton: ImageButton = root.requireViewById(R.id.back_button)
    }

    /**
     * Initialized first, so an absent container or back button is reported before any later
     * property's ID.
     */
    val backButtonContainer = BackButtonContainer(root.requireViewById<FrameLayout>(R.id.back_button_container))
    val contentScrollContainer: NestedScrollView = root.requireViewById(R.id.content_scroll_container)
    val contentLayout: LinearLayout = root.requireViewById(R.id.content_layout)
    val footerNextScreenRootContainer: FrameLayout = root.requireViewById(R.id.footer_next_screen_root_container)
    val footerNextScreenButton: Button = root.requireViewById(R.id.footer_next_screen_button)
    val usernameInfo: TextView = root.requireViewById(R.id.username_info)
    val passwordInputLayout: TextInputLayout = root.requireViewById(R.id.password_input_layout)
    val passwordEditText: TextInputEditText = root.requireViewById(R.id.password_edit_text)
    val passwordError: TextView = root.requireViewById(R.id.password_error)
    val loginThrottledMessageContainer: LinearLayout = root.requireViewById(R.id.login_throttled_message_container)
    val warningDescription: TextView = root.requireViewById(R.id.warning_description)
    val enterPasswordScreenBiometric: ImageButton = root.requireViewById(R.id.enter_password_screen_biometric)
    val logoutButton: Button = root.requireViewById(R.id.logout_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SignInEnterPasswordScreenBinding =
            SignInEnterPasswordScreenBinding(inflater.inflate(R.layout.sign_in_enter_password_screen, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
