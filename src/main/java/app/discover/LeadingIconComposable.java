package app.discover;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import ru.p_2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class LeadingIconComposable implements p_2 {
    public static final LeadingIconComposable INSTANCE = new LeadingIconComposable();

    /**
     * Same skip rule as the other icon slots: nothing is redrawn when the parent reports no change
     * and skipping is allowed.
     */
    public final void renderContent(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.i()) {
            if (ComposerKt.R()) {
                ComposerKt.b0(1748614641, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1748614641.<anonymous> (DiscoverLocalDevicesScreen.kt:143)");
            }
            // Uses the same icon expression as ArrowIconComposable.
            b5_2.e(v0.a_2.a(u0.a_2.a_3.a_4.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        } else {
            $composer.M();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
