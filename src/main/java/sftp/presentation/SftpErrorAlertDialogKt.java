/*
 * Shows an error alert on SFTP screens: a basic dialog holding a width-limited surface whose
 * content is an ErrorDialogMessageContent built from the title, message and callback. message is
 * required. When omitted, as flagged by values 1 and 4 of i1, title falls back to the
 * error_dialog_title string and callback to a remembered no-op. The callback serves both the OK
 * button and the dialog's dismiss request. A restart lambda re-enters through forwardErrorDialog
 * with the resolved title and callback.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.AlertDialogKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.DialogProperties;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

public abstract class SftpErrorAlertDialogKt {
    public static final void SftpErrorAlertDialog(String title, String message, Function0 callback, Composer composer, int i, int i1) {
        int i2 = i;
        // A null message throws here, before any group is opened.
        Intrinsics.checkNotNullParameter(message, "message");
        Composer composer2 = composer.startRestartGroup(-192997208);
        if ((i & 6) == 0) {
            // title is compared only when supplied; an omitted title records 2 (same), because its
            // default is resolved later.
            i2 = ((i1 & 1) == 0 && composer2.changed(title) ? 4 : 2) | i;
        }
        if ((i1 & 2) != 0) {
            i2 |= 48;
        } else if ((i & 48) == 0) {
            i2 |= composer2.changed(message) ? 32 : 16;
        }
        int i3 = i1 & 4;
        if (i3 != 0) {
            i2 |= 384;
        } else if ((i & 384) == 0) {
            // changedInstance compares the callback by identity: 256 for a new instance, 128 for
            // the same one.
            i2 |= composer2.changedInstance(callback) ? 256 : 128;
        }
        // Mask 147 keeps the force bit and the "same" bits of all three parameters, giving 2 + 16
        // + 128 = 146 when none changed.
        if ((i2 & 147) == 146 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            composer2.startDefaults();
            // Bit 0 of i is set on a restart. If the defaults are still valid, the defaults group
            // is skipped, the values captured from the earlier run are kept and the title's flags
            // are cleared.
            if ((i & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((i1 & 1) != 0) {
                    i2 &= ~14;
                }
            } else {
                // Fall back to the default title and a no-op callback when they are not supplied.
                if ((i1 & 1) != 0) {
                    title = StringResources_androidKt.stringResource(R.string.error_dialog_title, composer2, 6);
                    i2 &= ~14;
                }
                // The no-op callback is remembered, so one instance serves every recomposition.
                if (i3 != 0) {
                    composer2.startReplaceGroup(1849434622);
                    Object emptyCallback = composer2.rememberedValue();
                    if (emptyCallback == Composer.Companion.getEmpty()) {
                        emptyCallback = (Function0) () -> emptyAction();
                        composer2.updateRememberedValue(emptyCallback);
                    }
                    callback = (Function0) emptyCallback;
                    composer2.endReplaceGroup();
                }
            }
            composer2.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-192997208, i2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog (SftpErrorAlertDialog.kt:36)");
            }
            composer2.startReplaceGroup(5004770);
            // In bits 7–9, the value 256 means the callback changed. A defaulted callback carries
            // 384, and 384 & 896 = 384, so its dismiss lambda is built once and then reused.
            int callbackChanged = (i2 & 896) == 256 ? 1 : 0;
            Object dismissAction = composer2.rememberedValue();
            if (callbackChanged != 0 || dismissAction == Composer.Companion.getEmpty()) {
                Function0 dismissCallback = callback;
                dismissAction = (Function0) () -> invokeAction(dismissCallback);
                composer2.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer2.endReplaceGroup();
            String dialogTitle = title;
            Function0 dialogCallback = callback;
            // The first two DialogProperties flags turn off dismissal by back press and by outside
            // tap, so onDismiss is not reached through those gestures; the third flag is also
            // false.
            AlertDialogKt.BasicAlertDialog(onDismiss, null, new DialogProperties(false, false, false),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-838104478, true, new Function2() {
                public final void renderSurface(Composer composer3, int i5) {
                    if ((i5 & 3) == 2 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-838104478, i5, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpErrorAlertDialog.<anonymous> (SftpErrorAlertDialog.kt:47)");
                    }
                    // The surface wraps its content, keeps its width between 280 and 560 and takes
                    // its corners from MaterialTheme's extra-large shape.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.widthIn(FoundationLayoutBridges.wrapContentHeight$default(FoundationLayoutBridges.wrapContentWidth$default(Modifier.Companion, null, false, 3, null), null, false, 3, null), 280,
                            560), MaterialTheme.INSTANCE.getShapes(composer3, MaterialTheme.$stable).getExtraLarge(), 0L, 0L, 0.0F, 0.0F, null,
                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1425347623, true, new ErrorDialogMessageContent(dialogTitle, message, dialogCallback), composer3, 54), composer3, 12582918, 124);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    renderSurface((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, composer2, 54), composer2, 3456, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The resolved title and callback are captured so that a restart passes them back as
        // explicit arguments.
        String finalTitle = title;
        Function0 finalCallback = callback;
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope((stringResources, changed) -> forwardErrorDialog(finalTitle, message, finalCallback, i, i1, stringResources, changed.intValue()));
        }
    }

    /**
     * The default callback; it does nothing.
     */
    private static final Unit emptyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit invokeAction(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    // Re-runs the dialog when its scope is recomposed.
    private static final Unit forwardErrorDialog(String title, String message, Function0 callback, int i, int i1, Composer composer, int i2) {
        // i | 1 forces the body to run on restart. i1 passes through, so previously defaulted
        // parameters are still treated as defaulted.
        SftpErrorAlertDialog(title, message, callback, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i1);
        return Unit.INSTANCE;
    }

}
