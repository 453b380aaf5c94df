/*
 * Keeps the export screen's title and back-icon composables. Each is created once at class load
 * from its singleton renderer, keyed with the same number that renderer traces with. The getters
 * return these shared instances.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SshKeyExporterSingletons {
    public static final SshKeyExporterSingletons INSTANCE = new SshKeyExporterSingletons();
    private static Function2 exportTitle = ComposableLambdaKt.composableLambdaInstance(-326096844, false, SshKeyExporterTitle.INSTANCE);
    private static Function2 exportBackIcon = ComposableLambdaKt.composableLambdaInstance(738784148, false, SshKeyExporterBackIcon.INSTANCE);

    private SshKeyExporterSingletons() {
    }

    public final Function2 getExportBackIcon() {
        return exportBackIcon;
    }
    public final Function2 getExportTitle() {
        return exportTitle;
    }
}
