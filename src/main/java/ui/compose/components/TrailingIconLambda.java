package ui.compose.components;

import a1.b5_2;

import androidx.compose.runtime.w_2;

import ru.p_2;

import w0.l_2;

/**
 * Shared trailing icon for the search field; it takes no parameters.
 */
final class TrailingIconLambda implements p_2 {
    public static final TrailingIconLambda Instance = new TrailingIconLambda();

    TrailingIconLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((androidx.compose.runtime.m_2) composer, ((Number) changed).intValue());
        return du.m0_2.a;
    }

    public final void Content(androidx.compose.runtime.m_2 $composer, int $changed) {
        // Skips when the caller reports no change and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(1816118960, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1816118960.<anonymous> (SftpSearchField.kt:80)");
        }
        // The 48 flag marks the null content description as unchanging.
        b5_2.e(l_2.a(u0.a_2.a.a()), null, null, 0L, $composer, 48, 12);
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
