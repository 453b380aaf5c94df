/*
 * Binds the snippet editor's variables panel from an already inflated view with a FrameLayout
 * root; it offers bind alone, with no inflate, and SnippetEditorBinding calls it with the panel it
 * found. All five child lookups run first and one combined check follows, so the exception does
 * not say which view is missing.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the snippet_variables_panel layout (the snippet editor's variables panel). */
public final class SnippetVariablesPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button addSnippetVariableButton;
    @NonNull
    public final RecyclerView snippetVariablesRecycler;
    @NonNull
    public final LinearLayout variableInputLayout;
    @NonNull
    public final EditText snippetVariableEditText;
    @NonNull
    public final ImageButton cancelVariableButton;

    private SnippetVariablesPanelBinding(@NonNull FrameLayout rootView, @NonNull Button addSnippetVariableButton,
                                         @NonNull RecyclerView snippetVariablesRecycler,
                                         @NonNull LinearLayout variableInputLayout,
                                         @NonNull EditText snippetVariableEditText,
                                         @NonNull ImageButton cancelVariableButton) {
        this.rootView = rootView;
        this.addSnippetVariableButton = addSnippetVariableButton;
        this.snippetVariablesRecycler = snippetVariablesRecycler;
        this.variableInputLayout = variableInputLayout;
        this.snippetVariableEditText = snippetVariableEditText;
        this.cancelVariableButton = cancelVariableButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnippetVariablesPanelBinding bind(@NonNull View rootView) {
        // Each lookup searches under rootView, the panel root passed in, not the editor's whole
        // tree.
        Button add = ViewBindings.findChildViewById(rootView, R.id.add_snippet_variable_button);
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.snippet_variables_recycler);
        LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.variable_input_layout);
        EditText editText = ViewBindings.findChildViewById(rootView, R.id.snippet_variable_edit_text);
        ImageButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel_variable_button);
        // Any single null, for example no cancel_variable_button, throws the same message as all
        // five missing; finding which id failed needs the layout itself.
        if (add == null || recycler == null || inputLayout == null || editText == null || cancel == null) {
            throw new NullPointerException("Missing required view in snippet_variables_panel");
        }
        // The root cast to FrameLayout comes last, so a panel of another type passes the child
        // check and then throws ClassCastException.
        return new SnippetVariablesPanelBinding((FrameLayout) rootView, add, recycler, inputLayout, editText, cancel);
    }
}
