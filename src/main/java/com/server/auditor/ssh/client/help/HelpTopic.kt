package com.server.auditor.ssh.client.help

import android.content.Context
import androidx.annotation.StringRes

/**
 * A message the presenters hand to their views, resolved against a Context only when shown: a
 * string resource (with format arguments or without), a text from the server, or a "try again
 * later" notice.
 */
sealed class HelpTopic {

    /** The text to show. */
    abstract fun getMessage(context: Context): String

    fun toMessage(context: Context): String = getMessage(context)

    fun asString(context: Context): String = getMessage(context)

    /** A string resource. */
    data class StringResource(@StringRes val resId: Int) : HelpTopic() {
        override fun getMessage(context: Context): String = context.getString(resId)
    }

    /** A string resource formatted with the arguments. */
    class Resource(@StringRes val resId: Int, vararg val args: Any) : HelpTopic() {
        override fun getMessage(context: Context): String = context.getString(resId, *args)

        override fun equals(other: Any?): Boolean =
            other is Resource && other.resId == resId && other.args.contentEquals(args)

        override fun hashCode(): Int = 31 * resId + args.contentHashCode()
    }

    /** A text as it is (e.g. an error from the server). */
    data class Text(val text: String) : HelpTopic() {
        override fun getMessage(context: Context): String = text
    }

    /** A message as it came (e.g. the details of a failed sign-in). */
    data class Message(val message: String) : HelpTopic() {
        override fun getMessage(context: Context): String = message
    }

    /** A "try again later" notice, from a string resource. */
    data class ThrottledLater(@StringRes val resId: Int) : HelpTopic() {
        override fun getMessage(context: Context): String = context.getString(resId)
    }
}
