/*
 * Renders the environment-variable dialog with a default bottom-sheet state and callbacks that do
 * nothing. invoke unboxes the change flags and calls renderDialogContent. That method either skips
 * or remembers one dismiss and one save callback in the composition, then passes both with the
 * sheet state to CreateEnvironmentVariableDialog. The dialog's save path therefore never stores
 * anything.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.BottomSheetScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class DialogContentLambda implements Function2 {
    public static final DialogContentLambda INSTANCE = new DialogContentLambda();

    /**
     * Body of the dismiss callback; it returns Unit, so dismissing has no effect.
     */
    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the save callback; it fails on either null string, otherwise drops both values.
     */
    private static final Unit ignoreStringPair(String ignorePair, String ignoredEnter) {
        Intrinsics.checkNotNullParameter(ignorePair, "<unused var>");
        Intrinsics.checkNotNullParameter(ignoredEnter, "<unused var>");
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw if composer is not a Composer or changed is not a Number.
        renderDialogContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderDialogContent(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping. For
        // example, changed = 2 while skipping returns at once, while changed = 3 (3 & 3 = 3)
        // always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace start here and the trace end at the bottom run only while tracing is active.
        // The early return above happens before both, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1410942830, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$CreateEnvironmentVariableDialogKt.lambda$-1410942830.<anonymous> (CreateEnvironmentVariableDialog.kt:148)");
        }
        // The trailing 7 marks the three leading arguments as defaulted, so the sheet state uses
        // its default settings.
        SheetState dialogState = BottomSheetScaffoldKt.rememberStandardBottomSheetState(null, null, false, composer, 0, 7);
        // Each callback is cached in the composition so it is created only once.
        composer.startReplaceGroup(1849434622);
        Object cachedDismissAction = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // On first composition rememberedValue returns the Empty sentinel, so the callback is
        // created and stored. Later recompositions read back the same instance, so the dialog
        // receives a stable reference.
        if (cachedDismissAction == companion.getEmpty()) {
            cachedDismissAction = new Function0() {
                public final Object invoke() {
                    return DialogContentLambda.noOpAction();
                }
            };
            composer.updateRememberedValue(cachedDismissAction);
        }
        Function0 dismissAction = (Function0) cachedDismissAction;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedSaveAction = composer.rememberedValue();
        // This second group shares the key of the first, so it is told apart by position and must
        // keep running after the first.
        if (cachedSaveAction == companion.getEmpty()) {
            cachedSaveAction = new Function2() {
                public final Object invoke(Object first, Object second) {
                    return DialogContentLambda.ignoreStringPair((String) first, (String) second);
                }
            };
            composer.updateRememberedValue(cachedSaveAction);
        }
        Function2 saveAction = (Function2) cachedSaveAction;
        composer.endReplaceGroup();
        // The two nulls fill the dialog's middle parameters. The int masks are passed through
        // unchanged.
        CreateEnvironmentVariableDialogKt.CreateEnvironmentVariableDialog(dismissAction, dialogState, null, null, saveAction, composer, 24582, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
