/*
 * Draws up to four icon buttons in an action-mode top bar, one per action id. Each button is shown
 * only when MenuUtilsKt.containsSelected finds its id among the mode's options. A tapped button
 * passes the same id it was checked against to onActionModeClick, so the caller learns which
 * action was chosen. Most click wrappers are remembered in the composition and rebuilt only when
 * onActionModeClick changes. A restart lambda lets Compose re-run the row with the same arguments.
 */
package app.connections.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.navigation.ui.compose.MenuUtilsKt;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActionModeTopBarActionsKt {
    /**
     * changed holds the caller's flags in three-bit slots: 2/4/6 for topBarMode and 16/32/48 for
     * onActionModeClick.
     */
    public static final void ActionModeTopBarActions(final NavigationMode.ActionMode topBarMode, final Function1<? super Integer, Unit> onActionModeClick, Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Composer composerH = composer.startRestartGroup(822460692);
        // With no caller knowledge, topBarMode is compared with its stored value by changed, while
        // onActionModeClick below is compared by instance with changedInstance.
        if ((changed & 6) == 0) {
            dirty = changed | (composerH.changed(topBarMode) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerH.changedInstance(onActionModeClick) ? 32 : 16;
        }
        // 18 is 2+16, both "unchanged", and 19 adds the low bit. The buttons are recomposed unless
        // both arguments are known unchanged, the low bit is clear and the composer may skip.
        if ((dirty & 19) != 18 || !composerH.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(822460692, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.ConnectionsScreenActionModeTopBarActions (ConnectionsScreenActionModeTopBarActions.kt:23)");
            }
            // Opens a replace group that must be closed in pairs with endReplaceGroup, so this
            // button appearing or vanishing does not shift the slots that come after it.
            composerH.startReplaceGroup(110747776);
            if (MenuUtilsKt.containsSelected(topBarMode.getOptions(), 1822129158)) {
                composerH.startReplaceGroup(5004770);
                // (dirty & 112) == 32 means onActionModeClick was found changed, so the cached
                // wrapper, which holds the old handler, is replaced. Example: the same handler
                // instance gives 16, invalid is false and the wrapper from the last composition is
                // reused.
                boolean invalid = (dirty & 112) == 32;
                Object onClick = composerH.rememberedValue();
                if (invalid || onClick == Composer.Companion.getEmpty()) {
                    // The wrapper sends the id that was checked by containsSelected above.
                    onClick = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ActionModeTopBarActionsKt.dispatchFirstAction(onActionModeClick);
                        }
                    };
                    composerH.updateRememberedValue(onClick);
                }
                composerH.endReplaceGroup();
                IconButtonKt.IconButton((Function0) onClick, null, false, null, null, null, ActionModeTopBarActionsSingletons.INSTANCE.getFirstActionIcon(), composerH, 1572864, 62);
            }
            composerH.endReplaceGroup();
            composerH.startReplaceGroup(110761665);
            // The second button follows the same pattern with its own id, its own cached wrapper
            // and its own icon.
            if (MenuUtilsKt.containsSelected(topBarMode.getOptions(), 1194479747)) {
                composerH.startReplaceGroup(5004770);
                boolean invalid2 = (dirty & 112) == 32;
                Object onClick2 = composerH.rememberedValue();
                if (invalid2 || onClick2 == Composer.Companion.getEmpty()) {
                    onClick2 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ActionModeTopBarActionsKt.dispatchSecondAction(onActionModeClick);
                        }
                    };
                    composerH.updateRememberedValue(onClick2);
                }
                composerH.endReplaceGroup();
                IconButtonKt.IconButton((Function0) onClick2, null, false, null, null, null, ActionModeTopBarActionsSingletons.INSTANCE.getSecondActionIcon(), composerH, 1572864, 62);
            }
            composerH.endReplaceGroup();
            // The rename action (ConnectionMenuBuilder.RENAME_ACTION_ID), in its own group.
            composerH.startReplaceGroup(110775554);
            if (MenuUtilsKt.containsSelected(topBarMode.getOptions(), app.sessions.ConnectionMenuBuilder.RENAME_ACTION_ID)) {
                // This click lambda is passed directly rather than taken from the composition's
                // remembered values, and it sends RENAME_ACTION_ID, the id checked above.
                IconButtonKt.IconButton(() -> {
                    onActionModeClick.invoke(app.sessions.ConnectionMenuBuilder.RENAME_ACTION_ID);
                    return Unit.INSTANCE;
                }, null, false, null, null, null, ActionModeTopBarActionsSingletons.INSTANCE.getRenameActionIcon(), composerH, 1572864, 62);
            }
            composerH.endReplaceGroup();
            // The last button is shown when the mode's options contain this id, and it reports
            // that id through dispatchThirdAction.
            if (MenuUtilsKt.containsSelected(topBarMode.getOptions(), -1414504400)) {
                composerH.startReplaceGroup(5004770);
                boolean invalid3 = (dirty & 112) == 32;
                Object onClick3 = composerH.rememberedValue();
                if (invalid3 || onClick3 == Composer.Companion.getEmpty()) {
                    onClick3 = new Function0() {
                        @Override
                        public final Object invoke() {
                            return ActionModeTopBarActionsKt.dispatchThirdAction(onActionModeClick);
                        }
                    };
                    composerH.updateRememberedValue(onClick3);
                }
                composerH.endReplaceGroup();
                IconButtonKt.IconButton((Function0) onClick3, null, false, null, null, null, ActionModeTopBarActionsSingletons.INSTANCE.getThirdActionIcon(), composerH, 1572864, 62);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerH.skipToGroupEnd();
        }
        // A non-null scope means the row can be invalidated, so a lambda is registered that
        // re-runs it with the same mode, handler and flags.
        ScopeUpdateScope scopeUpdateScope = composerH.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((restartComposer, force) -> recomposeActions(topBarMode, onActionModeClick, changed, restartComposer, force));
        }
    }

    /**
     * Each dispatch helper forwards one fixed id, the same id its button was checked against, and
     * returns Unit as the Function0 wrapper expects.
     */
    private static final Unit dispatchFirstAction(Function1 onActionModeClick) {
        onActionModeClick.invoke(1822129158);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchSecondAction(Function1 onActionModeClick) {
        onActionModeClick.invoke(1194479747);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchThirdAction(Function1 onActionModeClick) {
        onActionModeClick.invoke(-1414504400);
        return Unit.INSTANCE;
    }

    /**
     * Sets the low bit through updateChangedFlags, so the restarted call fails the skip test and
     * redraws the buttons.
     */
    private static final Unit recomposeActions(NavigationMode.ActionMode topBarMode, Function1 onActionModeClick, int changed, Composer composer, int force) {
        ActionModeTopBarActions(topBarMode, onActionModeClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
