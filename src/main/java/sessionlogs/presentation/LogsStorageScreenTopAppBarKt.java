/*
 * Draws the logs storage screen's top app bar: a shared title, a back icon button that calls
 * onNavigateBack, and transparent colours. The public function compares its two arguments with the
 * last composition and skips its body when neither changed. Otherwise it builds the colours and
 * passes them, the title and a remembered navigation-icon lambda to TopAppBar. It then registers a
 * restart lambda that goes back through the private helper with the same arguments.
 */
package sessionlogs.presentation;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

public abstract class LogsStorageScreenTopAppBarKt {
    /**
     * Re-enters logsStorageScreenTopAppBar when its restart scope runs. It ORs bit 0 into the
     * original flags before updateChangedFlags and returns Unit so the lambda can hand it back.
     */
    private static final Unit recomposeTopAppBar(Function0 onNavigateBack, Modifier modifier, Composer composer, int changed, int defaults) {
        logsStorageScreenTopAppBar(onNavigateBack, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void logsStorageScreenTopAppBar(final Function0 onNavigateBack, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        Modifier resolvedModifier;
        Intrinsics.checkNotNullParameter(onNavigateBack, "onNavigateBack");
        // The fixed group key lets the runtime match this call's slots between compositions; the
        // skip path and the drawing path both reach endRestartGroup.
        Composer restartedComposer = composer.startRestartGroup(-1610824847);
        // Each argument owns a three-bit slot in dirty: onNavigateBack uses bits 1-3 (mask 6),
        // modifier bits 4-6 (mask 48). Known bits are copied from changed. Otherwise the composer
        // compares the value and sets 4 or 2 (changed or same) for the first slot, 32 or 16 for
        // the second.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartedComposer.changedInstance(onNavigateBack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            resolvedModifier = modifier;
        } else if ((changed & 48) == 0) {
            resolvedModifier = modifier;
            dirty |= restartedComposer.changed(resolvedModifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        // Example: both arguments unchanged gives dirty = 2 | 16 = 18. Mask 19 adds bit 0, so the
        // body is skipped only when both match, bit 0 is clear and the composer allows skipping.
        if ((dirty & 19) != 18 || !restartedComposer.getSkipping()) {
            // The default modifier replaces the passed value only when drawing. The restart lambda
            // keeps the original defaults mask, so the default is applied again on restart.
            if ((defaults & 2) != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1610824847, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreenTopAppBar (LogsStorageScreenTopAppBar.kt:32)");
            }
            // Both container colors use the same Color.Transparent value, so the bar
            // stays the same colour when content scrolls under it.
            TopAppBarColors colors = bridges.Material3Bridges.topAppBarColors(bridges.UiGraphicsBridges.getTransparent(), bridges.UiGraphicsBridges.getTransparent(), 0L, 0L, 0L, 0L, restartedComposer, 54, 60);
            // rememberComposableLambda keeps one lambda object under this key across
            // recompositions; it reads the onNavigateBack captured from this call.
            bridges.Material3Bridges.TopAppBar(LogsStorageScreenTopAppBarComposables.INSTANCE.getTitleContent(), resolvedModifier, (Function2) ComposableLambdaKt.rememberComposableLambda(-1704700328, true, new Function2() {
                public final void content(Composer innerComposer, int innerChanged) {
                    // The lambda has no arguments of its own, so only bits 0 and 1 are tested; the
                    // value 2 lets the composer skip it.
                    if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1704700328, innerChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.LogsStorageScreenTopAppBar.<anonymous> (LogsStorageScreenTopAppBar.kt:49)");
                        }
                        // 1572864 is 3 shifted left by 19, the seventh argument's slot, so the
                        // back-icon content is marked static.
                        IconButtonKt.IconButton(onNavigateBack, null, false, null, null, null, LogsStorageScreenTopAppBarComposables.INSTANCE.getBackIconContent(), innerComposer, 1572864, 62);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    innerComposer.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    content((Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, restartedComposer, 54), null, 0.0f, null, colors, null, restartedComposer, (dirty & 112) | 390, 184);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartedComposer.skipToGroupEnd();
        }
        // endRestartGroup may return null, and then no restart lambda is registered; otherwise the
        // lambda re-runs just this bar with the original changed and defaults.
        ScopeUpdateScope scope = restartedComposer.endRestartGroup();
        if (scope != null) {
            final Modifier finalModifier = resolvedModifier;
            scope.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    return LogsStorageScreenTopAppBarKt.recomposeTopAppBar(onNavigateBack, finalModifier, (Composer) composerArg, changed, defaults);
                }
            });
        }
    }
}
