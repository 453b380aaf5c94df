/*
 * Holds one shared composable lambda that renders the certificate paste screen's title, created
 * once at class load and returned by the getter so every composition reuses the same instance.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CertificatePasteSingletons {
    public static final CertificatePasteSingletons INSTANCE = new CertificatePasteSingletons();
    /**
     * Wraps CertificateTitleContent with tracking off under the same numeric key that its content
     * method uses for trace events.
     */
    private static Function2 certificateTitleContent = ComposableLambdaKt.composableLambdaInstance(-176484664, false, CertificateTitleContent.INSTANCE);

    public final Function2 getCertificateTitleContent() {
        return certificateTitleContent;
    }
}
