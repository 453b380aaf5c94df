package portforwarding;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.p_2;

import u0.a_2;

import w0.e_2;

import app.ui.graphics.h_2;

/**
 * The back button icon. The alternate icon is used only when both constructor flags are true;
 * otherwise the default icon is shown.
 */
final class PortForwardingBackIcon implements p_2 {
    private final boolean inPanel;
    private final boolean canNavigateBack;

    PortForwardingBackIcon(boolean inPanel, boolean canNavigateBack) {
        this.inPanel = inPanel;
        this.canNavigateBack = canNavigateBack;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderBackIcon((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }

    public final void renderBackIcon(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(191974849, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingRuleWizardTopBar.<anonymous>.<anonymous> (ComposablePortForwardingTypeSelectorScreen.kt:98)");
        }
        // The content description stays the same for both icons.
        b5_2.e(inPanel && canNavigateBack ? e_2.a(a_2.a.a()) : v0.a_2.a(a_2.a_3.a_4.a), h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
