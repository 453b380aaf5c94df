/*
 * Shows the vault selector as a popup anchored at the top start of its parent and shifted by
 * offset. The popup contains a rounded, elevated surface of fixed width whose content is
 * PopupContent. Popup records change bits for its four inputs, lets offset default to 0, skips
 * itself when nothing changed, and registers a restart callback that replays the call with the
 * same defaults mask.
 */
package vaults;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import vault.VaultsSelectorState;

public abstract class VaultsSelectionPopup {
    public static final void Popup(long offset, final VaultsSelectorState vaultsSelectorState, final Function1 onItemClick, final Function0<Unit> onDismissRequest, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartGroup = composer.startRestartGroup(-142489442);
        int offsetDefault = defaults & 1;
        // A defaulted offset gets slot value 6. Since 6 & 3 is 2, the skip test still reads the
        // slot as unchanged, so omitting offset does not by itself prevent skipping.
        if (offsetDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(offset) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The state and both callbacks are compared by instance.
            dirty |= restartGroup.changedInstance(vaultsSelectorState) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartGroup.changedInstance(onItemClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartGroup.changedInstance(onDismissRequest) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            // The default offset is applied only when the body runs. The replay passes defaults
            // again, so the default is applied again on a restart.
            if (offsetDefault != 0) {
                offset = 0L;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-142489442, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup (VaultsSelectionPopup.kt:39)");
            }
            // All four popup flags are true, and the content lambda is cached under its key. The
            // flags passed on move offset's bits up by 3 and onDismissRequest's bits down by 3;
            // for example, offset's changed bit 4 becomes 32.
            bridges.UiWindowBridges.Popup(Alignment.Companion.getTopStart(), offset, onDismissRequest, new PopupProperties(true, true, true, true), (Function2) ComposableLambdaKt.rememberComposableLambda(-1283359461, true, new Function2() {
                public final void content(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1283359461, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.VaultsSelectionPopup.<anonymous> (VaultsSelectionPopup.kt:50)");
                    }
                    // The surface is 260 wide with corner radius 20, uses the theme's popup
                    // background and has shadow elevation 3.
                    RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(20);
                    long background = AppTheme.INSTANCE.getColors(composer2, 6).getPopupBackground();
                    float shadowElevation = 3;
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), shape, background, 0L, 0.0f, shadowElevation, null, (Function2) ComposableLambdaKt.rememberComposableLambda(861314144, true, new PopupContent(vaultsSelectorState, onItemClick, onDismissRequest), composer2, 54), composer2, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    content((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartGroup, 54), restartGroup, ((dirty << 3) & 112) | 27654 | ((dirty >> 3) & 896), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = restartGroup.endRestartGroup();
        if (scopeUpdateScope != null) {
            // A final copy is made because the lambda captures offset, and offset may have been
            // reassigned above.
            final long finalOffset = offset;
            scopeUpdateScope.updateScope((nextComposer, nextChanged) -> Popup$lambda$14(finalOffset, vaultsSelectorState, onItemClick, onDismissRequest, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Replays Popup with the captured arguments, with the original changed flags plus bit 0 passed
     * through updateChangedFlags, and with the original defaults mask.
     */
    private static final Unit Popup$lambda$14(long offset, VaultsSelectorState vaultsSelectorState, Function1 onItemClick, Function0 onDismissRequest, int changed, int defaults, Composer composer, int changedFlags) {
        Popup(offset, vaultsSelectorState, onItemClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
