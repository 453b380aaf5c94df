/*
 * Shows the new-SSH-key popup: a Popup aligned top-center and shifted by offset, whose content is
 * a themed Surface hosting NewSshKeyPopupItems. NewSshKeyPopupMenu builds a dirty flag set from
 * the caller's change state and default bits, then skips its body when nothing changed and
 * skipping is allowed. Otherwise it resolves the defaults, remembers a dismiss handler and
 * composes the popup. Dismissal and row clicks both call onClosePopup with false, and rows also
 * send an action to onActionHandle. A restart lambda registered at the end lets the runtime rerun
 * just this call with the same arguments.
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

public abstract class NewSshKeyPopupMenuKt {
    /**
     * Each parameter has a two-bit slot in changed, masked by 6, 48, 384 and 3072. defaults marks
     * omitted parameters with bit 1 for offset, 2 for onClosePopup, 4 for onActionHandle and 8 for
     * modifier.
     */
    public static final void NewSshKeyPopupMenu(long offset, final Function1 onClosePopup, final Function1 onActionHandle, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier modifier2;
        // A null callback throws here, before the restart group is opened.
        Intrinsics.checkNotNullParameter(onClosePopup, "onClosePopup");
        Intrinsics.checkNotNullParameter(onActionHandle, "onActionHandle");
        // Opens a restartable group that the code below closes on both the skip path and the
        // compose path.
        Composer restartComposer = composer.startRestartGroup(297640768);
        // Bits of "defaults" mark parameters left at their default value
        int offsetDefault = defaults & 1;
        // When offset is defaulted its slot is marked static and never forces recomposition.
        // Otherwise, if the caller gave no state, changed compares the long with the stored value
        // and records 4 if it changed or 2 if not.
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
            // The comparison is by identity, so a freshly created lambda is treated as changed
            // even if it behaves the same.
            dirty |= restartComposer.changedInstance(onClosePopup) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(onActionHandle) ? 256 : 128;
        }
        // modifier2 gets a value on every branch. The Modifier.Companion default is applied only
        // after the skip decision below.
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
        // If no parameter changed and the composer is skipping, the existing popup is left in
        // place and only the restart scope is renewed.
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
                ComposerKt.traceEventStart(297640768, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu (NewSshKeyPopupMenu.kt:36)");
            }
            // Positions the popup from the top center of its anchor before offset is added.
            Alignment alignment = Alignment.Companion.getTopCenter();
            PopupProperties properties = new PopupProperties(true, true, true, false);
            restartComposer.startReplaceGroup(5004770);
            // True only when the onClosePopup slot holds a changed instance (32). The dismiss
            // lambda is recreated then, or when its slot is empty on first composition.
            boolean closePopupChanged = (dirty & 112) == 32;
            Object dismiss = restartComposer.rememberedValue();
            if (closePopupChanged || dismiss == Composer.Companion.getEmpty()) {
                dismiss = (Function0) () -> NewSshKeyPopupMenu$lambda$0(onClosePopup);
                restartComposer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            restartComposer.endReplaceGroup();
            // Final copy of the resolved modifier so the anonymous content class can capture it.
            final Modifier modifier3 = modifier2;
            // The content is a composable lambda remembered under its own key, so the Surface
            // subtree can recompose on its own.
            bridges.UiWindowBridges.Popup(alignment, offset, onDismiss, properties, (Function2) ComposableLambdaKt.rememberComposableLambda(1400073469, true, new Function2() {
                public final void PopupSurface(Composer surfaceComposer, int surfaceChanged) {
                    if ((surfaceChanged & 3) == 2 && surfaceComposer.getSkipping()) {
                        surfaceComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1400073469, surfaceChanged, -1, "com.server.auditor.ssh.client.ui.keyselector.components.NewSshKeyPopupMenu.<anonymous> (NewSshKeyPopupMenu.kt:47)");
                    }
                    // The modifier is applied to the Surface with a width of 220 and a rounded
                    // shape of 20. It is then passed to NewSshKeyPopupItems, which widens it to
                    // fill the maximum width. The colour comes from AppTheme's popup background.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(modifier3, 220), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(surfaceComposer, 6).getPopupBackground(), 0L, 0.0F, 3, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1337113726, true, new NewSshKeyPopupItems(modifier3, onClosePopup, onActionHandle), surfaceComposer, 54), surfaceComposer, 12779520, 88);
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
        // When endRestartGroup returns null, the runtime does not need to restart this call and
        // nothing is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final long offset2 = offset;
            final Modifier modifier4 = modifier2;
            // The restart captures the resolved offset and modifier instead of the raw arguments,
            // along with the original changed and defaults.
            scope.updateScope((nextComposer, force) -> recompose$lambda$1(offset2, onClosePopup, onActionHandle, modifier4, changed, defaults, nextComposer, force));
        }
    }

    /**
     * Dismissal closes with false, the same as a row click, but it dispatches no action.
     */
    private static final Unit NewSshKeyPopupMenu$lambda$0(Function1 onClosePopup) {
        onClosePopup.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    /**
     * Calls NewSshKeyPopupMenu again with flags adjusted by updateChangedFlags; force is ignored.
     */
    private static final Unit recompose$lambda$1(long offset, Function1 onClosePopup, Function1 onActionHandle, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        NewSshKeyPopupMenu(offset, onClosePopup, onActionHandle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
