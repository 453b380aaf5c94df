@file:JvmName("EditorFunctions")

package app.helpers

import android.content.SharedPreferences

/** [putBooleanOrRemove] for callers that pass the editor as the first argument; answers the same editor. */
fun putBooleanOrRemove(editor: SharedPreferences.Editor, key: String, value: Boolean?): SharedPreferences.Editor =
    editor.putBooleanOrRemove(key, value)
