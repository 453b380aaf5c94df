/*
 * Inflates the snippet package editor's form and binds its four required child views. inflate
 * delegates to bind, which looks up every child first and checks them all at once. It then builds
 * the immutable binding around a FrameLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/** The views of the fragment_snippet_package_editor layout (the package editor's form). */
public final class FragmentSnippetPackageEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout viewPackageTitleLayout;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final VaultSelectorView vaultSelector;

    private FragmentSnippetPackageEditorBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView,
                                                @NonNull TextInputLayout viewPackageTitleLayout,
                                                @NonNull TextInputEditText nameEditText,
                                                @NonNull VaultSelectorView vaultSelector) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.viewPackageTitleLayout = viewPackageTitleLayout;
        this.nameEditText = nameEditText;
        this.vaultSelector = vaultSelector;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSnippetPackageEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The root is attached by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_snippet_package_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSnippetPackageEditorBinding bind(@NonNull View rootView) {
        // Each local's declared type fixes the generic result, so a child of the wrong class
        // throws ClassCastException at its own lookup, before any null check runs.
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.view_package_title_layout);
        TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, R.id.name_edit_text);
        VaultSelectorView vaultSelector = ViewBindings.findChildViewById(rootView, R.id.vault_selector);
        // All four lookups run before this single check, and the message names only the layout, so
        // it does not say which of the four ids was absent.
        if (scrollView == null || titleLayout == null || nameEditText == null || vaultSelector == null) {
            throw new NullPointerException("Missing required view in fragment_snippet_package_editor");
        }
        // The root must be a FrameLayout. Constructor arguments follow the field order: scroll
        // view, title layout, name field, vault selector.
        return new FragmentSnippetPackageEditorBinding((FrameLayout) rootView, scrollView, titleLayout,
                nameEditText, vaultSelector);
    }
}
