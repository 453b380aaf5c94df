/*
 * Binds the premium features list screen: a toolbar, a RecyclerView of features, and an
 * account-creation section and an upgrade section, each with a button. inflate creates the tree
 * and calls bind. bind checks every child in a fixed order and then wraps the toolbar through
 * ToolbarLayoutBinding.bind. A failed lookup stops the scan and raises a NullPointerException that
 * names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the premium features list screen (the premium_features_list layout). */
public final class PremiumFeaturesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is not the toolbar view itself but its own binding, built from the child with id
     * toolbar_layout.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final RecyclerView featuresList;

    @NonNull
    public final LinearLayout createAccountSectionLayout;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final LinearLayout upgradeSectionLayout;

    @NonNull
    public final Button upgradeButton;

    private PremiumFeaturesListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbarLayout,
            @NonNull RecyclerView featuresList, @NonNull LinearLayout createAccountSectionLayout,
            @NonNull Button createAccountButton, @NonNull LinearLayout upgradeSectionLayout, @NonNull Button upgradeButton) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.featuresList = featuresList;
        this.createAccountSectionLayout = createAccountSectionLayout;
        this.createAccountButton = createAccountButton;
        this.upgradeSectionLayout = upgradeSectionLayout;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PremiumFeaturesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumFeaturesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added only on request. A true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.premium_features_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PremiumFeaturesListBinding bind(@NonNull View rootView) {
        String missingId;
        // Each failed lookup records its id and breaks out of this labelled block, skipping the
        // remaining lookups. The return inside the block is reached only when all six children
        // exist. Example: if features_list is absent, missingId becomes features_list and
        // create_account_section_layout is never searched.
        missing: {
            View toolbarRoot = ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
            if (toolbarRoot == null) {
                missingId = "toolbar_layout";
                break missing;
            }
            RecyclerView featuresList = ViewBindings.findChildViewById(rootView, R.id.features_list);
            if (featuresList == null) {
                missingId = "features_list";
                break missing;
            }
            LinearLayout createAccountSectionLayout = ViewBindings.findChildViewById(rootView, R.id.create_account_section_layout);
            if (createAccountSectionLayout == null) {
                missingId = "create_account_section_layout";
                break missing;
            }
            Button createAccountButton = ViewBindings.findChildViewById(rootView, R.id.create_account_button);
            if (createAccountButton == null) {
                missingId = "create_account_button";
                break missing;
            }
            LinearLayout upgradeSectionLayout = ViewBindings.findChildViewById(rootView, R.id.upgrade_section_layout);
            if (upgradeSectionLayout == null) {
                missingId = "upgrade_section_layout";
                break missing;
            }
            Button upgradeButton = ViewBindings.findChildViewById(rootView, R.id.upgrade_button);
            if (upgradeButton == null) {
                missingId = "upgrade_button";
                break missing;
            }
            // ToolbarLayoutBinding.bind runs only after every check passes. It can still throw if
            // toolbar_layout has no child with id toolbar. The cast requires a LinearLayout root.
            return new PremiumFeaturesListBinding((LinearLayout) rootView, ToolbarLayoutBinding.bind(toolbarRoot),
                    featuresList, createAccountSectionLayout, createAccountButton, upgradeSectionLayout, upgradeButton);
        }
        // Reached only through a break, so missingId is always set here. The message joins the
        // fixed prefix with that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
