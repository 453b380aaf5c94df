package app.discover;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import ru.p_2;

import w0.e_2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class TrailingIconComposable implements p_2 {
    public static final TrailingIconComposable INSTANCE = new TrailingIconComposable();

    /**
     * Draws the trailing icon, or skips when unchanged and skipping is allowed.
     */
    public final void renderContent(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.i()) {
            if (ComposerKt.R()) {
                ComposerKt.b0(1785967170, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$1785967170.<anonymous> (DiscoverLocalDevicesScreen.kt:183)");
            }
            // Matches the ActionIconComposable icon; 48 and 12 are the changed and default masks
            // for this call.
            b5_2.e(e_2.a(u0.a_2.a.a()), null, null, 0L, $composer, 48, 12);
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
