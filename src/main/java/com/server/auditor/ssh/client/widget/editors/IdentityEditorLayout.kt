package com.server.auditor.ssh.client.widget.editors

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.core.widget.doAfterTextChanged
import com.server.auditor.ssh.client.R

/**
 * The credentials part of an editor: a username and a password typed in place, or a keychain
 * identity attached instead (shown by its title, with a button to detach it). The password can be
 * revealed; the owner listens for typing and for the attach/detach/reveal buttons.
 */
class IdentityEditorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class IdentityEditorMode { IDENTITY, USERNAME }

    enum class IdentityState { Attached, Detached }

    private val identityTitle = TextView(context).apply { id = R.id.identity_editor_title }
    private val usernameField = EditText(context).apply {
        id = R.id.identity_editor_username
        hint = context.getString(R.string.host_editor_username_hint)
        inputType = InputType.TYPE_CLASS_TEXT
    }
    private val passwordField = EditText(context).apply {
        id = R.id.identity_editor_password
        hint = context.getString(R.string.host_editor_password_hint)
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
    private val revealPasswordButton = ToggleButton(context).apply { id = R.id.identity_editor_reveal_password }
    private val attachIdentityButton = Button(context).apply {
        id = R.id.identity_editor_attach
        text = context.getString(R.string.identity_editor_attach)
    }
    private val detachIdentityButton = Button(context).apply {
        id = R.id.identity_editor_detach
        text = context.getString(R.string.identity_editor_detach)
    }

    init {
        orientation = VERTICAL
        listOf(identityTitle, usernameField, passwordField, revealPasswordButton, attachIdentityButton, detachIdentityButton)
            .forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        setIdentityState(IdentityState.Detached, false)
        revealPasswordButton.setOnCheckedChangeListener { _, checked -> showPassword(checked) }
    }

    private fun showPassword(visible: Boolean) {
        passwordField.inputType = InputType.TYPE_CLASS_TEXT or
            if (visible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setOnRevealPasswordButtonClickListener(listener: (CompoundButton, Boolean) -> Unit) {
        revealPasswordButton.setOnCheckedChangeListener { button, checked ->
            showPassword(checked)
            listener(button, checked)
        }
    }

    fun setOnAttachIdentityButtonClickListener(listener: (View) -> Unit) = attachIdentityButton.setOnClickListener(listener)

    fun setOnDetachIdentityButtonClickListener(listener: (View) -> Unit) = detachIdentityButton.setOnClickListener(listener)

    fun setOnUsernameChangedListener(listener: (Editable) -> Unit) = usernameField.doAfterTextChanged { it?.let(listener) }

    fun setOnPasswordChangedListener(listener: (Editable) -> Unit) = passwordField.doAfterTextChanged { it?.let(listener) }

    fun clearInput() {
        usernameField.text = null
        passwordField.text = null
    }

    fun clearErrors() {
        usernameField.error = null
        passwordField.error = null
    }

    fun setUsernameError(error: String?) {
        usernameField.error = error
    }

    fun setPasswordError(error: String?) {
        passwordField.error = error
    }

    /** With an identity attached its title shows in place of the username and password. */
    fun setEditorMode(mode: IdentityEditorMode) {
        val identity = mode == IdentityEditorMode.IDENTITY
        identityTitle.visibility = if (identity) VISIBLE else GONE
        usernameField.visibility = if (identity) GONE else VISIBLE
        passwordField.visibility = if (identity) GONE else VISIBLE
        revealPasswordButton.visibility = if (identity) GONE else VISIBLE
    }

    fun setEditable(editable: Boolean) {
        usernameField.isEnabled = editable
        passwordField.isEnabled = editable
    }

    fun setIdentityState(state: IdentityState, animated: Boolean) {
        attachIdentityButton.visibility = if (state == IdentityState.Attached) GONE else VISIBLE
        detachIdentityButton.visibility = if (state == IdentityState.Attached) VISIBLE else GONE
    }

    fun setIdentityTitle(title: String?) {
        identityTitle.text = title
    }

    fun setUsername(username: String?) {
        if (usernameField.text.toString() != username.orEmpty()) usernameField.setText(username)
    }

    fun setPassword(password: String?) {
        if (passwordField.text.toString() != password.orEmpty()) passwordField.setText(password)
    }
}
