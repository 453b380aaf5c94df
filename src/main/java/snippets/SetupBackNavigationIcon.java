/*
 * Renders the back button used as the top app bar's navigation icon. The composable body builds a
 * click action and passes it to IconButton together with the shared close-button content. The
 * action hides the software keyboard when a controller is present, then runs the supplied back
 * callback. The action lambda is remembered in the composition and rebuilt only when the keyboard
 * controller or the callback changes. invoke adapts the generic two-argument Compose lambda shape
 * to renderNavigationIcon.
 */
package snippets;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class SetupBackNavigationIcon implements Function2 {

    final SoftwareKeyboardController keyboardController;
    final Function0 onBackClick;

    SetupBackNavigationIcon(
            SoftwareKeyboardController softwareKeyboardController,
            Function0 callback) {
        keyboardController = softwareKeyboardController;
        onBackClick = callback;
    }

    public final void renderNavigationIcon(Composer $composer, int $changed) {
        // The body is skipped only when the composer is skipping and the low two bits of $changed
        // equal 2; in every other case the icon is composed again.
        if (((($changed & 3) == 2) && $composer.getSkipping()) == false) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1500438970,
                        $changed,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeSnippetVariableSetupScreen.kt:93)"
                );
            }
            $composer.startReplaceGroup(-1633490746);
            // Uses | rather than || so both changed calls always run, and each one compares
            // against and records its own remembered slot.
            boolean shouldRebuildAction = $composer.changed(keyboardController) | $composer.changed(onBackClick);
            // The current field values are copied into locals so the new lambda captures exactly
            // what was compared above.
            SoftwareKeyboardController capturedKeyboardController = keyboardController;
            Function0 capturedOnBackClick = onBackClick;
            Object actionValue = $composer.rememberedValue();
            // A new lambda is made on first composition, when the slot is still empty, or when
            // either input changed; otherwise IconButton keeps getting the same instance.
            if (shouldRebuildAction || actionValue == Composer.Companion.getEmpty()) {
                actionValue = (Function0) (() -> invokeBackAction(capturedKeyboardController, capturedOnBackClick));
                $composer.updateRememberedValue(actionValue);
            }
            Function0 navigationAction = (Function0) actionValue;
            $composer.endReplaceGroup();
            IconButtonKt.IconButton(
                    navigationAction,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposeSnippetVariableSetupSingletons.INSTANCE.getCloseButtonContent(),
                    $composer,
                    1572864,
                    62
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        renderNavigationIcon((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Hides the keyboard before navigating back; a null controller, which the composition local
     * may yield, only skips the hide step.
     */
    private static final Unit invokeBackAction(
            SoftwareKeyboardController softwareKeyboardController,
            Function0 onBackClick) {
        if (softwareKeyboardController != null) {
            softwareKeyboardController.hide();
        }
        onBackClick.invoke();
        return Unit.INSTANCE;
    }
}
