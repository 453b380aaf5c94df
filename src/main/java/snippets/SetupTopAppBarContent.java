/*
 * Renders the action area of the variable setup top app bar. In multi-execution mode it shows a
 * text button with the continue content, otherwise an icon button with the run icon content. Both
 * buttons send ComposeAction.Done to the view model through a remembered lambda that is rebuilt
 * only when the view model instance changes. Each branch sits in its own replace group with a
 * distinct key, so switching modes drops the other branch's remembered lambda instead of reusing
 * it. invoke adapts the generic three-argument lambda shape to renderTopAppBar.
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

final class SetupTopAppBarContent implements Function3 {

    /**
     * Both values are fixed per instance; the screen builds a new instance with the current flag
     * and view model each time its top bar body runs.
     */
    final boolean multiExecution;
    final SnippetVariableSetupScreenViewModel model;

    SetupTopAppBarContent(boolean multiExecution,
                          SnippetVariableSetupScreenViewModel model) {
        this.multiExecution = multiExecution;
        this.model = model;
    }

    public final void renderTopAppBar(RowScope $this$TopAppBar, Composer $composer, int $changed) {
        // The row scope is only checked for null; the buttons do not use it.
        Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
        // The body is skipped only when the composer is skipping and the masked $changed bits
        // equal 16.
        if (((($changed & 0x11) == 16) && $composer.getSkipping()) == false) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1624024765,
                        $changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:104)"
                );
            }
            // The mode flag selects which button appears; only one of the two groups is emitted in
            // each composition.
            if (multiExecution) {
                $composer.startReplaceGroup(-1484753044);
                // The inner group with a fixed key wraps only the remembered click action, so the
                // button call itself stays outside it.
                $composer.startReplaceGroup(5004770);
                boolean modelChanged = $composer.changedInstance(model);
                SnippetVariableSetupScreenViewModel continueModel = model;
                Object actionValue = $composer.rememberedValue();
                // The lambda is created on first composition or when changedInstance reports a
                // different view model object; an equal but distinct object still counts as
                // changed.
                if (modelChanged || actionValue == Composer.Companion.getEmpty()) {
                    actionValue = (Function0) (() -> sendBackAction(continueModel));
                    $composer.updateRememberedValue(actionValue);
                }
                Function0 continueAction = (Function0) actionValue;
                $composer.endReplaceGroup();
                // Only the click action and the continue content are supplied; the other button
                // parameters are left as null or false.
                ButtonKt.TextButton(
                        continueAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ComposeSnippetVariableSetupSingletons.INSTANCE.getContinueButtonContent(),
                        $composer,
                        805306368,
                        510
                );
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-1484151613);
                $composer.startReplaceGroup(5004770);
                boolean modelChanged = $composer.changedInstance(model);
                SnippetVariableSetupScreenViewModel cancelModel = model;
                Object actionValue = $composer.rememberedValue();
                // Same remember rule as the continue branch: rebuilt on an empty slot or a new
                // view model instance.
                if (modelChanged || actionValue == Composer.Companion.getEmpty()) {
                    actionValue = (Function0) (() -> sendCancelAction(cancelModel));
                    $composer.updateRememberedValue(actionValue);
                }
                Function0 cancelAction = (Function0) actionValue;
                $composer.endReplaceGroup();
                // The icon button gets the remembered action and the run icon content, with the
                // remaining parameters left as null or false.
                IconButtonKt.IconButton(
                        cancelAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        ComposeSnippetVariableSetupSingletons.INSTANCE.getRunIconContent(),
                        $composer,
                        1572864,
                        62
                );
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderTopAppBar((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Sends ComposeAction.Done through the view model's compose action entry point.
     */
    private static final Unit sendBackAction(SnippetVariableSetupScreenViewModel model) {
        model.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Done.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Sends the same Done action as the continue button, so both modes reach the view model
     * through an identical call.
     */
    private static final Unit sendCancelAction(SnippetVariableSetupScreenViewModel model) {
        model.sendComposeAction(SnippetVariableSetupScreenViewModel.ComposeAction.Done.INSTANCE);
        return Unit.INSTANCE;
    }
}
