/*
 * Draws a rounded promotion card that shows how many megabytes of session logs are held only on
 * the device and offers a create-account button. LogsStorageOversizedUnsyncedLogsPromo opens a
 * restart group and builds a dirty mask from the caller's flags and its own change checks. It then
 * either skips, or emits a Surface whose content places SessionLogsTablePromotionLayout around an
 * OversizedUnsyncedLogsPromoLayout. Closing the group registers a lambda that makes the same call
 * again, so the card can recompose on its own.
 */
package sessionlogs.presentation;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorSchemeKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sessionlogs.components.SessionLogsTablePromotionLayoutKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

public abstract class LogsStorageOversizedUnsyncedLogsPromoKt {

    /**
     * oversizedMb reaches the card text as a format argument. In defaults, bit 1 marks
     * oversizedMb, bit 2 the callback and bit 4 the modifier, and only a defaulted modifier is
     * replaced below.
     */
    public static final void LogsStorageOversizedUnsyncedLogsPromo(final int oversizedMb, final Function0 onCreateAccountClick, Modifier modifier, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.Composer restartedComposer;
        Modifier finalModifier;
        Intrinsics.checkNotNullParameter(onCreateAccountClick, "onCreateAccountClick");
        // This group must be closed by endRestartGroup on every path, the skip path included, or
        // the composer's group stack falls out of step.
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(1849982886);
        int oversizedMbDefaulted = defaults & 1;
        if (oversizedMbDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // Each parameter owns two flag bits. If the caller has not settled them, changed()
            // adds 4 when the value differs from the last composition and 2 when it is the same; a
            // defaulted parameter gets both bits (6).
            dirty = changed | (startRestartGroup.changed(oversizedMb) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int callbackDefaulted = defaults & 2;
        if (callbackDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onCreateAccountClick) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        if (modifierDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // 147 keeps bit 0 plus the low bit of each parameter's pair, and 146 is 2+16+128. Skipping
        // therefore needs all three parameters unchanged and bit 0 clear. For example, a new
        // oversizedMb adds 4 instead of 2, dirty & 147 loses the 2, and the card is rebuilt.
        if ((dirty & 147) == 146 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            restartedComposer = startRestartGroup;
            // The modifier is kept exactly as given so that the restart lambda repeats the same
            // call.
            finalModifier = modifier;
        } else {
            // Bit 4 of defaults means no modifier was supplied, so the empty Modifier.Companion is
            // used.
            Modifier actualModifier = modifierDefaulted != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1849982886, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo (LogsStorageOversizedUnsyncedLogsPromo.kt:39)");
            }
            // The card color comes from the app theme's surface color, but the content color is
            // derived from the Material color scheme's background, not from this surface color.
            long surface = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getSurface();
            long contentColorFor = bridges.Material3Bridges.contentColorFor(bridges.Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)), startRestartGroup, 0);
            // Moves the modifier's pair from bits 7–8 down to bits 1–2 for Surface's first
            // parameter, then ORs in a fixed value. A changed modifier (256) becomes 4 and an
            // unchanged one (128) becomes 2.
            int surfaceFlags = ((dirty >> 6) & 14) | 12582912;
            restartedComposer = startRestartGroup;
            finalModifier = actualModifier;
            // Surface receives a 10-unit rounded shape, the two colors and a content lambda
            // remembered under its own key, so one lambda object is kept per call site across
            // recompositions.
            bridges.Material3Bridges.Surface(actualModifier, bridges.FoundationShapeBridges.RoundedCornerShape(10), surface, contentColorFor, 0.0f, 0.0f, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1982132287, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    // When bit 0 is clear and bit 1 is set, the Surface reported no change for
                    // this lambda, so the content is skipped if the composer allows it.
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1982132287, contentChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageOversizedUnsyncedLogsPromo.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:46)");
                    }
                    // The padded layout gets the slot built from oversizedMb and the callback
                    // captured by the outer call; a new OversizedUnsyncedLogsPromoLayout is
                    // created each time this lambda runs.
                    SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout(10, bridges.FoundationLayoutBridges.padding(Modifier.Companion, 15, 10), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(199997960, true, new OversizedUnsyncedLogsPromoLayout(oversizedMb, onCreateAccountClick), contentComposer, 54), contentComposer, 438, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54), startRestartGroup, surfaceFlags, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, and only a non-null scope gets the restart lambda.
        ScopeUpdateScope endRestartGroup = restartedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    // The restart uses the original changed and defaults, not this pass's dirty
                    // value. It also uses finalModifier, which already holds Modifier.Companion
                    // when the modifier was defaulted.
                    return LogsStorageOversizedUnsyncedLogsPromoKt.LogsStorageOversizedUnsyncedLogsPromo$lambda$0(oversizedMb, onCreateAccountClick, finalModifier, changed, defaults, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit LogsStorageOversizedUnsyncedLogsPromo$lambda$0(int oversizedMb, Function0 onCreateAccountClick, Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int scopeChanged) {
        // Bit 0 is set before the flags pass through updateChangedFlags; the skip test at the top
        // requires bit 0 to be clear.
        LogsStorageOversizedUnsyncedLogsPromo(oversizedMb, onCreateAccountClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
