/*
 * Compose content for a button row that draws the get_started string in white with the theme's
 * button text style. invoke unboxes the generic Function3 arguments and calls render, and
 * WelcomeIntroComposables wraps the instance as a composable lambda.
 */
package app.welcome;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.graphics.Color;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class GetStartedButtonContent implements Function3 {
    public static final GetStartedButtonContent INSTANCE = new GetStartedButtonContent();

    public final void render(RowScope scope, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(scope, "$this$BlueTermiusButton");
        // Skips when (changed & 17) == 16 and the composer allows skipping: changed 16 can skip,
        // while changed 17 always renders.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one WelcomeIntroComposables registers; the end event is sent
                // only while tracing is on, so the pair stays balanced.
                ComposerKt.traceEventStart(-2089767894, changed, -1, "com.server.auditor.ssh.client.ui.auth.welcome.presentation.ComposableSingletons$WelcomeIntroScreenKt.lambda$-2089767894.<anonymous> (WelcomeIntroScreen.kt:354)");
            }
            String label = StringResources_androidKt.stringResource(R.string.get_started, composer, 6);
            TextStyle textStyle = AppTheme.INSTANCE.getTypography(composer, 6).getButtonTextStyle();
            bridges.Material3Bridges.Text(label, null, bridges.UiGraphicsBridges.getWhite(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Tells the composer to keep what this group drew last time.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument arrives boxed as a Number and is narrowed to int.
        render((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
