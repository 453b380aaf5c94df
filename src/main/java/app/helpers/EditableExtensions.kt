package app.helpers

import android.text.Editable

/** The typed text, or "" for none, as the Kotlin editors call it on a field's Editable. */
fun Editable?.toStringOrEmpty(): String = toStringOrEmpty(this)
