/*
 * Binds the snippet editor form: bind looks up twelve required views by id into an array, checks
 * each in turn, then binds the nested variables panel through SnippetVariablesPanelBinding.bind.
 * The constructor unpacks the array by position, so the order of ids in bind and the indexes in
 * the constructor must match. inflate creates the tree from snippet_editor and passes it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/** The views of the snippet_editor layout (the snippet editor's form). */
public final class SnippetEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ScrollView snippetEditorScrollView;
    @NonNull
    public final TextInputEditText snippetNameEditText;
    @NonNull
    public final TextInputLayout snippetScriptInputLayout;
    @NonNull
    public final TextInputEditText snippetScriptEditText;
    @NonNull
    public final LinearLayout packageLayout;
    @NonNull
    public final EditText packageEditText;
    @NonNull
    public final ImageButton packageIconButton;
    @NonNull
    public final LinearLayout defaultHostsLayout;
    @NonNull
    public final EditText defaultHostsEditText;
    @NonNull
    public final ImageButton clearDefaultsImageButton;
    @NonNull
    public final CheckBox closeAfterRunCheckbox;
    @NonNull
    public final VaultSelectorView vaultSelector;
    @NonNull
    public final SnippetVariablesPanelBinding snippetVariablesLayout;

    /**
     * views holds the children in the order of the ids array in bind; each index is cast to the
     * type of its field.
     */
    private SnippetEditorBinding(@NonNull LinearLayout rootView, @NonNull View[] views,
                                 @NonNull SnippetVariablesPanelBinding snippetVariablesLayout) {
        this.rootView = rootView;
        // If the ids were reordered, say with the first two swapped, views[0] would be a
        // TextInputEditText and this cast would throw ClassCastException.
        this.snippetEditorScrollView = (ScrollView) views[0];
        this.snippetNameEditText = (TextInputEditText) views[1];
        this.snippetScriptInputLayout = (TextInputLayout) views[2];
        this.snippetScriptEditText = (TextInputEditText) views[3];
        this.packageLayout = (LinearLayout) views[4];
        this.packageEditText = (EditText) views[5];
        this.packageIconButton = (ImageButton) views[6];
        this.defaultHostsLayout = (LinearLayout) views[7];
        this.defaultHostsEditText = (EditText) views[8];
        this.clearDefaultsImageButton = (ImageButton) views[9];
        this.closeAfterRunCheckbox = (CheckBox) views[10];
        this.vaultSelector = (VaultSelectorView) views[11];
        // The panel arrives as its own binding, already checked by its bind method.
        this.snippetVariablesLayout = snippetVariablesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.snippet_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    @NonNull
    public static SnippetEditorBinding bind(@NonNull View rootView) {
        // Indexes 0 to 11 here match views[0] to views[11] in the constructor.
        int[] ids = {R.id.snippet_editor_scroll_view, R.id.snippet_name_edit_text, R.id.snippet_script_input_layout,
                R.id.snippet_script_edit_text, R.id.package_layout, R.id.package_edit_text, R.id.package_icon_button,
                R.id.default_hosts_layout, R.id.default_hosts_edit_text, R.id.clear_defaults_image_button,
                R.id.close_after_run_checkbox, R.id.vault_selector};
        View[] views = new View[ids.length];
        // The loop throws at the first null, so later ids are not looked up; with two missing
        // views, only the earlier one in this array is named.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The panel root is checked here so its id can be named; its own children are then checked
        // by SnippetVariablesPanelBinding.bind, which throws without naming an id.
        View panel = ViewBindings.findChildViewById(rootView, R.id.snippet_variables_layout);
        if (panel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.snippet_variables_layout)));
        }
        // The cast requires a LinearLayout root; it runs only after every lookup succeeded.
        return new SnippetEditorBinding((LinearLayout) rootView, views, SnippetVariablesPanelBinding.bind(panel));
    }
}
