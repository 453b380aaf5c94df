/*
 * Reads the first clipboard item's text, trimmed, and sorts it into one of three outcomes: Empty
 * when there is no text or only whitespace, ValidCode when the regex use case accepts it, and
 * Unrecognized otherwise.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.content.ClipboardManager
import validation.ValidateCodeByRegexUseCase

/** Reads the clipboard's text for a code to paste into a code field. */
class ReadClipboardUseCase(
    private val helpCenter: ClipboardManager,
    private val validateCodeByRegexUseCase: ValidateCodeByRegexUseCase,
) {
    sealed class Result {
        data object Empty : Result()
        data object Unrecognized : Result()
        data class ValidCode(val code: String) : Result()
    }

    fun read(): Result {
        val clip = helpCenter.primaryClip
        // Only the first item is read. A null clip, zero items or an item without text gives null,
        // and the caller then gets Empty.
        val text = if (clip != null && clip.itemCount > 0) clip.getItemAt(0).text?.toString()?.trim() else null
        return when {
            text.isNullOrEmpty() -> Result.Empty
            validateCodeByRegexUseCase.validate(text) -> Result.ValidCode(text)
            else -> Result.Unrecognized
        }
    }
}
