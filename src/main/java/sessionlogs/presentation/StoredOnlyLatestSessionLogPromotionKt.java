/*
 * Draws a rounded promotion card saying the plan keeps only the latest session log per host and
 * offering a contact-us button. StoredOnlyLatestSessionLogPromotion opens a restart group and
 * works out change flags for its callback and modifier. It then either skips, or emits a Surface
 * whose content places SessionLogsTablePromotionLayout around a StoredOnlyLatestPromoLayout.
 * Closing the group registers a lambda that repeats the call, so the card can recompose on its
 * own.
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

public abstract class StoredOnlyLatestSessionLogPromotionKt {

    /**
     * In defaults, bit 1 marks the callback and bit 2 the modifier; only a defaulted modifier is
     * replaced below.
     */
    public static final void StoredOnlyLatestSessionLogPromotion(final Function0 onContactUsClick, Modifier modifier, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.Composer restartedComposer;
        Modifier finalModifier;
        Intrinsics.checkNotNullParameter(onContactUsClick, "onContactUsClick");
        // This group must be matched by endRestartGroup on both the skip and the draw path.
        androidx.compose.runtime.Composer startRestartGroup = composer.startRestartGroup(1836116387);
        int callbackDefaulted = defaults & 1;
        if (callbackDefaulted != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 6) == 0) {
                // changedInstance adds 4 when the callback is a different instance from the last
                // composition and 2 when it is the same; a defaulted callback gets 6.
                dirty |= startRestartGroup.changedInstance(onContactUsClick) ? 4 : 2;
            }
        }
        int modifierDefaulted = defaults & 2;
        if (modifierDefaulted != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // The modifier's pair sits in bits 4–5: 32 means changed and 16 means unchanged.
            dirty |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // 19 keeps bit 0 plus each parameter's low bit, and 18 is 2+16. The card is skipped only
        // when the callback and modifier are both unchanged and bit 0 is clear. A caller that
        // passes a new lambda instance each time gets 4, fails this test and redraws the card.
        if ((dirty & 19) == 18 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            restartedComposer = startRestartGroup;
            finalModifier = modifier;
        } else {
            Modifier actualModifier = modifierDefaulted != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1836116387, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion (StoredOnlyLatestSessionLogPromotion.kt:38)");
            }
            // This card uses the app theme's background color, where the oversized-logs card uses
            // the surface color. The content color still comes from the Material color scheme's
            // background.
            long background = AppTheme.INSTANCE.getColors(startRestartGroup, 6).getBackground();
            long contentColorFor = bridges.Material3Bridges.contentColorFor(bridges.Material3Bridges.getBackground(MaterialTheme.INSTANCE.getColorScheme(startRestartGroup, MaterialTheme.$stable)), startRestartGroup, 0);
            // Shifts the modifier's pair from bits 4–5 down to bits 1–2, so 32 becomes 4 and 16
            // becomes 2, then ORs in a fixed value for Surface's first parameter.
            int surfaceFlags = ((dirty >> 3) & 14) | 12582912;
            restartedComposer = startRestartGroup;
            finalModifier = actualModifier;
            // The shape is rounded by 10, and the content lambda is remembered under its own key
            // so the same lambda object is kept across recompositions.
            bridges.Material3Bridges.Surface(actualModifier, bridges.FoundationShapeBridges.RoundedCornerShape(10), background, contentColorFor, 0.0f, 0.0f, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-740637506, true, new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    // When bit 0 is clear and bit 1 is set, the Surface reported no change, so the
                    // content is skipped if the composer allows it.
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-740637506, contentChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.StoredOnlyLatestSessionLogPromotion.<anonymous> (StoredOnlyLatestSessionLogPromotion.kt:45)");
                    }
                    // The padded layout receives a new StoredOnlyLatestPromoLayout holding the
                    // callback captured by the outer call.
                    SessionLogsTablePromotionLayoutKt.SessionLogsTablePromotionLayout(10, bridges.FoundationLayoutBridges.padding(Modifier.Companion, 15, 10), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-144595451, true, new StoredOnlyLatestPromoLayout(onContactUsClick), contentComposer, 54), contentComposer, 438, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, startRestartGroup, 54), startRestartGroup, surfaceFlags, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, and only a non-null scope is given the restart lambda.
        ScopeUpdateScope endRestartGroup = restartedComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    // The restart passes finalModifier together with the original changed and
                    // defaults, not the dirty value computed in this pass.
                    return StoredOnlyLatestSessionLogPromotionKt.StoredOnlyLatestSessionLogPromotion$lambda$0(onContactUsClick, finalModifier, changed, defaults, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    private static final Unit StoredOnlyLatestSessionLogPromotion$lambda$0(Function0 onContactUsClick, Modifier modifier, int changed, int defaults, androidx.compose.runtime.Composer composer, int scopeChanged) {
        // Bit 0 is set before the flags go through updateChangedFlags; the skip test above needs
        // that bit clear.
        StoredOnlyLatestSessionLogPromotion(onContactUsClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
