package keychain;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import u0.a_2;

import w0.e_2;

import app.ui.graphics.h_2;

/**
 * Back icon for the top bar. It uses a different icon only when the screen is in a panel and was
 * not opened from a picker.
 */
final class TopAppBarBackIcon implements Function2 {
    final boolean $isFromPicker;
    final boolean $isInPanel;

    TopAppBarBackIcon(boolean isFromPicker, boolean isInPanel) {
        this.$isFromPicker = isFromPicker;
        this.$isInPanel = isInPanel;
    }

    public final void drawBackIcon(Composer composer, int i) {
        if ((i & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1920758312, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.PasteSshCertificateTopAppBar.<anonymous>.<anonymous> (ComposeSshCertificatePasteScreen.kt:123)");
        }
        // The condition, "not from picker and in panel", picks the panel-style icon. Every other
        // combination shows the standard back arrow.
        b5_2.e(!this.$isFromPicker && this.$isInPanel ? e_2.a(a_2.b_2.a) : v0.a_2.a(a_2.a_3.a.a()), h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        drawBackIcon((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
