/*
 * Renders error-styled snackbars in Compose. ErrorSnackbarHost passes a SnackbarHostState to
 * Material3's SnackbarHost, which shows the state's current message through the snackbar slot; if
 * the caller omits that slot, ErrorSnackbarComposables supplies it. ErrorSnackbar draws one
 * message using the error colors from ErrorSnackbarDefaults. After its body, each of the two
 * public functions registers a callback that calls it again with the same arguments when its scope
 * is invalidated.
 */
package app.ui.components;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import theme.ErrorSnackbarDefaults;

public abstract class ErrorSnackbarKt {

    public static final void ErrorSnackbar(final SnackbarData snackbarData, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(snackbarData, "snackbarData");
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(761551250);
        int i2;
        // Each parameter has its own slot in the changed mask, and bits 6 are snackbarData's slot.
        // If the caller left the slot unknown (0), the composer is asked: 4 means the value
        // changed since the last composition, 2 means it is the same.
        if ((i & 6) == 0) {
            i2 = i | (composerStartRestartGroup.changed(snackbarData) ? 4 : 2);
        } else {
            i2 = i;
        }
        // The body is skipped only when bit 0 (forced) is clear, snackbarData is reported same,
        // and the composer permits skipping. For example, i2 = 2 with an equal message skips,
        // while i2 = 3 from a restart always runs.
        if ((i2 & 3) != 2 || !composerStartRestartGroup.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(761551250, i2, -1, "com.server.auditor.ssh.client.ui.components.ErrorSnackbar (ErrorSnackbar.kt:37)");
            }
            // (i2 & 14) forwards snackbarData's slot so the callee can skip when the message is
            // unchanged. The error text color is reused for three of the color arguments.
            bridges.Material3Bridges.Snackbar(snackbarData, null, false, null, ErrorSnackbarDefaults.backgroundColor(), ErrorSnackbarDefaults.textColor(), ErrorSnackbarDefaults.textColor(), 0L, ErrorSnackbarDefaults.textColor(), composerStartRestartGroup, (i2 & 14) | 102457344, 142);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The restart callback is registered only when the composer returns a scope; a null result
        // leaves nothing to rerun.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorSnackbarKt.ErrorSnackbarUpdate(snackbarData, i, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Calls ErrorSnackbar again with the captured message and the original flags with bit 0 set.
     * This makes (i2 & 3) differ from 2, so the body runs. The composer's own mask i2 is ignored
     * here.
     */
    private static final Unit ErrorSnackbarUpdate(SnackbarData snackbarData, int i, Composer composer, int i2) {
        ErrorSnackbar(snackbarData, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }

    /**
     * The last argument is a defaults mask: bit 2 marks an omitted modifier and bit 4 an omitted
     * snackbar slot. Omitted values are filled in only when the body actually runs.
     */
    public static final void ErrorSnackbarHost(final SnackbarHostState hostState, Modifier modifier, Function3<? super SnackbarData, ? super Composer, ? super Integer, Unit> snackbar, Composer composer, final int i, final int i2) {
        int i3;
        Function3<? super SnackbarData, ? super Composer, ? super Integer, Unit> content;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(hostState, "hostState");
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(1042289034);
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | (composerStartRestartGroup.changed(hostState) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(snackbar) ? 256 : 128;
        }
        // 147 is bit 0 plus the "same" bit of each of the three slots. 146 means all three were
        // reported same and nothing was forced; for example, 2 + 16 + 128 = 146 allows a skip.
        if ((i3 & 147) != 146 || !composerStartRestartGroup.getSkipping()) {
            modifier2 = (i2 & 2) != 0 ? Modifier.Companion : modifier;
            content = (i2 & 4) != 0 ? ErrorSnackbarComposables.INSTANCE.getContent() : snackbar;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1042289034, i3, -1, "com.server.auditor.ssh.client.ui.components.ErrorSnackbarHost (ErrorSnackbar.kt:26)");
            }
            // i3 & 1022 forwards the three parameter slots and drops the force bit, so
            // SnackbarHost can skip on its own.
            SnackbarHostKt.SnackbarHost(hostState, modifier2, content, composerStartRestartGroup, i3 & 1022, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            modifier2 = modifier;
            content = snackbar;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Modifier finalModifier = modifier2;
            final Function3<? super SnackbarData, ? super Composer, ? super Integer, Unit> finalContent = content;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return ErrorSnackbarKt.ErrorSnackbarHostUpdate(hostState, finalModifier, finalContent, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit ErrorSnackbarHostUpdate(SnackbarHostState snackbarHostState, Modifier modifier, Function3 snackbar, int i, int i2, Composer composer, int i3) {
        ErrorSnackbarHost(snackbarHostState, modifier, snackbar, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
