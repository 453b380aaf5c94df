/*
 * Shows one step of a new-connection flow, where a host snippet refers to a variable, and passes
 * the user's "next" action back to the presenter. The constructor stores a view binding and a
 * presenter. `bindListeners` wires the next button to `presenter.onNextClicked()`. `showStep`
 * fills the title, snippet and footer views from the step. Every other `StepView` method hands
 * this view to the matching static helper in `StepView.DefaultStepView`.
 */
package com.server.auditor.ssh.client.fragments.connection;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter;

import app.binding.ConnectionFlowBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both fields are checked non-null once at construction and never reassigned, so later methods use
 * them without null checks.
 */
public final class ConnectionFlowFragmentView implements StepView {
    private final ConnectionFlowBinding binding;
    private final NewConnectionFlowPresenter presenter;

    public ConnectionFlowFragmentView(ConnectionFlowBinding binding, NewConnectionFlowPresenter presenter) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.binding = binding;
        this.presenter = presenter;
    }

    /**
     * The clicked view is ignored; every click on the next button becomes one `onNextClicked()`
     * call on the presenter.
     */
    private static final void onNextClick$lambda$0(ConnectionFlowFragmentView connectionFlowFragmentView, View view) {
        connectionFlowFragmentView.presenter.onNextClicked();
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void bindListeners() {
        // Clicks reach the presenter only after this has been called; a second call replaces the
        // earlier listener rather than adding another.
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ConnectionFlowFragmentView.onNextClick$lambda$0(ConnectionFlowFragmentView.this, view);
            }
        });
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void disableAction() {
        // This and the four methods below add no logic of their own and take their behaviour from
        // `StepView.DefaultStepView`.
        StepView.DefaultStepView.disableAction(this);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void enableAction() {
        StepView.DefaultStepView.enableAction(this);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void runCallback(kotlin.jvm.functions.Function0 callback) {
        StepView.DefaultStepView.runCallback(this, callback);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void setEditVisible(boolean bool) {
        StepView.DefaultStepView.setEditVisible(this, bool);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void withInputField(kotlin.jvm.functions.Function1 function1) {
        StepView.DefaultStepView.withInputField(this, function1);
    }

    @Override // com.server.auditor.ssh.client.fragments.connection.StepView
    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep step) {
        // Any step that is not a `HostSnippetStep` fails this cast with a `ClassCastException`.
        showStep((NewConnectionFlowDialog.ConnectionFlowStep.HostSnippetStep) step);
    }

    public void showStep(NewConnectionFlowDialog.ConnectionFlowStep.HostSnippetStep step) {
        Intrinsics.checkNotNullParameter(step, "step");
        ConnectionFlowBinding connectionFlowBinding = this.binding;
        // The mode argument 0 is passed unchanged to androidx.core.text.HtmlCompat.fromHtml, together with the formatted message
        // that names the step's variable.
        connectionFlowBinding.titleText.setText(androidx.core.text.HtmlCompat.fromHtml(connectionFlowBinding.getRoot().getContext().getString(R.string.connection_flow_host_snippet_variable_error, step.getVariableName()), 0));
        this.binding.snippetText.setText(step.getSnippet());
        // `Intrinsics.areEqual` compares with `equals` and is null-safe, so two null snippets
        // count as unchanged and take this branch.
        if (Intrinsics.areEqual(step.getSnippet(), step.getOriginalSnippet())) {
            // `SPANNABLE` keeps the highlight spans of the snippet shown in place of the plain
            // text.
            this.binding.snippetText.setText(step.getHighlightedSnippet(), TextView.BufferType.SPANNABLE);
            View footerText2 = this.binding.footerText;
            Intrinsics.checkNotNullExpressionValue(footerText2, "footerText");
            footerText2.setVisibility(View.GONE);
            return;
        }
        this.binding.snippetText.setText(step.getSnippet());
        TextView footerText3 = this.binding.footerText;
        CharSequence footer = step.getHighlightedSnippet();
        // With no highlighted form, the footer falls back to the unhighlighted original snippet.
        if (footer == null) {
            footer = step.getOriginalSnippet();
        }
        footerText3.setText(footer, TextView.BufferType.SPANNABLE);
        View footerText4 = this.binding.footerText;
        Intrinsics.checkNotNullExpressionValue(footerText4, "footerText");
        // The footer appears only when the snippet differs from the original.
        footerText4.setVisibility(View.VISIBLE);
    }
}
