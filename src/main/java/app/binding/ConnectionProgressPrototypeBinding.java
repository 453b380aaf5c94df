/*
 * Gives typed, final references to a constraint-rooted layout holding a connection progress
 * widget, a title and a close label, a top-bar background and eight buttons arranged by a Flow
 * helper. inflate creates the layout and forwards its root to bind. bind checks fourteen required
 * children in declaration order and returns a populated instance only when every one is present.
 * Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ConnectionProgressView;

public final class ConnectionProgressPrototypeBinding {
    private final ConstraintLayout rootView;

    /**
     * The Flow is a ConstraintLayout helper that positions other views by reference; it is still a
     * child view, so it must be present for bind to succeed.
     */
    public final Flow actionsFlow;

    public final MaterialButton addFingerprintStep;

    public final MaterialButton addIdentityStep;

    public final MaterialButton addInteractiveStep;

    public final MaterialButton addKeyStep;

    public final MaterialButton addPasswordStep;

    public final AppCompatTextView close;

    public final ConnectionProgressView connectionProgressView;

    public final MaterialButton hideProgress;

    public final MaterialButton markFailedStep;

    public final MaterialButton markSuccessStep;

    public final MaterialButton showProgress;

    public final AppCompatTextView title;

    public final View topBarBackground;

    private ConnectionProgressPrototypeBinding(ConstraintLayout rootView, Flow actionsFlow, MaterialButton addFingerprintStep, MaterialButton addIdentityStep, MaterialButton addInteractiveStep, MaterialButton addKeyStep, MaterialButton addPasswordStep, AppCompatTextView close, ConnectionProgressView connectionProgressView, MaterialButton hideProgress, MaterialButton markFailedStep, MaterialButton markSuccessStep, MaterialButton showProgress, AppCompatTextView title, View topBarBackground) {
        this.rootView = rootView;
        this.actionsFlow = actionsFlow;
        this.addFingerprintStep = addFingerprintStep;
        this.addIdentityStep = addIdentityStep;
        this.addInteractiveStep = addInteractiveStep;
        this.addKeyStep = addKeyStep;
        this.addPasswordStep = addPasswordStep;
        this.close = close;
        this.connectionProgressView = connectionProgressView;
        this.hideProgress = hideProgress;
        this.markFailedStep = markFailedStep;
        this.markSuccessStep = markSuccessStep;
        this.showProgress = showProgress;
        this.title = title;
        this.topBarBackground = topBarBackground;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConnectionProgressPrototypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout params on
        // the root; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.connection_progress_prototype_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConnectionProgressPrototypeBinding bind(View rootView) {
        int id;
        // Each check stops at the first absence and skips the lookups after it, so only one id is
        // reported even when several views are missing.
        missingId: {
            id = R.id.actions_flow;
            // The cast relies on the layout: a view with this id but of another type raises
            // ClassCastException instead of the missing-view error.
            Flow actionsFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (actionsFlow == null) {
                break missingId;
            }

            id = R.id.add_fingerprint_step;
            MaterialButton addFingerprintStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addFingerprintStep == null) {
                break missingId;
            }

            id = R.id.add_identity_step;
            MaterialButton addIdentityStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addIdentityStep == null) {
                break missingId;
            }

            id = R.id.add_interactive_step;
            MaterialButton addInteractiveStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addInteractiveStep == null) {
                break missingId;
            }

            id = R.id.add_key_step;
            MaterialButton addKeyStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addKeyStep == null) {
                break missingId;
            }

            id = R.id.add_password_step;
            MaterialButton addPasswordStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (addPasswordStep == null) {
                break missingId;
            }

            id = R.id.close;
            AppCompatTextView close = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.connection_progress_view;
            // The custom progress widget is found like any other child; this binding only stores
            // the reference and sets nothing on it.
            ConnectionProgressView connectionProgressView = (ConnectionProgressView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (connectionProgressView == null) {
                break missingId;
            }

            id = R.id.hide_progress;
            MaterialButton hideProgress = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hideProgress == null) {
                break missingId;
            }

            id = R.id.mark_failed_step;
            MaterialButton markFailedStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (markFailedStep == null) {
                break missingId;
            }

            id = R.id.mark_success_step;
            MaterialButton markSuccessStep = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (markSuccessStep == null) {
                break missingId;
            }

            id = R.id.show_progress;
            MaterialButton showProgress = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (showProgress == null) {
                break missingId;
            }

            id = com.amazonaws.services.s3.R.id.title;
            AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_bar_background;
            // No cast is applied, so any view type carrying this id is accepted as the top-bar
            // background.
            View topBarBackground = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topBarBackground == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; casting the root to ConstraintLayout
            // throws if the layout's root is another type.
            return new ConnectionProgressPrototypeBinding((ConstraintLayout) rootView, actionsFlow, addFingerprintStep, addIdentityStep, addInteractiveStep, addKeyStep, addPasswordStep, close, connectionProgressView, hideProgress, markFailedStep, markSuccessStep, showProgress, title, topBarBackground);
        }
        // Example: if every view is present except hide_progress, id was last set to that id,
        // getResourceName turns it into a package:id/hide_progress string, and the
        // NullPointerException message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
