package app.signin;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;


import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;


final class LoadingIndicatorLambda implements Function2 {
    public static final LoadingIndicatorLambda INSTANCE = new LoadingIndicatorLambda();

    LoadingIndicatorLambda() {
    }

    public final void renderIndicator(Composer composer, int changed) {
        // For example, changed=2 with a composer that may skip keeps the earlier icon, and 0, 1 or
        // 3 draw it again.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2033765373, changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInAccountNotFoundScreenKt.lambda$-2033765373.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:185)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts, and the null description
            // gives it no spoken label.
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
