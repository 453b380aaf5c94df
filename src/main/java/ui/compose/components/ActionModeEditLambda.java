/*
 * Draws the filled Edit icon, labeled with the localized edit string, as the body of a composable
 * lambda. ActionModeSingletons exposes it through its edit getter. invoke unpacks the Composer and
 * flags, and renderContent skips when allowed or emits the icon between optional trace events.
 */
package ui.compose.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ActionModeEditLambda implements Function2 {
    public static final ActionModeEditLambda INSTANCE = new ActionModeEditLambda();

    public final void renderContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(122896173, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$ActionModeTopAppBarKt.lambda$122896173.<anonymous> (ActionModeTopAppBar.kt:78)");
            }
            // The trailing 12 is the default mask. Its bits 2 and 3 leave the modifier and tint at
            // their defaults, which is why null and 0L are passed for them. The 6 given to
            // stringResource marks the resource id as static.
            Material3Bridges.Icon(androidx.compose.material.icons.filled.EditKt.getEdit(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.edit, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
