/*
 * Renders a list pane's top app bar as a restartable Compose function that picks its content from
 * the navigation mode. CommonListPaneScreenTopAppBar first folds the caller's changed masks and
 * the defaults mask into three dirty masks. It skips its body when every input is reported
 * unchanged, and otherwise fills omitted arguments with defaults. It then installs a back handler
 * that runs onSearchClose and hands off to the action-mode bar or the base-mode bar, with the flag
 * bits shifted into each callee's layout. When the composer returns a restart scope, that scope
 * re-enters through onRecompose and recompose with the same arguments and masks.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.activity.compose.BackHandlerKt;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import vault.VaultsSelectorState;

public abstract class CommonListPaneScreenTopAppBarKt {

    /**
     * Entry point for the restart scope registered at the end of CommonListPaneScreenTopAppBar; it
     * only forwards everything to recompose, including the original masks and defaults.
     */
    public static kotlin.Unit onRecompose(String title, boolean actionEnabled, NavigationMode topBarMode, boolean searchVisible, String searchPlaceholderText, boolean closeEnabled, kotlin.jvm.functions.Function0 actionClose, kotlin.jvm.functions.Function0 actionClick, TextFieldValue searchQuery, Function1 onSearchQueryChange, kotlin.jvm.functions.Function0 onSearchClose, kotlin.jvm.functions.Function0 onActionModeClose, kotlin.jvm.functions.Function0 onSearchOpen, kotlin.jvm.functions.Function0 onSortingOpen, Function1 onActionModeClick, TermiusSortType sortingType, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, androidx.compose.ui.Modifier modifier, boolean shouldEnableSync, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, kotlin.jvm.functions.Function0 onDismissContextActionsMenu, int changed, int changed1, int changed2, int defaults, Composer composer, int force) {
        return recompose(title, actionEnabled, topBarMode, searchVisible, searchPlaceholderText, closeEnabled, actionClose, actionClick, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onSearchOpen, onSortingOpen, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, modifier, shouldEnableSync, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, changed, changed1, changed2, defaults, composer, force);
    }

    /**
     * No-op default for actionClose, used when defaults bit 64 marks it as omitted; it and the
     * three no-ops below are wrapped in remembered lambdas, so each default keeps one instance
     * across recompositions.
     */
    private static final kotlin.Unit emptyActionClose() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * No-op default for actionClick, chosen when defaults bit 128 is set.
     */
    private static final kotlin.Unit emptyActionClick() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * No-op used as the default for onSearchOpen when defaults bit 4096 is set.
     */
    private static final kotlin.Unit emptySearchClose() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * No-op used as the default for onSortingOpen when defaults bit 8192 is set.
     */
    private static final kotlin.Unit emptySortingClose() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Each input owns a three-bit slot in one of the int masks: ten slots in changed, ten in
     * changed1 and four in changed2, with a matching bit in defaults marking an omitted argument.
     * The caller may already report a slot; otherwise the body asks the composer to compare the
     * value with the one remembered from the previous run.
     */
    public static final void CommonListPaneScreenTopAppBar(final String title, final boolean actionEnabled, final NavigationMode topBarMode, boolean searchVisible, final String searchPlaceholderText, boolean closeEnabled, final kotlin.jvm.functions.Function0 actionClose, final kotlin.jvm.functions.Function0 actionClick, final TextFieldValue searchQuery, final Function1 onSearchQueryChange, final kotlin.jvm.functions.Function0 onSearchClose, final kotlin.jvm.functions.Function0 onActionModeClose, final kotlin.jvm.functions.Function0 onSearchOpen, final kotlin.jvm.functions.Function0 onSortingOpen, final Function1 onActionModeClick, final TermiusSortType sortingType, final VaultsSelectorState vaultsSelectorState, final Function1 onShowMoreContextActionsClick, final androidx.compose.ui.Modifier modifier, final boolean shouldEnableSync, final Function1 onSortingChanged, final kotlin.jvm.functions.Function0 onDismissSortTypeSelector, final ContextActionsState showContextActions, final kotlin.jvm.functions.Function0 onDismissContextActionsMenu, Composer composer, final int changed, final int changed1, final int changed2, final int defaults) {
        // Only arguments that are never defaulted are checked here; actionClose, actionClick,
        // onSearchOpen, onSortingOpen and modifier are left unchecked, since a set defaults bit
        // replaces them further down.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(searchPlaceholderText, "searchPlaceholderText");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onActionModeClose, "onActionModeClose");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        // Opens the restartable group that lets this call be re-run on its own; endRestartGroup
        // closes it at the end on both the skip path and the full path.
        Composer restartComposer = composer.startRestartGroup(-1842458078);
        int dirty = changed;
        // For title, an omitted argument marks slot 0 as 6, a static value that needs no
        // comparison. If the caller left the slot at 0, the composer compares the value and writes
        // 4 when it differs or 2 when it matches. Every later block repeats this with the slot
        // shifted three bits; for example, actionEnabled uses 48, 32 and 16.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(title) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(actionEnabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(topBarMode) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(searchVisible) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(searchPlaceholderText) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changed(closeEnabled) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            // Callbacks are compared with changedInstance, by reference, rather than with changed,
            // which uses equality.
            dirty |= restartComposer.changedInstance(actionClose) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changedInstance(actionClick) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 100663296) == 0) {
            dirty |= restartComposer.changed(searchQuery) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= restartComposer.changedInstance(onSearchQueryChange) ? 536870912 : 268435456;
        }
        // The second mask restarts the slots at bit 1 for the next ten inputs, from onSearchClose
        // through shouldEnableSync.
        int dirty1 = changed1;
        if ((defaults & 1024) != 0) {
            dirty1 |= 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 |= restartComposer.changedInstance(onSearchClose) ? 4 : 2;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.changedInstance(onActionModeClose) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.changedInstance(onSearchOpen) ? 256 : 128;
        }
        if ((defaults & 8192) != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.changedInstance(onSortingOpen) ? 2048 : 1024;
        }
        if ((defaults & 16384) != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.changedInstance(onActionModeClick) ? 16384 : 8192;
        }
        if ((defaults & 32768) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            // The sort enum is compared by its ordinal, so this is an int comparison.
            dirty1 |= restartComposer.changed(sortingType.ordinal()) ? 131072 : 65536;
        }
        if ((defaults & 65536) != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 1572864) == 0) {
            dirty1 |= restartComposer.changedInstance(vaultsSelectorState) ? 1048576 : 524288;
        }
        if ((defaults & 131072) != 0) {
            dirty1 |= 12582912;
        } else if ((changed1 & 12582912) == 0) {
            dirty1 |= restartComposer.changedInstance(onShowMoreContextActionsClick) ? 8388608 : 4194304;
        }
        if ((defaults & 262144) != 0) {
            dirty1 |= 100663296;
        } else if ((changed1 & 100663296) == 0) {
            dirty1 |= restartComposer.changed(modifier) ? 67108864 : 33554432;
        }
        if ((defaults & 524288) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 805306368) == 0) {
            dirty1 |= restartComposer.changed(shouldEnableSync) ? 536870912 : 268435456;
        }
        // The third mask holds the last four inputs, so only its first four slots are used.
        int dirty2 = changed2;
        if ((defaults & 1048576) != 0) {
            dirty2 |= 6;
        } else if ((changed2 & 6) == 0) {
            dirty2 |= restartComposer.changedInstance(onSortingChanged) ? 4 : 2;
        }
        if ((defaults & 2097152) != 0) {
            dirty2 |= 48;
        } else if ((changed2 & 48) == 0) {
            dirty2 |= restartComposer.changedInstance(onDismissSortTypeSelector) ? 32 : 16;
        }
        if ((defaults & 4194304) != 0) {
            dirty2 |= 384;
        } else if ((changed2 & 384) == 0) {
            // The caller's bit 512 in changed2 decides how showContextActions is compared: when it
            // is clear, the comparison uses equality through changed; when it is set, it uses
            // identity through changedInstance.
            dirty2 |= ((changed2 & 512) == 0 ? restartComposer.changed(showContextActions) : restartComposer.changedInstance(showContextActions)) ? 256 : 128;
        }
        if ((defaults & 8388608) != 0) {
            dirty2 |= 3072;
        } else if ((changed2 & 3072) == 0) {
            dirty2 |= restartComposer.changedInstance(onDismissContextActionsMenu) ? 2048 : 1024;
        }
        kotlin.jvm.functions.Function0 actionCloseValue;
        kotlin.jvm.functions.Function0 actionClickValue;
        kotlin.jvm.functions.Function0 onSearchOpenValue;
        kotlin.jvm.functions.Function0 onSortingOpenValue;
        androidx.compose.ui.Modifier modifierValue;
        // Skips the body only when the composer allows skipping, every slot has its 2-bit set
        // (unchanged or static) and bit 0 is clear. The constants 306783379 and 1171 are those
        // per-slot bits plus bit 0, for ten slots and four slots. A slot reporting 4, or the bit 0
        // forced by recompose, makes the test fail.
        if ((dirty & 306783379) == 306783378 && (dirty1 & 306783379) == 306783378 && (dirty2 & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On a skip the defaults are not applied, so the locals keep the passed values; the
            // restart scope still passes the defaults mask, so a later full run resolves them
            // again.
            actionCloseValue = actionClose;
            actionClickValue = actionClick;
            onSearchOpenValue = onSearchOpen;
            onSortingOpenValue = onSortingOpen;
            modifierValue = modifier;
        } else {
            // searchVisible and closeEnabled become false when their defaults bits, 8 and 32, are
            // set.
            if ((defaults & 8) != 0) {
                searchVisible = false;
            }
            if ((defaults & 32) != 0) {
                closeEnabled = false;
            }
            if ((defaults & 64) != 0) {
                // The no-op default is remembered. The first run finds the Empty sentinel and
                // stores a lambda; later runs read the same instance back, so the callee sees an
                // unchanged callback.
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedActionClose = restartComposer.rememberedValue();
                if (rememberedActionClose == Composer.Companion.getEmpty()) {
                    rememberedActionClose = (kotlin.jvm.functions.Function0) () -> emptyActionClose();
                    restartComposer.updateRememberedValue(rememberedActionClose);
                }
                actionCloseValue = (kotlin.jvm.functions.Function0) rememberedActionClose;
                restartComposer.endReplaceGroup();
            } else {
                actionCloseValue = actionClose;
            }
            if ((defaults & 128) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedActionClick = restartComposer.rememberedValue();
                if (rememberedActionClick == Composer.Companion.getEmpty()) {
                    rememberedActionClick = (kotlin.jvm.functions.Function0) () -> emptyActionClick();
                    restartComposer.updateRememberedValue(rememberedActionClick);
                }
                actionClickValue = (kotlin.jvm.functions.Function0) rememberedActionClick;
                restartComposer.endReplaceGroup();
            } else {
                actionClickValue = actionClick;
            }
            if ((defaults & 4096) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedSearchOpen = restartComposer.rememberedValue();
                if (rememberedSearchOpen == Composer.Companion.getEmpty()) {
                    rememberedSearchOpen = (kotlin.jvm.functions.Function0) () -> emptySearchClose();
                    restartComposer.updateRememberedValue(rememberedSearchOpen);
                }
                onSearchOpenValue = (kotlin.jvm.functions.Function0) rememberedSearchOpen;
                restartComposer.endReplaceGroup();
            } else {
                onSearchOpenValue = onSearchOpen;
            }
            if ((defaults & 8192) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object rememberedSortingOpen = restartComposer.rememberedValue();
                if (rememberedSortingOpen == Composer.Companion.getEmpty()) {
                    rememberedSortingOpen = (kotlin.jvm.functions.Function0) () -> emptySortingClose();
                    restartComposer.updateRememberedValue(rememberedSortingOpen);
                }
                onSortingOpenValue = (kotlin.jvm.functions.Function0) rememberedSortingOpen;
                restartComposer.endReplaceGroup();
            } else {
                onSortingOpenValue = onSortingOpen;
            }
            if ((defaults & 262144) != 0) {
                // An omitted modifier becomes the empty Modifier companion.
                modifierValue = androidx.compose.ui.Modifier.Companion;
            } else {
                modifierValue = modifier;
            }
            // Tracing brackets the body only while a trace is active; the matching traceEventEnd
            // follows the mode dispatch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1842458078, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenTopAppBar (CommonListPaneScreenTopAppBar.kt:41)");
            }
            restartComposer.startReplaceGroup(5004770);
            // Slot 0 of dirty1 belongs to onSearchClose, and the value 4 means a new instance.
            // That rebuilds the remembered wrapper, so back presses reach the current callback
            // instead of the one captured earlier.
            boolean searchCloseChanged = (dirty1 & 14) == 4;
            Object rememberedSearchClose = restartComposer.rememberedValue();
            if (searchCloseChanged || rememberedSearchClose == Composer.Companion.getEmpty()) {
                rememberedSearchClose = (kotlin.jvm.functions.Function0) () -> invokeSearchClose(onSearchClose);
                restartComposer.updateRememberedValue(rememberedSearchClose);
            }
            kotlin.jvm.functions.Function0 searchCloseAction = (kotlin.jvm.functions.Function0) rememberedSearchClose;
            restartComposer.endReplaceGroup();
            // The back handler is active only while closeEnabled is true, and it then calls
            // onSearchClose through the wrapper. Shifting dirty right by 15 moves closeEnabled's
            // slot (bits 16 and 17) down to bits 1 and 2, which is BackHandler's first slot, and
            // the mask 14 keeps just that slot.
            BackHandlerKt.BackHandler(closeEnabled, searchCloseAction, restartComposer, (dirty >> 15) & 14, 0);
            // Action mode shows only the action-mode bar, so the title, search, sorting and vault
            // inputs are ignored there. Each branch sits in its own replace group, so switching
            // modes replaces the other branch's slots instead of reusing them.
            if (topBarMode instanceof NavigationMode.ActionMode) {
                restartComposer.startReplaceGroup(1014563167);
                NavigationMode.ActionMode actionMode = (NavigationMode.ActionMode) topBarMode;
                int shiftedDirty1 = dirty1 >> 3;
                int shiftedDirty2 = dirty2 << 6;
                // The callee's mask is built by moving each slot to its new position. For example,
                // modifier sits at bits 25 to 27 of dirty1, and shifting right by 24 with mask 14
                // drops it into slot 0; dirty1 shifted left by 3 moves onActionModeClose from slot
                // 1 to slot 2.
                ActionModeTopAppBarKt.actionModeTopAppBar(modifierValue, actionMode, onActionModeClose, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, restartComposer, ((dirty1 >> 24) & 14) | ((dirty1 << 3) & 896) | (shiftedDirty1 & 7168) | (57344 & shiftedDirty2) | (shiftedDirty2 & 458752) | (shiftedDirty1 & 3670016), 0);
                restartComposer.endReplaceGroup();
            } else if (topBarMode instanceof NavigationMode.BaseMode) {
                restartComposer.startReplaceGroup(1015043202);
                int shiftedDirty = dirty >> 3;
                int dirty1By9 = dirty1 >> 9;
                int dirty1By12 = dirty1 >> 12;
                int dirty2By18 = dirty2 << 18;
                // Base mode receives nearly every input. dirty & 126 keeps title and actionEnabled
                // in slots 0 and 1, while dirty >> 3 moves the later inputs down one slot because
                // topBarMode is not passed. onSearchClose goes in directly, not through the
                // back-handler wrapper, and dirty1 << 27 puts its slot into the callee's slot 9.
                CommonListPaneScreenBaseModeTopAppBarKt.CommonListPaneScreenBaseModeTopAppBar(title, actionEnabled, searchVisible, searchPlaceholderText, closeEnabled, actionCloseValue, actionClickValue, searchQuery, onSearchQueryChange, onSearchClose, onSearchOpenValue, onSortingOpenValue, sortingType, vaultsSelectorState, modifierValue, shouldEnableSync, onSortingChanged, onDismissSortTypeSelector, restartComposer, (dirty & 126) | (shiftedDirty & 896) | (shiftedDirty & 7168) | (57344 & shiftedDirty) | (458752 & shiftedDirty) | (3670016 & shiftedDirty) | (29360128 & shiftedDirty) | (shiftedDirty & 234881024) | ((dirty1 << 27) & 1879048192), ((dirty1 >> 6) & 126) | (dirty1By9 & 896) | (dirty1By9 & 7168) | (57344 & dirty1By12) | (dirty1By12 & 458752) | (3670016 & dirty2By18) | (dirty2By18 & 29360128), 0);
                restartComposer.endReplaceGroup();
            } else {
                // Any other mode renders nothing, but it still opens an empty group so the slot
                // layout stays consistent.
                restartComposer.startReplaceGroup(1015902336);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call can be restarted. The captured final locals hold the
        // resolved defaults, while the original changed masks and defaults are passed along
        // unchanged.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            boolean finalSearchVisible = searchVisible;
            boolean finalCloseEnabled = closeEnabled;
            kotlin.jvm.functions.Function0 finalActionClose = actionCloseValue;
            kotlin.jvm.functions.Function0 finalActionClick = actionClickValue;
            kotlin.jvm.functions.Function0 finalSearchOpen = onSearchOpenValue;
            kotlin.jvm.functions.Function0 finalSortingOpen = onSortingOpenValue;
            androidx.compose.ui.Modifier finalModifier = modifierValue;
            endRestartGroup.updateScope((nestedComposer, force) -> onRecompose(title, actionEnabled, topBarMode, finalSearchVisible, searchPlaceholderText, finalCloseEnabled, finalActionClose, finalActionClick, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, finalSearchOpen, finalSortingOpen, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, finalModifier, shouldEnableSync, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, changed, changed1, changed2, defaults, nestedComposer, force));
        }
    }

    /**
     * Re-runs the top bar from the restart scope. Setting bit 0 of changed makes the skip test
     * fail, so the restarted call always executes its body; each mask is passed through
     * updateChangedFlags first.
     */
    private static final kotlin.Unit recompose(String title, boolean actionEnabled, NavigationMode topBarMode, boolean searchVisible, String searchPlaceholderText, boolean closeEnabled, kotlin.jvm.functions.Function0 actionClose, kotlin.jvm.functions.Function0 actionClick, TextFieldValue searchQuery, Function1 onSearchQueryChange, kotlin.jvm.functions.Function0 onSearchClose, kotlin.jvm.functions.Function0 onActionModeClose, kotlin.jvm.functions.Function0 onSearchOpen, kotlin.jvm.functions.Function0 onSortingOpen, Function1 onActionModeClick, TermiusSortType sortingType, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, androidx.compose.ui.Modifier modifier, boolean shouldEnableSync, Function1 onSortingChanged, kotlin.jvm.functions.Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, kotlin.jvm.functions.Function0 onDismissContextActionsMenu, int changed, int changed1, int changed2, int defaults, Composer composer, int force) {
        CommonListPaneScreenTopAppBar(title, actionEnabled, topBarMode, searchVisible, searchPlaceholderText, closeEnabled, actionClose, actionClick, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onSearchOpen, onSortingOpen, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, modifier, shouldEnableSync, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Body of the remembered back-handler lambda: it calls onSearchClose and returns Unit, as the
     * Function0 contract expects.
     */
    private static final kotlin.Unit invokeSearchClose(kotlin.jvm.functions.Function0 onSearchClose) {
        onSearchClose.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
