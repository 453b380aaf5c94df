/*
 * Composes the permissions alert dialog with a click callback that does nothing.
 * renderDismissButton remembers that callback once and passes it to
 * NotEnoughPermissionsAlertDialog. invoke unboxes Compose's arguments and forwards them.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DismissButtonContentLambda implements Function2 {
    public static final DismissButtonContentLambda INSTANCE = new DismissButtonContentLambda();

    /**
     * Does nothing and returns Unit; it serves as the dialog's callback.
     */
    private static final Unit invoke$lambda$1$lambda$0 () {
        return Unit.INSTANCE;
    }

    public final void renderDismissButton(Composer composer, int flags) {
        // Skips when the two low flag bits equal 2 and the composer allows skipping.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1105736683, flags, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$NotEnoughPermissionsAlertDialogKt.lambda$1105736683.<anonymous> (NotEnoughPermissionsAlertDialog.kt:48)");
            }

            // The no-op callback is created on first composition and reused afterwards. The dialog
            // therefore gets the same instance every time, and its own change check sees no
            // change.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> invoke$lambda$1$lambda$0();
                composer.updateRememberedValue(remembered);
            }

            composer.endReplaceGroup();
            NotEnoughPermissionsAlertDialogKt.NotEnoughPermissionsAlertDialog((Function0) remembered, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        this.renderDismissButton((Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }
}
