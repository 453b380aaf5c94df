package app.signin;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;


final class ChooserLoadingIndicatorLambda implements Function2 {
    public static final ChooserLoadingIndicatorLambda INSTANCE = new ChooserLoadingIndicatorLambda();

    ChooserLoadingIndicatorLambda() {
    }

    public final void renderIndicator(Composer composer, int changed) {
        // For example, changed=2 with a composer that may skip jumps to skipToGroupEnd, and any
        // other value of the low two bits redraws the icon.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1835317630, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInChooserScreenKt.lambda$1835317630.<anonymous> (WelcomeSignInChooserScreen.kt:393)");
            }
            // The auto-mirrored variant flips in right-to-left layouts. The null description
            // leaves the icon without a spoken label.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, bridges.UiGraphicsBridges.getUnspecified(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderIndicator((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
