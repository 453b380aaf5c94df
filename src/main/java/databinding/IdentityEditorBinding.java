/*
 * Inflates the identity editor form and binds its thirteen required child views under a ScrollView
 * root. inflate delegates to bind, which resolves every child among the root's descendants and
 * checks them all in one condition. bind then passes the views positionally to a fourteen-argument
 * constructor. The fields are final, so a binding always describes the tree it was created from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/** The views of the identity_editor layout (the identity editor's form). */
public final class IdentityEditorBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputLayout textInputLayoutTitle;

    @NonNull
    public final TextInputEditText titleEditText;

    @NonNull
    public final TextInputLayout textInputLayoutUsername;

    @NonNull
    public final TextInputEditText usernameEditText;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final CheckBox showPasswordToggle;

    @NonNull
    public final LinearLayout sshKeyContainer;

    @NonNull
    public final TextView sshKeyLabel;

    /**
     * Unlike the other text fields, the SSH key field is a plain EditText rather than a
     * TextInputEditText, and no TextInputLayout wrapper for it is bound here.
     */
    @NonNull
    public final EditText sshKeyEditText;

    @NonNull
    public final FrameLayout keyButtonsContainer;

    @NonNull
    public final Button attachKeyButton;

    @NonNull
    public final Button detachKeyButton;

    @NonNull
    public final VaultSelectorView vaultSelector;

    /**
     * Several parameters share a type: two TextInputLayouts, three TextInputEditTexts and two
     * Buttons. Swapping such arguments still compiles and silently binds the wrong view, so keep
     * the call in bind in exactly this order.
     */
    private IdentityEditorBinding(@NonNull ScrollView rootView, @NonNull TextInputLayout textInputLayoutTitle, @NonNull TextInputEditText titleEditText, @NonNull TextInputLayout textInputLayoutUsername, @NonNull TextInputEditText usernameEditText, @NonNull TextInputEditText passwordEditText, @NonNull CheckBox showPasswordToggle, @NonNull LinearLayout sshKeyContainer, @NonNull TextView sshKeyLabel, @NonNull EditText sshKeyEditText, @NonNull FrameLayout keyButtonsContainer, @NonNull Button attachKeyButton, @NonNull Button detachKeyButton, @NonNull VaultSelectorView vaultSelector) {
        this.rootView = rootView;
        this.textInputLayoutTitle = textInputLayoutTitle;
        this.titleEditText = titleEditText;
        this.textInputLayoutUsername = textInputLayoutUsername;
        this.usernameEditText = usernameEditText;
        this.passwordEditText = passwordEditText;
        this.showPasswordToggle = showPasswordToggle;
        this.sshKeyContainer = sshKeyContainer;
        this.sshKeyLabel = sshKeyLabel;
        this.sshKeyEditText = sshKeyEditText;
        this.keyButtonsContainer = keyButtonsContainer;
        this.attachKeyButton = attachKeyButton;
        this.detachKeyButton = detachKeyButton;
        this.vaultSelector = vaultSelector;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IdentityEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens through the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.identity_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IdentityEditorBinding bind(@NonNull View rootView) {
        // Lookups search the root's descendants rather than the root itself. Each local's declared
        // type fixes the result type, so a child of another class throws ClassCastException at its
        // own line.
        TextInputLayout textInputLayoutTitle = ViewBindings.findChildViewById(rootView, R.id.text_input_layout_title);
        TextInputEditText titleEditText = ViewBindings.findChildViewById(rootView, R.id.title_edit_text);
        TextInputLayout textInputLayoutUsername = ViewBindings.findChildViewById(rootView, R.id.text_input_layout_username);
        TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, R.id.username_edit_text);
        TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, R.id.password_edit_text);
        CheckBox showPasswordToggle = ViewBindings.findChildViewById(rootView, R.id.show_password_toggle);
        LinearLayout sshKeyContainer = ViewBindings.findChildViewById(rootView, R.id.ssh_key_container);
        TextView sshKeyLabel = ViewBindings.findChildViewById(rootView, R.id.ssh_key_label);
        EditText sshKeyEditText = ViewBindings.findChildViewById(rootView, R.id.ssh_key_edit_text);
        FrameLayout keyButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.key_buttons_container);
        Button attachKeyButton = ViewBindings.findChildViewById(rootView, R.id.attach_key_button);
        Button detachKeyButton = ViewBindings.findChildViewById(rootView, R.id.detach_key_button);
        VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, R.id.vault_selector);
        // Every lookup has already run, so this one check covers all thirteen views. The message
        // names only the layout, so finding the absent id means checking the ids one by one.
        if (textInputLayoutTitle == null || titleEditText == null || textInputLayoutUsername == null || usernameEditText == null || passwordEditText == null || showPasswordToggle == null || sshKeyContainer == null || sshKeyLabel == null || sshKeyEditText == null || keyButtonsContainer == null || attachKeyButton == null || detachKeyButton == null || vaultSelector == null) {
            throw new NullPointerException("Missing required view in identity_editor");
        }
        // The root must be a ScrollView, and the argument order here must mirror the constructor's
        // parameter order exactly.
        return new IdentityEditorBinding((ScrollView) rootView, textInputLayoutTitle, titleEditText, textInputLayoutUsername, usernameEditText, passwordEditText, showPasswordToggle, sshKeyContainer, sshKeyLabel, sshKeyEditText, keyButtonsContainer, attachKeyButton, detachKeyButton, vaultSelector);
    }
}
