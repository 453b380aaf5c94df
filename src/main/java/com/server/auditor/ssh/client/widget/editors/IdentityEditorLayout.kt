/*
 * Builds a vertical credentials column in code. It holds username and password fields with a
 * reveal toggle, an identity title with attach and detach buttons, and hidden settings-editor rows
 * for team, credentials mode, multikey, inheritance labels and a key. Owners drive it entirely
 * through setters that switch visibility, text, hints and enabled state; nothing here decides
 * which mode applies. Typing reaches two kinds of listener: those added with the ChangedListener
 * setters fire on every change, while the ones set through setOnUsernameEdited and
 * setOnPasswordEdited fire only between start and stop.
 */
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
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView

/**
 * The credentials part of an editor: a username and a password typed in place, or a keychain
 * identity attached instead (shown by its title, with a button to detach it). The password can be
 * revealed; the owner listens for typing and for the attach/detach/reveal buttons.
 */
class IdentityEditorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * INVISIBLE hides the whole layout; the other two choose between the identity title and the
     * typed fields.
     */
    enum class IdentityEditorMode { IDENTITY, USERNAME, INVISIBLE }

    /** How the host signs in with a key: its own key attached, or a password only. */
    enum class AuthType { Key, Password }

    /** Whether an identity (own or inherited) takes the place of typed credentials. */
    enum class IdentityEditorField { Hidden, Visible }

    /**
     * Attached shows only the detach button, and Detached only the attach button.
     */
    enum class IdentityState { Attached, Detached }

    /**
     * Shown in place of the typed fields in IDENTITY mode; its hint carries an inherited identity
     * title.
     */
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
    /**
     * Its checked state drives password masking through showPassword.
     */
    private val revealPasswordButton = ToggleButton(context).apply { id = R.id.identity_editor_reveal_password }
    private val attachIdentityButton = Button(context).apply {
        id = R.id.identity_editor_attach
        text = context.getString(R.string.identity_editor_attach)
    }
    private val detachIdentityButton = Button(context).apply {
        id = R.id.identity_editor_detach
        text = context.getString(R.string.identity_editor_detach)
    }

    // The settings editors' rows: the team and its credentials-sharing mode, the multi-key row,
    // where an inherited identity, username, password or key comes from, and the key.
    private val teamName = TextView(context).apply { id = R.id.identity_editor_team_name }
    private val credentialsModeSelector = CredentialsModeSelectorView(context).apply { id = R.id.identity_editor_credentials_mode }
    private val multikeyRow = TextView(context).apply {
        id = R.id.identity_editor_multikey
        text = context.getString(R.string.identity_editor_multikey)
    }
    /**
     * The inheritance labels get their text and their visibility from separate setters, so both
     * must be called for a label to show.
     */
    private val identityInheritance = TextView(context)
    private val usernameInheritance = TextView(context)
    private val passwordInheritance = TextView(context)
    private val keyTitle = TextView(context).apply { id = R.id.identity_editor_key_title }
    private val keyInheritance = TextView(context)
    private val attachKeyButton = Button(context).apply {
        id = R.id.identity_editor_attach_key
        text = context.getString(R.string.identity_editor_attach_key)
    }
    private val detachKeyButton = Button(context).apply {
        id = R.id.identity_editor_detach_key
        text = context.getString(R.string.identity_editor_detach_key)
    }
    /**
     * Invoked only while isStarted is true, so filling the fields from code before start is not
     * reported as an edit.
     */
    private var usernameEdited: ((Editable?) -> Unit)? = null
    private var passwordEdited: ((Editable?) -> Unit)? = null
    private var isStarted = false
    /**
     * The hints set at construction, restored when setUsernameHint or setPasswordHint is given
     * null.
     */
    private var defaultUsernameHint: CharSequence? = null
    private var defaultPasswordHint: CharSequence? = null

    init {
        orientation = VERTICAL
        // The order of this list is the top-to-bottom order of the rows.
        listOf(teamName, credentialsModeSelector, multikeyRow, identityTitle, identityInheritance, usernameField, usernameInheritance,
            passwordField, passwordInheritance, revealPasswordButton, attachIdentityButton, detachIdentityButton,
            keyTitle, keyInheritance, attachKeyButton, detachKeyButton)
            .forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        // The settings-editor rows start hidden, and each one is shown only by its own setter.
        listOf(teamName, credentialsModeSelector, multikeyRow, identityInheritance, usernameInheritance, passwordInheritance,
            keyTitle, keyInheritance, attachKeyButton, detachKeyButton).forEach { it.visibility = GONE }
        // Captured after the apply blocks have set the hints, so the defaults are the string
        // resources.
        defaultUsernameHint = usernameField.hint
        defaultPasswordHint = passwordField.hint
        // These are the gated watchers. The ones added by setOnUsernameChangedListener are
        // separate and are not gated.
        usernameField.doAfterTextChanged { if (isStarted) usernameEdited?.invoke(it) }
        passwordField.doAfterTextChanged { if (isStarted) passwordEdited?.invoke(it) }
        // Starts with the attach button showing and the detach button hidden.
        setIdentityState(IdentityState.Detached, false)
        revealPasswordButton.setOnCheckedChangeListener { _, checked -> showPassword(checked) }
    }

    private fun showPassword(visible: Boolean) {
        // Assigning inputType switches the same text between masked and plain display.
        // TYPE_CLASS_TEXT must stay set in both cases.
        passwordField.inputType = InputType.TYPE_CLASS_TEXT or
            if (visible) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    fun setOnRevealPasswordButtonClickListener(listener: (CompoundButton, Boolean) -> Unit) {
        // This replaces the listener set in init, so showPassword is called here again before
        // forwarding.
        revealPasswordButton.setOnCheckedChangeListener { button, checked ->
            showPassword(checked)
            listener(button, checked)
        }
    }

    fun setOnAttachIdentityButtonClickListener(listener: (View) -> Unit) = attachIdentityButton.setOnClickListener(listener)

    fun setOnDetachIdentityButtonClickListener(listener: (View) -> Unit) = detachIdentityButton.setOnClickListener(listener)

    /**
     * Each call adds another watcher instead of replacing one. It also fires on setText from code,
     * and null edits are dropped.
     */
    fun setOnUsernameChangedListener(listener: (Editable) -> Unit) = usernameField.doAfterTextChanged { it?.let(listener) }

    fun setOnPasswordChangedListener(listener: (Editable) -> Unit) = passwordField.doAfterTextChanged { it?.let(listener) }

    fun clearInput() {
        // Clearing the fields fires their change watchers; the edited callbacks fire only if the
        // layout has been started.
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
        // Only these four views change. The reveal toggle reappears for every non-identity mode,
        // so setRevealPasswordVisible must be called after this to hide it.
        val identity = mode == IdentityEditorMode.IDENTITY
        identityTitle.visibility = if (identity) VISIBLE else GONE
        usernameField.visibility = if (identity) GONE else VISIBLE
        passwordField.visibility = if (identity) GONE else VISIBLE
        revealPasswordButton.visibility = if (identity) GONE else VISIBLE
    }

    /**
     * Overlaps with setUsernameEditable and setPasswordEditable; for each field, whichever runs
     * last wins.
     */
    fun setEditable(editable: Boolean) {
        usernameField.isEnabled = editable
        passwordField.isEnabled = editable
    }

    fun setIdentityState(state: IdentityState, animated: Boolean) {
        // Only button visibility changes here; the identity title itself is shown by
        // setEditorMode.
        attachIdentityButton.visibility = if (state == IdentityState.Attached) GONE else VISIBLE
        detachIdentityButton.visibility = if (state == IdentityState.Attached) VISIBLE else GONE
    }

    fun setIdentityTitle(title: String?) {
        identityTitle.text = title
    }

    fun setUsername(username: String?) {
        // A null username counts as empty, so an equal value skips setText and fires no watchers.
        // For example, a field holding root given root is left untouched.
        if (usernameField.text.toString() != username.orEmpty()) usernameField.setText(username)
    }

    fun setPassword(password: String?) {
        // Uses the same skip rule as setUsername, so repeated binds do not fire the password
        // watchers.
        if (passwordField.text.toString() != password.orEmpty()) passwordField.setText(password)
    }

    /** From here on, typing is reported to the settings editor (not while fields are filled). */
    fun start() {
        // Call after filling the fields from saved data, and call stop before filling them again.
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    fun setOnUsernameEdited(listener: (Editable?) -> Unit) {
        usernameEdited = listener
    }

    fun setOnPasswordEdited(listener: (Editable?) -> Unit) {
        passwordEdited = listener
    }

    fun setOnCredentialsModeSelectorCallback(callback: CredentialsModeSelectorView.CredentialsModeSelectorCallback) =
        credentialsModeSelector.setCallback(callback)

    fun setOnMultikeyClickListener(listener: (View) -> Unit) = multikeyRow.setOnClickListener(listener)

    fun setOnIdentityContainerClickListener(listener: (View) -> Unit) = identityTitle.setOnClickListener(listener)

    fun setOnAttachKeyButtonClickListener(listener: (View) -> Unit) = attachKeyButton.setOnClickListener(listener)

    fun setOnDetachKeyButtonClickListener(listener: (View) -> Unit) = detachKeyButton.setOnClickListener(listener)

    fun setOnKeySectionClickListener(listener: (View) -> Unit) = keyTitle.setOnClickListener(listener)

    fun setMode(mode: IdentityEditorMode) {
        // INVISIBLE leaves the inner views as they were; switching back to a visible mode applies
        // setEditorMode again.
        visibility = if (mode == IdentityEditorMode.INVISIBLE) GONE else VISIBLE
        if (mode != IdentityEditorMode.INVISIBLE) setEditorMode(mode)
    }

    fun setTeamName(name: String?) {
        teamName.text = name
        // A null or empty name hides the row instead of leaving a blank line.
        teamName.visibility = if (name.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setCredentialsMode(credentialsMode: String) = credentialsModeSelector.setCredentialsMode(credentialsMode)

    fun setCredentialsModeVisible(visible: Boolean) {
        credentialsModeSelector.visibility = if (visible) VISIBLE else GONE
    }

    fun setMultikeyVisible(visible: Boolean) {
        multikeyRow.visibility = if (visible) VISIBLE else GONE
    }

    /** Identity (attached or inherited): its title shows and the detach button; else the attach button. */
    fun setPasswordIconState(field: IdentityEditorField, animated: Boolean) =
        setIdentityState(if (field == IdentityEditorField.Visible) IdentityState.Attached else IdentityState.Detached, animated)

    fun setIdentityAttached(enabled: Boolean) {
        // Only enables or disables the attach button; its visibility comes from setIdentityState.
        attachIdentityButton.isEnabled = enabled
    }

    /** The title of the identity the host inherits, shown while it has none of its own. */
    fun setPassphrase(inheritedIdentityTitle: String?) {
        // A hint shows only while the title text is empty, so the title of an attached identity
        // hides it.
        identityTitle.hint = inheritedIdentityTitle
    }

    fun setIdentityInheritance(groupTitle: String) {
        // Sets the inheritance text only; setIdentityVisible decides whether it is shown.
        identityInheritance.text = context.getString(R.string.identity_editor_inherited_from, groupTitle)
    }

    fun setIdentityVisible(visible: Boolean) {
        identityInheritance.visibility = if (visible) VISIBLE else GONE
    }

    fun setUsernameHint(hint: String?) {
        // Null restores the hint from construction, for example once no group supplies a username.
        usernameField.hint = hint ?: defaultUsernameHint
    }

    /** A group's username shown as the hint keeps its full text. */
    fun setUsernameHintExpandable(expandable: Boolean) {
        // True keeps the hint on one horizontally scrolling line instead of wrapping it.
        usernameField.setHorizontallyScrolling(expandable)
    }

    fun setUsernameInheritance(groupTitle: String) {
        usernameInheritance.text = context.getString(R.string.identity_editor_inherited_from, groupTitle)
    }

    fun setUsernameVisible(visible: Boolean) {
        usernameInheritance.visibility = if (visible) VISIBLE else GONE
    }

    fun setUsernameEditable(editable: Boolean) {
        // Overrides setEditable for the username field alone.
        usernameField.isEnabled = editable
    }

    fun setPasswordHint(hint: String?) {
        passwordField.hint = hint ?: defaultPasswordHint
    }

    fun setPasswordHintExpandable(expandable: Boolean) {
        passwordField.setHorizontallyScrolling(expandable)
    }

    fun setPasswordInheritance(groupTitle: String) {
        passwordInheritance.text = context.getString(R.string.identity_editor_inherited_from, groupTitle)
    }

    fun setPasswordVisible(visible: Boolean) {
        passwordInheritance.visibility = if (visible) VISIBLE else GONE
    }

    fun setPasswordEditable(editable: Boolean) {
        passwordField.isEnabled = editable
    }

    fun setRevealPasswordVisible(visible: Boolean) {
        revealPasswordButton.visibility = if (visible) VISIBLE else GONE
    }

    fun setKeyTitle(title: String?) {
        keyTitle.text = title
    }

    /** The key the host inherits, shown while it has none of its own. */
    fun setAlias(inheritedKeyTitle: String?) {
        // Shown only while the key title text is empty.
        keyTitle.hint = inheritedKeyTitle
    }

    fun setKeyInheritance(groupTitle: String) {
        keyInheritance.text = context.getString(R.string.identity_editor_inherited_from, groupTitle)
    }

    fun setKeyVisible(visible: Boolean) {
        keyInheritance.visibility = if (visible) VISIBLE else GONE
    }

    /** Own key attached: its title and the detach button; password only: the attach button. */
    fun setKeyIconState(authType: AuthType, animated: Boolean) {
        // Both buttons depend on the key title being visible, so setKeyAttached(true) must come
        // first; while the key row is hidden, both buttons stay hidden whatever the auth type.
        detachKeyButton.visibility = if (authType == AuthType.Key && keyTitle.visibility == VISIBLE) VISIBLE else GONE
        attachKeyButton.visibility = if (authType == AuthType.Password && keyTitle.visibility == VISIBLE) VISIBLE else GONE
    }

    /** The key row is there while credentials are typed for the host (no identity). */
    fun setKeyAttached(visible: Boolean) {
        keyTitle.visibility = if (visible) VISIBLE else GONE
        // Hiding the row hides both buttons. Showing it shows the attach button unless detach is
        // already showing, as it is after setKeyIconState(Key).
        if (!visible) {
            attachKeyButton.visibility = GONE
            detachKeyButton.visibility = GONE
        } else if (detachKeyButton.visibility == GONE) {
            attachKeyButton.visibility = VISIBLE
        }
    }

    fun setKeyEditable(editable: Boolean) {
        // Changes only the enabled state; visibility is left to setKeyIconState and
        // setKeyAttached.
        attachKeyButton.isEnabled = editable
        detachKeyButton.isEnabled = editable
    }
}
