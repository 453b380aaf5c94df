package app.discover;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import ru.p_2;

import w0.e_2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class ActionIconComposable implements p_2 {
    public static final ActionIconComposable INSTANCE = new ActionIconComposable();

    /**
     * Skips all work when the low two bits of $changed equal 2 and the composer allows skipping;
     * otherwise it draws the icon.
     */
    public final void renderContent(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.i()) {
            if (ComposerKt.R()) {
                ComposerKt.b0(-1023157240, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1023157240.<anonymous> (DiscoverLocalDevicesScreen.kt:150)");
            }
            // Passes the same icon source as TrailingIconComposable, so changing one does not
            // change the other.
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
        // Unboxes the generic two-argument call into the typed render method and returns the unit
        // value.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
