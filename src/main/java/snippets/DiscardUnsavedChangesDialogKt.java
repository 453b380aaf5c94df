/*
 * Shows a dialog asking whether to discard unsaved changes. A confirm button built with
 * accentButton calls onConfirm, and a cancel button built with transparentButton calls onDismiss,
 * which is also the dialog's own first argument. Title, question and button labels come from
 * DiscardUnsavedChangesDialogSingletons. Both callbacks are compared by instance, and the body is
 * skipped when neither changed.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import app.ui.components.ComposeButtonKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class DiscardUnsavedChangesDialogKt {

    public static final void DiscardUnsavedChangesDialog(Function0 onDismiss, Function0 onConfirm, Composer i, int i2) {
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Composer $composer2 = i.startRestartGroup(-76471381);
        int $dirty;
        // onDismiss uses bits 1-2 (4 changed, 2 unchanged) and onConfirm bits 4-5 (32 or 16). Both
        // are compared by instance, meaning by reference.
        if ((i2 & 6) == 0) {
            $dirty = i2 | ($composer2.changedInstance(onDismiss) ? 4 : 2);
        } else {
            $dirty = i2;
        }
        if ((i2 & 0x30) == 0) {
            $dirty |= $composer2.changedInstance(onConfirm) ? 32 : 16;
        }
        // 0x13 covers the force bit and each callback's unchanged bit; 18 (2 | 16) means both
        // callbacks are unchanged and the call is not forced.
        if (($dirty & 0x13) == 18 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-76471381, $dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog (DiscardUnsavedChangesDialog.kt:21)");
            }
            // The button contents are remembered composable lambdas, so AlertDialog receives the
            // same objects across recompositions.
            ComposableLambda confirmButton = ComposableLambdaKt.rememberComposableLambda(-1013695389, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1013695389, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog.<anonymous> (DiscardUnsavedChangesDialog.kt:25)");
                    }
                    // The confirm button calls onConfirm directly, with its label taken from the
                    // shared singletons.
                    ComposeButtonKt.accentButton(onConfirm, null, false, DiscardUnsavedChangesDialogSingletons.INSTANCE.getConfirmButtonContent(), composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            ComposableLambda dismissButton = ComposableLambdaKt.rememberComposableLambda(-407920607, true, new Function2() {
                public final void invoke(Composer composer, int changed) {
                    if ((changed & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-407920607, changed, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.snippets.DiscardUnsavedChangesDialog.<anonymous> (DiscardUnsavedChangesDialog.kt:35)");
                    }
                    // The cancel button calls onDismiss, the same callback the dialog itself
                    // receives.
                    ComposeButtonKt.transparentButton(onDismiss, null, false, null, null, null, null, null, null, DiscardUnsavedChangesDialogSingletons.INSTANCE.getCancelButtonContent(), composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);
            DiscardUnsavedChangesDialogSingletons singletons = DiscardUnsavedChangesDialogSingletons.INSTANCE;
            // Only onDismiss's flag group (0xe) is forwarded from $dirty, combined with fixed
            // flags for the other arguments.
            bridges.Material3Bridges.AlertDialog(onDismiss, (Function2) confirmButton, null, (Function2) dismissButton, null, singletons.getTitleContent(), singletons.getQuestionContent(), null, 0L, 0L, 0L, 0L, 0.0F, null, $composer2,
                    $dirty & 0xe | 0x1b0c30, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // showDialog receives this call's own flags, i2, and sets the force bit on them when
            // the group restarts.
            endRestartGroup.updateScope((composer, changed) -> showDialog(onDismiss, onConfirm, i2, composer, changed));
        }
    }

    private static final Unit showDialog(Function0 onDismiss, Function0 onConfirm, int i, Composer composer, int i2) {
        DiscardUnsavedChangesDialog(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
