/*
 * Draws the auto-mirrored filled back arrow, labelled with the localized back content description,
 * as a stateless composable body. ComposePackageSelectSingletons wraps the shared INSTANCE once,
 * under the same key that this body passes to traceEventStart. The generic invoke unboxes the
 * Kotlin-erased arguments and then delegates to the typed invoke.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ComposePackageSelectBackIcon implements Function2 {
    public static final ComposePackageSelectBackIcon INSTANCE = new ComposePackageSelectBackIcon();

    ComposePackageSelectBackIcon() {
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, i = 2 can jump to the group end, while i = 0 or 3 always draws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951845678, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposePackageSelectScreenKt.lambda$-951845678.<anonymous> (ComposePackageSelectScreen.kt:104)");
            }
            // The trailing 12 is the defaults mask: bits 2 and 3 let the modifier and tint slots,
            // passed as null and 0L, take their defaults.
            Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
