/*
 * Shows the new-certificate popup: a Popup aligned top-center at the given offset, whose content
 * is a themed Surface hosting NewCertificatePopupItems. NewCertificatePopupMenu records which
 * parameters changed in a dirty flag set and skips its body when nothing changed and the composer
 * allows skipping. Otherwise it fills in defaults, builds a remembered dismiss handler and
 * composes the popup. Both dismissal and a row click call onClosePopup with false, and rows also
 * send an action to onActionHandle. A restart lambda registered at the end lets the runtime
 * recompose this call alone with the same arguments.
 */
package app.keyselector.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

public abstract class NewCertificatePopupMenuKt {
    /**
     * changed carries caller-supplied change state in a two-bit slot per parameter, masked by 6,
     * 48, 384 and 3072. defaults has one bit per parameter, in the order offset 1, onClosePopup 2,
     * onActionHandle 4 and modifier 8, marking the ones the caller omitted.
     */
    public static final void NewCertificatePopupMenu(long offset, final Function1 onClosePopup, final Function1 onActionHandle, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        // Both callbacks are required, so a null throws before any group is opened.
        Intrinsics.checkNotNullParameter(onClosePopup, "onClosePopup");
        Intrinsics.checkNotNullParameter(onActionHandle, "onActionHandle");
        // Opens a restartable group. Both the skip path and the compose path reach endRestartGroup
        // below, so the group is always closed.
        Composer restartComposer = composer.startRestartGroup(-1163295094);
        // Bits of "defaults" mark parameters left at their default value
        int offsetDefault = defaults & 1;
        // A defaulted offset is marked as static and never forces recomposition. Otherwise, unless
        // the caller already reported its state, the composer compares the long with the stored
        // value and records 4 if it changed or 2 if it is the same.
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else {
            int offsetState = changed & 6;
            dirty = changed;
            if (offsetState == 0) {
                dirty = changed | (restartComposer.changed(offset) ? 4 : 2);
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // changedInstance compares by identity, so a lambda recreated with the same behaviour
            // still counts as changed.
            dirty |= restartComposer.changedInstance(onClosePopup) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onActionHandle) ? 256 : 128;
        }
        // modifier2 is assigned on every branch. A defaulted modifier is replaced by
        // Modifier.Companion only after the skip check.
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= restartComposer.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // When the accumulated flags show no parameter changed and the composer is skipping, the
        // previous popup is kept unchanged and only the restart scope is refreshed below.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (offsetDefault != 0) {
                long zero = 0;
                // IntOffset(0, 0): x in the high 32 bits, y in the low 32 bits
                offset = (zero & 0xffffffffL | zero << 32);
            }
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1163295094, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu (NewCertificatePopupMenu.kt:36)");
            }
            // The popup is placed relative to the top center of its anchor and then moved by
            // offset.
            Alignment alignment = Alignment.Companion.getTopCenter();
            PopupProperties properties = new PopupProperties(true, true, true, false);
            restartComposer.startReplaceGroup(5004770);
            // True only when the onClosePopup slot recorded a changed instance (32). The dismiss
            // lambda is rebuilt in that case, or when the slot is still empty on first
            // composition.
            boolean closePopupChanged = (dirty & 112) == 32;
            Object dismiss = restartComposer.rememberedValue();
            if (closePopupChanged || dismiss == Composer.Companion.getEmpty()) {
                dismiss = (Function0) () -> NewCertificatePopupMenu$lambda$0(onClosePopup);
                restartComposer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            restartComposer.endReplaceGroup();
            // Copied into a final local so that the anonymous content class can capture the
            // resolved modifier.
            final Modifier modifier3 = modifier2;
            // The popup content is passed as a composable lambda remembered under its own key, so
            // the Surface inside can recompose independently of this function.
            bridges.UiWindowBridges.Popup(alignment, offset, onDismiss, properties, (Function2) ComposableLambdaKt.rememberComposableLambda(-1689253881, true, new Function2() {
                public final void PopupSurface(Composer surfaceComposer, int surfaceChanged) {
                    if ((surfaceChanged & 3) == 2 && surfaceComposer.getSkipping()) {
                        surfaceComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1689253881, surfaceChanged, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewCertificatePopupMenu.<anonymous> (NewCertificatePopupMenu.kt:47)");
                    }
                    // The same modifier is used twice: here on the Surface, with a width of 220
                    // and a rounded shape of 20, and again inside NewCertificatePopupItems, where
                    // it is widened to fill the maximum width. The surface colour is AppTheme's
                    // popup background.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(modifier3, 220), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(surfaceComposer, 6).getPopupBackground(), 0L, 0.0F, 3, null, (Function2) ComposableLambdaKt.rememberComposableLambda(86457420, true, new NewCertificatePopupItems(modifier3, onClosePopup, onActionHandle), surfaceComposer, 54), surfaceComposer, 12779520, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object surfaceComposer, Object surfaceChanged) {
                    PopupSurface((Composer) surfaceComposer, ((Number) surfaceChanged).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, (dirty << 3) & 112 | 27654, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means the runtime has no need to restart this call, so no restart lambda is
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final long offset2 = offset;
            final Modifier modifier4 = modifier2;
            // The restart captures the resolved offset and modifier rather than the raw arguments,
            // together with the original changed and defaults.
            scope.updateScope((nextComposer, force) -> recompose$lambda$1(offset2, onClosePopup, onActionHandle, modifier4, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Dismissal passes the same false that a row click passes, but it sends no action to
     * onActionHandle.
     */
    private static final Unit NewCertificatePopupMenu$lambda$0(Function1 onClosePopup) {
        onClosePopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters NewCertificatePopupMenu with the caller's flags adjusted by updateChangedFlags;
     * force is not read.
     */
    private static final Unit recompose$lambda$1(long offset, Function1 onClosePopup, Function1 onActionHandle, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        NewCertificatePopupMenu(offset, onClosePopup, onActionHandle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
