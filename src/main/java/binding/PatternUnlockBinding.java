/*
 * Binds the pattern_unlock layout: bind looks up ten required views by id under a FrameLayout root
 * and either returns a holder of typed fields or throws, naming the first id it did not find. The
 * action bar frame and its cancel button are grouped into the nested ActionBar holder, so callers
 * reach the button as actionBar.cancelButton. inflate only creates the view tree and hands it to
 * bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView;

/** Typed holder for the views of the pattern_unlock layout. */
public final class PatternUnlockBinding {
    private final FrameLayout rootView;

    public final ConstraintLayout contentContainer;
    /**
     * Built in the constructor from the separately found action_bar frame and cancel button, not
     * by a lookup of its own.
     */
    public final ActionBar actionBar;
    public final LottieAnimationView animatedImage;
    public final TextView title;
    public final TextView description;
    public final LockPatternView lockPatternView;
    public final TextView message;
    public final Button continueButton;
    public final Button unlockWithMasterPasswordButton;

    /**
     * Takes the action bar's frame and button as two arguments so that bind, which has already
     * checked both, can pass them in before they are wrapped.
     */
    private PatternUnlockBinding(FrameLayout rootView, ConstraintLayout contentContainer, FrameLayout actionBarRoot, Button cancelButton, LottieAnimationView animatedImage, TextView title, TextView description, LockPatternView lockPatternView, TextView message, Button continueButton, Button unlockWithMasterPasswordButton) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.actionBar = new ActionBar(actionBarRoot, cancelButton);
        this.animatedImage = animatedImage;
        this.title = title;
        this.description = description;
        this.lockPatternView = lockPatternView;
        this.message = message;
        this.continueButton = continueButton;
        this.unlockWithMasterPasswordButton = unlockWithMasterPasswordButton;
    }

    /** The bar over the pattern with its cancel button. */
    public static final class ActionBar {
        private final FrameLayout rootView;

        public final Button cancelButton;

        ActionBar(FrameLayout rootView, Button cancelButton) {
            this.rootView = rootView;
            this.cancelButton = cancelButton;
        }

        public FrameLayout getRoot() {
            return rootView;
        }
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PatternUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent create layout params for the root,
        // while attaching stays under the attachToParent flag; true with a null parent fails in
        // addView.
        View root = inflater.inflate(R.layout.pattern_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required child that is absent. */
    public static PatternUnlockBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block; id then still holds that lookup's
        // resource id, so the code after the block can name it.
        missingId: {
            id = R.id.content_container;
            ConstraintLayout contentContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.action_bar;
            FrameLayout actionBarRoot = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionBarRoot == null) {
                break missingId;
            }

            // cancel_button is looked up from rootView, not from inside action_bar, so a view with
            // that id anywhere under the root is taken.
            id = R.id.cancel_button;
            Button cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.animated_image;
            LottieAnimationView animatedImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (animatedImage == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.lock_pattern_view;
            LockPatternView lockPatternView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lockPatternView == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.continue_button;
            Button continueButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.unlock_with_master_password_button;
            Button unlockWithMasterPasswordButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (unlockWithMasterPasswordButton == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException here, after every child was found.
            return new PatternUnlockBinding((FrameLayout) rootView, contentContainer, actionBarRoot, cancelButton, animatedImage, title, description, lockPatternView, message, continueButton, unlockWithMasterPasswordButton);
        }
        // Reached only through a break; for example, if message is absent, id equals R.id.message
        // and the exception text ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
