/*
 * Row-scoped content for the top bar's action slot, created by the variable setup screen with its
 * continue flag and view model. content first checks the skip flags, then takes one of two
 * branches, each in a replace group under its own key. Inside each branch, a nested group
 * remembers a click lambda that is rebuilt only when the view model instance changes. invoke is
 * the untyped Function3 entry that casts the row scope and composer and unboxes the flag int.
 */
package snippets;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetVariableSetupScreenViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

/**
 * Submit action in the top bar. Continue mode shows a text button, otherwise a done icon. Both
 * send the same Done action, so only their appearance differs.
 */
final class TopAppBarContent implements Function3 {
    final boolean isContinueMode;
    /**
     * The view model receives the Done action, and its identity also decides when the click
     * lambdas are rebuilt.
     */
    final SnippetVariableSetupScreenViewModel viewModel;

    TopAppBarContent(boolean isContinueMode, SnippetVariableSetupScreenViewModel viewModel) {
        this.isContinueMode = isContinueMode;
        this.viewModel = viewModel;
    }

    /**
     * Sends ComposeAction.Done to the view model, and onDoneClick does the same; neither uses any
     * state of this class.
     */
    private static final Unit onContinueClick(SnippetVariableSetupScreenViewModel viewModel) {
        viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Done.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit onDoneClick(SnippetVariableSetupScreenViewModel viewModel) {
        viewModel.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Done.INSTANCE);
        return Unit.INSTANCE;
    }

    public final void content(RowScope $this$TopAppBar, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        // Skips only when force bit 0 is clear, bit 4 of the flags is set, and the composer allows
        // skipping.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-142554307, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeTerminalSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:102)");
        }
        if (this.isContinueMode) {
            // The two branches use different outer group keys, so changing isContinueMode replaces
            // the group instead of reusing the other branch's remembered lambda.
            composer.startReplaceGroup(887358188);
            composer.startReplaceGroup(5004770);
            // changedInstance compares by reference, so an equal but distinct view model still
            // rebuilds the lambda.
            boolean invalid = composer.changedInstance(this.viewModel);
            SnippetVariableSetupScreenViewModel model = this.viewModel;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onContinueClick(model);
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickCallback = (Function0) onClick;
            composer.endReplaceGroup();
            // A text button with the shared continue label calls the remembered lambda.
            ButtonKt.TextButton(onClickCallback, null, false, null, null, null, null, null, null, ComposeTerminalSnippetVariableSetupSingletons.INSTANCE.getContinueButtonContent(), composer, 805306368, 510);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(887959619);
            composer.startReplaceGroup(5004770);
            boolean invalid = composer.changedInstance(this.viewModel);
            SnippetVariableSetupScreenViewModel model = this.viewModel;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> onDoneClick(model);
                composer.updateRememberedValue(onClick);
            }
            Function0 onClickCallback = (Function0) onClick;
            composer.endReplaceGroup();
            // An icon button with the shared run icon calls the remembered lambda.
            IconButtonKt.IconButton(onClickCallback, null, false, null, null, null, ComposeTerminalSnippetVariableSetupSingletons.INSTANCE.getRunIconContent(), composer, 1572864, 62);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        // The boxed flag argument is unboxed before delegating to content.
        content((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
