/*
 * Gives typed, final references to a constraint-rooted screen with an included action bar, three
 * guidelines, text views, two images, a progress button and a username container. inflate creates
 * the layout and forwards its root to bind. bind first resolves the action bar and hands it to
 * ActionBarBinding.bind, then checks twelve more children in order. Once all thirteen are found it
 * returns a complete instance; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;

public final class UnlockVerificationBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as a nested binding rather than a View, so callers reach the bar's children through
     * it.
     */
    public final ActionBarBinding actionBar;

    public final Guideline bottomGuide;

    /**
     * Typed as TextView, so the view with this id may be a TextView or any subclass of it.
     */
    public final TextView contactUsButton;

    public final ConstraintLayout contentLayout;

    public final ProgressButton continueButton;

    public final TextView description;

    public final Guideline endGuide;

    public final AppCompatImageView image;

    public final AppCompatImageView profileIcon;

    public final Guideline startGuide;

    public final TextView title;

    public final TextView usernameInfo;

    public final ConstraintLayout usernameInfoContainer;

    private UnlockVerificationBinding(ConstraintLayout rootView, ActionBarBinding actionBar, Guideline bottomGuide, TextView contactUsButton, ConstraintLayout contentLayout, ProgressButton continueButton, TextView description, Guideline endGuide, AppCompatImageView image, AppCompatImageView profileIcon, Guideline startGuide, TextView title, TextView usernameInfo, ConstraintLayout usernameInfoContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.bottomGuide = bottomGuide;
        this.contactUsButton = contactUsButton;
        this.contentLayout = contentLayout;
        this.continueButton = continueButton;
        this.description = description;
        this.endGuide = endGuide;
        this.image = image;
        this.profileIcon = profileIcon;
        this.startGuide = startGuide;
        this.title = title;
        this.usernameInfo = usernameInfo;
        this.usernameInfoContainer = usernameInfoContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnlockVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then calling addView keeps layout params derived from parent; a
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(com.server.auditor.ssh.client.R.layout.unlock_verification_by_email_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnlockVerificationBinding bind(View rootView) {
        int id;
        // The labelled block routes every failed lookup to the single error path after it; id
        // always holds the id of the most recent lookup.
        missingId: {
            id = R.id.action_bar;
            // Found as a plain View first because ActionBarBinding.bind takes the included
            // layout's root as a View.
            View actionBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // Any exception thrown by ActionBarBinding.bind leaves this method directly, bypassing
            // the missing-id message below.
            ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

            // The fully qualified R is the same class as the imported R, so the ids mixed in this
            // method all come from one table.
            id = com.server.auditor.ssh.client.R.id.bottom_guide;
            Guideline bottomGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomGuide == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.contact_us_button;
            TextView contactUsButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contactUsButton == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.continue_button;
            // The custom ProgressButton type is required; a plain button with this id fails the
            // cast.
            ProgressButton continueButton = (ProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.description;
            TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.end_guide;
            Guideline endGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.profile_icon;
            AppCompatImageView profileIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (profileIcon == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.start_guide;
            Guideline startGuide = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }

            id = R.id.title;
            // A view with this id that is not a TextView throws ClassCastException instead of the
            // missing-view error.
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.username_info;
            TextView usernameInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (usernameInfo == null) {
                break missingId;
            }

            id = com.server.auditor.ssh.client.R.id.username_info_container;
            // This is the last lookup; reaching the return means all thirteen views were found.
            ConstraintLayout usernameInfoContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (usernameInfoContainer == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; a root of any other type throws
            // ClassCastException.
            return new UnlockVerificationBinding((ConstraintLayout) rootView, binding_actionBar, bottomGuide, contactUsButton, contentLayout, continueButton, description, endGuide, image, profileIcon, startGuide, title, usernameInfo, usernameInfoContainer);
        }
        // Example: if description is absent, id was last set to its id, getResourceName yields a
        // package:id/description string, and the exception message ends with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
