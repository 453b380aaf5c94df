/*
 * Draws a Material3 top app bar for a NavigationMode.ActionMode from three composable lambdas
 * built here: a title that renders the mode's action bar content, a navigation icon that runs the
 * callback, and an actions row that passes the mode and the click handler to
 * ActionModeTopBarActions. The function first compares its arguments with the previous composition
 * to decide whether it can skip its body. It then closes its restart group and registers a lambda,
 * so Compose can re-run it alone with the same arguments.
 */
package app.connections.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;

import keychain.KeychainActionBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionModeTopAppBarKt {
    /**
     * callback and modifier may be omitted. Bit 2 of defaults replaces callback with a remembered
     * no-op, and bit 8 replaces modifier with the empty Modifier. Bits 1 and 4 can be set for
     * topBarMode and onActionModeClick, but these two are still checked non-null. changed carries
     * the caller's per-argument change knowledge in three-bit slots, and dirty adds the composer's
     * own comparisons to it.
     */
    public static final void ActionModeTopAppBar(final NavigationMode.ActionMode topBarMode, Function0<Unit> callback, final Function1<? super Integer, Unit> onActionModeClick, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        // Opens a restart group under a fixed key. Every path below reaches endRestartGroup, so
        // the group closes even when the body is skipped.
        Composer composerH = composer.startRestartGroup(-1698706461);
        // For each argument, a defaulted one gets all bits of its slot. Otherwise, if the caller
        // left its slot empty, the composer compares it with the stored value: 4 means changed and
        // 2 means unchanged for this first slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerH.changed(topBarMode) ? 4 : 2) | changed;
        }
        int callbackDefault = defaults & 2;
        Function0 callback2;
        if (callbackDefault != 0) {
            dirty |= 48;
            callback2 = callback;
        } else if ((changed & 48) == 0) {
            callback2 = callback;
            // Lambdas are compared with changedInstance, by instance, so a lambda newly created by
            // the caller on each pass counts as changed.
            dirty |= composerH.changedInstance(callback) ? 32 : 16;
        } else {
            callback2 = callback;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composerH.changedInstance(onActionModeClick) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 3072) == 0) {
            modifier2 = modifier;
            dirty |= composerH.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // 1170 is 2+16+128+1024, the "unchanged" bit of each of the four slots, and 1171 adds the
        // low bit. The body is skipped only when all four arguments are known unchanged, the low
        // bit is clear and the composer allows skipping. Example: a new onActionModeClick sets 256
        // instead of 128, the test fails and the bar recomposes.
        if ((dirty & 1171) == 1170 && composerH.getSkipping()) {
            composerH.skipToGroupEnd();
        } else {
            if (callbackDefault != 0) {
                // The no-op default is remembered in its own replace group, so the same instance
                // is returned on later compositions instead of a new lambda each time.
                composerH.startReplaceGroup(1849434622);
                Object remembered = composerH.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> doNothing();
                    composerH.updateRememberedValue(remembered);
                }
                callback2 = (Function0) remembered;
                composerH.endReplaceGroup();
            }
            // Defaults are resolved only on this non-skipped path. The skipped path keeps the raw
            // arguments, which the restart lambda receives together with the unchanged defaults
            // mask.
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1698706461, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar (ConnectionsScreenActionModeTopAppBar.kt:28)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeStable = MaterialTheme.$stable;
            // Colors come from the current MaterialTheme: its surface and surface-container colors
            // are the first two arguments, and the remaining three color arguments are 0L.
            TopAppBarColors topAppBarColors = bridges.Material3Bridges.centerAlignedTopAppBarColors(bridges.Material3Bridges.getSurface(materialTheme.getColorScheme(composerH, themeStable)), bridges.Material3Bridges.getSurfaceContainer(materialTheme.getColorScheme(composerH, themeStable)), 0L, 0L, 0L, composerH, TopAppBarDefaults.$stable << 15, 28);
            // rememberComposableLambda keeps one lambda object under this key across compositions,
            // so the title slot handed to the app bar stays the same instance.
            ComposableLambda title = ComposableLambdaKt.rememberComposableLambda(1836846495, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    // Skips when the lambda's flags report no change and the composer allows
                    // skipping; otherwise it draws the action bar content for topBarMode.
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1836846495, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:32)");
                    }
                    KeychainActionBar.ActionBarContent(topBarMode, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerH, 54);
            // Copies the resolved callback, supplied or the remembered no-op, into a final local
            // the anonymous class can capture.
            final Function0 navigationClick = callback2;
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(-833900963, true, new Function2() {
                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-833900963, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:45)");
                    }
                    // A tap on the icon button calls navigationClick directly; the icon content
                    // comes from ActionModeTopAppBarSingletons.
                    IconButtonKt.IconButton(navigationClick, null, false, null, null, null, ActionModeTopAppBarSingletons.INSTANCE.getNavigationIcon(), composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerH, 54);
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(800727572, true, new Function3() {
                public final void invoke(RowScope $this$TopAppBar, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter($this$TopAppBar, "$this$TopAppBar");
                    // Follows the same skip rule as the other lambdas, with the mask that matches
                    // this three-argument form with a RowScope receiver.
                    if ((changed2 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(800727572, changed2, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopAppBar.<anonymous> (ConnectionsScreenActionModeTopAppBar.kt:39)");
                    }
                    // Which action buttons appear is decided inside ActionModeTopBarActions from
                    // topBarMode; their clicks come back through onActionModeClick.
                    ActionModeTopBarActionsKt.ActionModeTopBarActions(topBarMode, onActionModeClick, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerH, 54);
            // (dirty >> 6) & 112 moves the modifier's bits from its slot here (1024/2048) into the
            // second slot of the TopAppBar call (16/32), so the app bar learns whether modifier2
            // changed. For example, 2048 >> 6 is 32 and 3072 >> 6 is 48.
            bridges.Material3Bridges.TopAppBar((Function2) title, modifier2, (Function2) navigationIcon, (kotlin.jvm.functions.Function3) actions, 0.0f, null, topAppBarColors, null, composerH, ((dirty >> 6) & 112) | 3462, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it, and then
        // no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScope = composerH.endRestartGroup();
        if (scopeUpdateScope != null) {
            Function0 restartCallback = callback2;
            Modifier restartModifier = modifier2;
            // The restart captures the resolved or raw callback and modifier, the caller's
            // original changed flags and the same defaults mask.
            scopeUpdateScope.updateScope((restartComposer, force) -> recomposeTopAppBar(topBarMode, restartCallback, onActionModeClick, restartModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Body of the remembered default callback, so tapping the navigation icon without a supplied
     * callback has no effect.
     */
    private static final Unit doNothing() {
        return Unit.INSTANCE;
    }

    /**
     * updateChangedFlags(changed | 1) keeps the low bit set, so the skip test at the top of
     * ActionModeTopAppBar fails on a restart and the bar recomposes.
     */
    private static final Unit recomposeTopAppBar(NavigationMode.ActionMode topBarMode, Function0 callback, Function1 onActionModeClick, Modifier modifier, int changed, int defaults, Composer composer, int force) {
        ActionModeTopAppBar(topBarMode, callback, onActionModeClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
