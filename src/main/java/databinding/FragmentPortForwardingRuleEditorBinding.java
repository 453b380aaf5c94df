/*
 * Inflates the port forwarding rule editor's form and binds its eighteen required child views by
 * position. bind walks a fixed id array, looks each id up among the root's descendants, and stops
 * at the first one missing. It then hands the filled array to the constructor, which casts each
 * slot to its field's type. The id array and the constructor's indices form one shared ordering,
 * so the two must be edited together.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/** The views of the fragment_port_forwarding_rule_editor layout (the rule editor's form). */
public final class FragmentPortForwardingRuleEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout typeTabLayout;
    @NonNull
    public final NestedScrollView scrollableContent;
    @NonNull
    public final FrameLayout descriptionImages;
    @NonNull
    public final LottieAnimationView intermediatePortDoneScreen;
    @NonNull
    public final LottieAnimationView intermediatePortElseScreen;
    @NonNull
    public final LottieAnimationView intermediatePortEmptyScreen;
    @NonNull
    public final TextView hostHint;
    @NonNull
    public final TextInputLayout intermediateHostLayout;
    @NonNull
    public final TextInputEditText intermediateHostEditText;
    @NonNull
    public final TextInputLayout localPortLayout;
    @NonNull
    public final TextInputEditText localPortEditText;
    @NonNull
    public final TextInputEditText bindAddressEditText;
    @NonNull
    public final TextInputEditText destinationAddressEditText;
    @NonNull
    public final TextInputEditText destinationPortEditText;
    @NonNull
    public final TextInputEditText labelEditText;
    @NonNull
    public final TextView tvVaultLabel;
    @NonNull
    public final TextView tvVaultKey;
    @NonNull
    public final VaultSelectorView vaultSelector;

    /**
     * views must hold 18 entries in the order of bind's id array. Slot k is cast to the type of
     * the field it fills, so a view of the wrong class throws ClassCastException here.
     */
    private FragmentPortForwardingRuleEditorBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.typeTabLayout = (TabLayout) views[0];
        this.scrollableContent = (NestedScrollView) views[1];
        this.descriptionImages = (FrameLayout) views[2];
        this.intermediatePortDoneScreen = (LottieAnimationView) views[3];
        this.intermediatePortElseScreen = (LottieAnimationView) views[4];
        this.intermediatePortEmptyScreen = (LottieAnimationView) views[5];
        this.hostHint = (TextView) views[6];
        this.intermediateHostLayout = (TextInputLayout) views[7];
        this.intermediateHostEditText = (TextInputEditText) views[8];
        this.localPortLayout = (TextInputLayout) views[9];
        this.localPortEditText = (TextInputEditText) views[10];
        this.bindAddressEditText = (TextInputEditText) views[11];
        this.destinationAddressEditText = (TextInputEditText) views[12];
        this.destinationPortEditText = (TextInputEditText) views[13];
        this.labelEditText = (TextInputEditText) views[14];
        this.tvVaultLabel = (TextView) views[15];
        this.tvVaultKey = (TextView) views[16];
        this.vaultSelector = (VaultSelectorView) views[17];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPortForwardingRuleEditorBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it. addView then attaches on request, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_port_forwarding_rule_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPortForwardingRuleEditorBinding bind(@NonNull View rootView) {
        // Index k here must match views[k] in the constructor. To add a view, insert its id at the
        // same position in both places; otherwise a neighbouring field receives the wrong view or
        // a cast fails.
        int[] ids = {
                R.id.type_tab_layout,
                R.id.scrollable_content,
                R.id.description_images,
                R.id.intermediate_port_done_screen,
                R.id.intermediate_port_else_screen,
                R.id.intermediate_port_empty_screen,
                R.id.host_hint,
                R.id.intermediate_host_layout,
                R.id.intermediate_host_edit_text,
                R.id.local_port_layout,
                R.id.local_port_edit_text,
                R.id.bind_address_edit_text,
                R.id.destination_address_edit_text,
                R.id.destination_port_edit_text,
                R.id.label_edit_text,
                R.id.tv_vault_label,
                R.id.tv_vault_key,
                R.id.vault_selector
        };
        View[] views = new View[ids.length];
        // The lookup stops at the first gap. For example, if local_port_layout (index 9) is
        // missing, indices 0 to 8 have already been found, index 9 throws, and later ids are never
        // checked.
        for (int k = 0; k < ids.length; k++) {
            views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
            if (views[k] == null) {
                // getResourceName returns the full name in package:type/entry form, so the message
                // names the id even though only its integer value is at hand.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[k]));
            }
        }
        // The root must be a LinearLayout; any other root type fails this cast.
        return new FragmentPortForwardingRuleEditorBinding((LinearLayout) rootView, views);
    }
}
