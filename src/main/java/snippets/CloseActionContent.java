/*
 * Composable body for a close icon button. It remembers one click lambda that hides the soft
 * keyboard when a controller is present and then calls onBackClick. That lambda goes to a Material
 * IconButton with the shared close icon, and it is rebuilt only when the keyboard controller or
 * the back callback changes.
 */
package snippets;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class CloseActionContent implements Function2 {
    /**
     * May be null when no soft keyboard controller is provided, which is why dismissAndGoBack
     * checks it before hiding.
     */
    final SoftwareKeyboardController keyboardController;
    final Function0 onBackClick;

    CloseActionContent(SoftwareKeyboardController keyboardController, Function0 onBackClick) {
        this.keyboardController = keyboardController;
        this.onBackClick = onBackClick;
    }

    /**
     * The keyboard is hidden before onBackClick runs; a null controller only skips the hide, and
     * the callback is still invoked.
     */
    private static final Unit dismissAndGoBack(SoftwareKeyboardController keyboardController, Function0 onBackClick) {
        if (keyboardController != null) {
            keyboardController.hide();
        }
        onBackClick.invoke();
        return Unit.INSTANCE;
    }

    public final void content(Composer composer, int changed) {
        // Bit 0 clear and bit 1 set in changed means the call is not forced and nothing changed,
        // so the already composed button is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1449070790, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposeTerminalSnippetVariableSetupScreen.<anonymous>.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:91)");
        }
        composer.startReplaceGroup(-1633490746);
        // A non-short-circuit | is used so both composer.changed calls always run; each one reads
        // and records a slot, and skipping one would shift every slot after it.
        boolean invalid = composer.changed(this.keyboardController) | composer.changed(this.onBackClick);
        SoftwareKeyboardController controller = this.keyboardController;
        Function0 callback = this.onBackClick;
        Object onClick = composer.rememberedValue();
        if (invalid || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> dismissAndGoBack(controller, callback);
            composer.updateRememberedValue(onClick);
        }
        Function0 onClickCallback = (Function0) onClick;
        composer.endReplaceGroup();
        IconButtonKt.IconButton(onClickCallback, null, false, null, null, null, ComposeTerminalSnippetVariableSetupSingletons.INSTANCE.getCloseIconContent(), composer, 1572864, 62);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Untyped Function2 entry: the flag argument arrives boxed and is unboxed to an int before
        // content runs.
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
