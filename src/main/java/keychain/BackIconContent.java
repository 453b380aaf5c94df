package keychain;

import a1.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import u0.a_2;

import w0.e_2;

import app.ui.graphics.h_2;

/**
 * Content of the back icon button, which is chosen from the key-picker and panel flags.
 */
final class BackIconContent implements Function2 {
    final boolean val$isFromObleZa;
    final boolean val$isInPanel;

    BackIconContent(boolean isFromObleZa, boolean isInPanel) {
        this.val$isFromObleZa = isFromObleZa;
        this.val$isInPanel = isInPanel;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1246637758, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BiometricKeyGeneratorTopAppBar.<anonymous>.<anonymous> (ComposeBiometricKeyGeneratorScreen.kt:149)");
        }
        // Inside a panel (and not opened from the key picker) the icon closes instead of going back.
        IconKt.e(!this.val$isFromObleZa && this.val$isInPanel ? e_2.a(a_2.b_2.a) : v0.a_2.a(a_2.a_3.a.a()), h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
