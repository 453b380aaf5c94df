/*
 * Holds typed references to the five child views of the snippet_variable_setup layout under its
 * LinearLayout root, so callers reach them without looking them up. A caller either inflates the
 * layout with inflate, which hands the new tree to bind, or passes an already inflated tree
 * straight to bind. bind looks each view up by id and fails at once when any is absent, so every
 * public field is non-null once an instance exists.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/** The views of the snippet_variable_setup layout (the script preview and the field for one variable). */
public final class SnippetVariableSetupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView preview;

    @NonNull
    public final TextInputLayout snippetVariableEditTextLayout;

    @NonNull
    public final TextInputEditText snippetVariableEditText;

    @NonNull
    public final Button actionButton;

    /**
     * Private, so instances come only from bind, after each view has been found.
     */
    private SnippetVariableSetupBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView nestedScrollView,
                                        @NonNull TextView preview, @NonNull TextInputLayout snippetVariableEditTextLayout,
                                        @NonNull TextInputEditText snippetVariableEditText, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.nestedScrollView = nestedScrollView;
        this.preview = preview;
        this.snippetVariableEditTextLayout = snippetVariableEditTextLayout;
        this.snippetVariableEditText = snippetVariableEditText;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetVariableSetupBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the root by hand below, so the root is
        // attached at most once; parent still supplies the layout params. With attachToParent
        // true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.snippet_variable_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnippetVariableSetupBinding bind(@NonNull View rootView) {
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scroll_view);
        TextView preview = ViewBindings.findChildViewById(rootView, R.id.preview);
        TextInputLayout editTextLayout = ViewBindings.findChildViewById(rootView, R.id.snippet_variable_edit_text_layout);
        TextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.snippet_variable_edit_text);
        Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
        // One missing id means the layout and this class disagree; failing here keeps a
        // half-filled binding from reaching callers.
        if (nestedScrollView == null || preview == null || editTextLayout == null || editText == null
                || actionButton == null) {
            throw new NullPointerException("Missing required view in snippet_variable_setup");
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new SnippetVariableSetupBinding((LinearLayout) rootView, nestedScrollView, preview, editTextLayout,
                editText, actionButton);
    }
}
