/*
 * Composes SftpDownloadFolderDialog with a fixed folder path and two callbacks that do nothing. It
 * is the body that SftpDownloadFolderDialogLambdas wraps under key 1399392252. Each callback is a
 * method reference kept in the composer's remembered slots, so every composition passes the dialog
 * the same function objects.
 */
package sftp.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class DownloadFolderLambda implements Function2 {

    public static final DownloadFolderLambda instance = new DownloadFolderLambda();

    /**
     * This is the target of the first remembered callback. It only returns Unit and has no side
     * effects.
     */
    private static final Unit returnUnitFirst() {
        return Unit.INSTANCE;
    }

    /**
     * This is the target of the second remembered callback, and it also only returns Unit.
     */
    private static final Unit returnUnitSecond() {
        return Unit.INSTANCE;
    }

    public final void arrangementArrangement(Composer $composer, int $changed) {
        // When the low two change bits equal 2 and the composer can skip, the dialog and its
        // remembered callbacks are left as they are.
        if ((($changed & 3) == 2) && $composer.getSkipping()) {
            $composer.skipToGroupEnd();

            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    1399392252,
                    $changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpDownloadFolderDialogKt.lambda$1399392252.<anonymous> (SftpDownloadFolderDialog.kt:118)"
            );
        }

        // No-op callbacks, remembered so the same instances survive recomposition.
        $composer.startReplaceGroup(1849434622);

        Object localPath$iv = $composer.rememberedValue();
        // On the first composition the slot holds Composer.Empty, so the method reference is
        // created and stored. Later compositions read back the stored object and never enter this
        // branch.
        if (localPath$iv == Composer.Companion.getEmpty()) {
            localPath$iv = (Function0) (DownloadFolderLambda::returnUnitFirst);
            $composer.updateRememberedValue(localPath$iv);
        }

        final Function0 localCallback1 = (Function0) localPath$iv;

        $composer.endReplaceGroup();

        // The second callback gets its own replace group and slot, even though it uses the same
        // group key as the first.
        $composer.startReplaceGroup(1849434622);

        Object localPath$iv1 = $composer.rememberedValue();
        if (localPath$iv1 == Composer.Companion.getEmpty()) {
            localPath$iv1 = (Function0) (DownloadFolderLambda::returnUnitSecond);
            $composer.updateRememberedValue(localPath$iv1);
        }
        $composer.endReplaceGroup();

        final Function0 localCallback2 = (Function0) localPath$iv1;

        // The literal path and both remembered callbacks are passed with change flags 438. The
        // dialog gets the stored objects, not fresh references.
        SftpDownloadFolderDialogKt.SftpDownloadFolderDialog(
                "/storage/emulated/0/Downloads",
                localCallback1,
                localCallback2,
                $composer,
                438
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a Number.
        arrangementArrangement((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
