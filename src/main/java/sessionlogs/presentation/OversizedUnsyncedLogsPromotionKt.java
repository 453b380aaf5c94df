/*
 * Renders a rounded promotional card that states how many megabytes of logs are stored locally and
 * offers a button that calls onManageLogsClick. The function wraps a Surface whose content is a
 * SessionLogsTablePromotionLayout. That layout is filled by a SessionLogsTablePromotionLayout
 * lambda object that captures the click callback and the displayed number. The change flags in i2
 * and the defaults mask in i3 decide whether the body can be skipped. The restart scope re-runs
 * the same function with the same arguments when recomposition is requested.
 */
package sessionlogs.presentation;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import sessionlogs.components.SessionLogsTablePromotionLayoutKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

public abstract class OversizedUnsyncedLogsPromotionKt {
    /**
     * i is the number shown in the message. i2 holds a change-flag slot per parameter (2 or 4 for
     * i, 16 or 32 for the callback, 128 or 256 for modifier, the lower value meaning unchanged),
     * and i3 marks parameters left to their defaults.
     */
    public static final void OversizedUnsyncedLogsPromotion(final int i, final Function0 onManageLogsClick, Modifier modifier, Composer composer, final int i2, final int i3) {
        int i4;
        Modifier modifier2;
        Intrinsics.checkNotNullParameter(onManageLogsClick, "onManageLogsClick");
        Composer restartComposer = composer.startRestartGroup(473448232);
        // A set i3 bit fills the whole slot (6, 48 or 384), so that parameter is not compared;
        // otherwise a slot the caller left empty is filled by asking the composer whether the
        // value changed.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i4 = (restartComposer.changed(i) ? 4 : 2) | i2;
        } else {
            i4 = i2;
        }
        if ((i3 & 2) != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= restartComposer.changedInstance(onManageLogsClick) ? 32 : 16;
        }
        // i5 records whether modifier uses its default; Modifier.Companion is substituted only
        // when the body actually runs.
        int i5 = i3 & 4;
        if (i5 != 0) {
            i4 |= 384;
            modifier2 = modifier;
        } else if ((i2 & 384) == 0) {
            modifier2 = modifier;
            i4 |= restartComposer.changed(modifier2) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        // 147 masks bit 0 plus the low bit of each slot, so the body is skipped only when the
        // result is exactly 146 (2 + 16 + 128, all unchanged, bit 0 clear) and the composer is
        // skipping; for example, i4 = 148 (4 + 16 + 128) gives 144 and runs.
        if ((i4 & 147) != 146 || !restartComposer.getSkipping()) {
            if (i5 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473448232, i4, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion (OversizedUnsyncedLogsPromotion.kt:34)");
            }
            // The card colour comes from the app theme, while the content colour is derived with
            // contentColorFor from the Material colour scheme's background, not from
            // backgroundColor.
            long backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getSurfaceBackground();
            long contentColor = bridges.Material3Bridges.contentColorFor(bridges.Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), restartComposer, 0);
            // In the flags argument, (i4 >> 6) & 14 moves modifier's slot (128 or 256) down to the
            // Surface's first slot (2 or 4), so the Surface sees the same change state for the
            // modifier it receives.
            bridges.Material3Bridges.Surface(modifier2, bridges.FoundationShapeBridges.RoundedCornerShape(10), backgroundColor, contentColor, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(561990275, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i6) {
                    if ((i6 & 3) != 2 || !composer2.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(561990275, i6, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.OversizedUnsyncedLogsPromotion.<anonymous> (OversizedUnsyncedLogsPromotion.kt:41)");
                        }
                        // f = 10 is used twice: as the layout's first argument and as the second
                        // padding value beside 15; the content object captures onManageLogsClick
                        // and i, so a new size or callback reaches the text and button through it.
                        float f = 10;
                        SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout(f, bridges.FoundationLayoutBridges.padding(Modifier.Companion, 15, f), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(654208266, true, new SessionLogsTablePromotionLayout(onManageLogsClick, i), composer2, 54), composer2, 438, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                }
            }, restartComposer, 54), restartComposer, ((i4 >> 6) & 14) | 12582912, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps what the previous composition emitted for this group.
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can trigger recomposition;
        // otherwise the scope stores a lambda that re-invokes this function with the resolved
        // modifier.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier modifier3 = modifier2;
            updateScope.updateScope((composer3, changed) -> OversizedUnsyncedLogsPromotion$lambda$4(i, onManageLogsClick, modifier3, i2, i3, composer3, changed));
        }
    }

    /**
     * Passes i2 with bit 0 set, which makes the skip test fail so the re-run executes the body,
     * and keeps i3 so defaults resolve the same way.
     */
    private static final Unit OversizedUnsyncedLogsPromotion$lambda$4(int i, Function0 onManageLogsClick, Modifier modifier, int i2, int i3, Composer composer, int i4) {
        OversizedUnsyncedLogsPromotion(i, onManageLogsClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1), i3);
        return Unit.INSTANCE;
    }
}
