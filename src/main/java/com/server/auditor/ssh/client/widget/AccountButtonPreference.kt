package com.server.auditor.ssh.client.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.preference.Preference

/**
 * The settings' account row: signed in, it shows the user's avatar (the stored picture, else a
 * circle in the user's placeholder colour) and initials; signed out, only the login prompt.
 */
class AccountButtonPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {

    private var placeholder: Drawable? = null
    private var initials: String? = null
    private var avatar: Drawable? = null

    /** [colorResId]: the placeholder colour resource; [initials]: the letters shown with it. */
    fun setAvatarPlaceholder(colorResId: Int, initials: String) {
        placeholder = ShapeDrawable(OvalShape()).apply {
            val size = (context.resources.displayMetrics.density * AVATAR_SIZE_DP).toInt()
            intrinsicWidth = size
            intrinsicHeight = size
            paint.color = ContextCompat.getColor(context, colorResId)
        }
        this.initials = initials
    }

    fun setAvatarUri(uri: Uri) {
        avatar = uri.path?.let { Drawable.createFromPath(it) }
    }

    fun setLoggedInState() {
        icon = avatar ?: placeholder
        summary = initials
    }

    fun setLoggedOutState() {
        icon = null
        summary = null
    }

    private companion object {
        const val AVATAR_SIZE_DP = 40
    }
}
