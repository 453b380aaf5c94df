/*
 * Draws the filled Close icon, labeled with the localized dismiss-action-mode string, as the body
 * of a composable lambda. ActionModeSingletons wraps the one shared instance. Compose calls invoke
 * with a Composer and change flags, and invoke passes them to renderContent, which either keeps
 * the previous output or emits the icon between optional trace events.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloseKt;

final class ActionModeDismissLambda implements Function2 {
    public static final ActionModeDismissLambda INSTANCE = new ActionModeDismissLambda();

    public final void renderContent(Composer composer, int i) {
        // (i & 3) == 2 means bit 0, forced recomposition, is clear and bit 1 is set. Only then,
        // and only if the composer also allows skipping, is the icon left as it was instead of
        // being emitted again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1969106741, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$ActionModeTopAppBarKt.lambda$1969106741.<anonymous> (ActionModeTopAppBar.kt:57)");
            }
            Material3Bridges.Icon(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_dismiss_action_mode, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The generic two-argument call is narrowed back to the composer and the int flag word.
        // Any Number is accepted for the flags.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
