/*
 * Draws the snippets screen's top bar, picking an action-mode bar or a base-mode bar from the
 * NavigationMode it receives, and installs a system back handler that closes search or leaves the
 * current package. SnippetsScreenTopAppBar builds per-parameter change flags and skips its body
 * when nothing changed. Otherwise it fills in defaults for the modifier, two booleans and four
 * click callbacks, then forwards values and remapped flags to the chosen child bar. After its
 * restart group ends, it registers a lambda that calls it again through
 * invokeSnippetsScreenTopAppBar. Back presses go to handleDismissRequest, and the four no-op
 * helpers back the default callbacks.
 */
package snippets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import vault.VaultsSelectorState;

import androidx.activity.compose.BackHandlerKt;

import ui.compose.components.ActionModeTopAppBarKt;
import ui.compose.components.ContextActionsState;

/**
 * Abstract holder of static functions only; it is never instantiated.
 */
public abstract class SnippetsScreenTopAppBarKt {
    /**
     * Composable entry point: the three changed ints carry the caller's per-parameter flags, and
     * defaults has one bit per parameter in declaration order, so bit 2 is modifier and bit 64 is
     * onSearchClick.
     */
    public static final void SnippetsScreenTopAppBar(final String navigationSuiteType, final Modifier modifier, final boolean isCompact, final NavigationMode topBarMode, boolean isBackDisabled, boolean isSearchActive, final Function0 onSearchClick, final Function0 onSortClick, final TextFieldValue searchQuery, final Function1 onSearchQueryChange, final Function0 onSearchClose, final String currentPackageName, final Function0 onActionModeClose, final Function0 onNavigateBack, final Function0 onVaultsSelectorClick, final Function1 onActionModeClick, final TermiusSortType sortingType, final VaultsSelectorState vaultsSelectorState, final Function1 onShowMoreContextActionsClick, final boolean isSortTypeSelectorVisible, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, final ContextActionsState showContextActions, final Function0 onDismissContextActionsMenu, Composer composer, final int changed, final int changed1, final int changed2, final int defaults) {
        Modifier resolvedModifier;
        Function0 resolvedOnSearchClick;
        Function0 resolvedOnSortClick;
        Function0 resolvedOnNavigateBack;
        Function0 resolvedOnVaultsSelectorClick;
        // Working copies of the caller's flags, filled in below for every parameter whose slot the
        // caller left undecided.
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        // Kotlin null checks throw for these non-null parameters; modifier and the four
        // defaultable callbacks are not checked because a default may replace them.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(topBarMode, "topBarMode");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(currentPackageName, "currentPackageName");
        Intrinsics.checkNotNullParameter(onActionModeClose, "onActionModeClose");
        Intrinsics.checkNotNullParameter(onActionModeClick, "onActionModeClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onShowMoreContextActionsClick, "onShowMoreContextActionsClick");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        Intrinsics.checkNotNullParameter(showContextActions, "showContextActions");
        Intrinsics.checkNotNullParameter(onDismissContextActionsMenu, "onDismissContextActionsMenu");
        // Opens the restart group that must be closed by endRestartGroup further down, even on the
        // skip path.
        Composer restartComposer = composer.startRestartGroup(-143728805);
        // Each parameter owns a three-bit slot starting at bit 1; within it 4 means changed, 2
        // means unchanged, and 6 is written when the default is used.
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= restartComposer.changed(navigationSuiteType) ? 4 : 2;
        }
        // Kept to pick the default modifier later; the second slot sits at bits 4 to 6, so 48 is 6
        // shifted by 3, 32 changed and 16 unchanged.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(isCompact) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= restartComposer.changed(topBarMode) ? 2048 : 1024;
        }
        int isBackDisabledDefault = defaults & 16;
        if (isBackDisabledDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= restartComposer.changed(isBackDisabled) ? 16384 : 8192;
        }
        int isSearchActiveDefault = defaults & 32;
        if (isSearchActiveDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= restartComposer.changed(isSearchActive) ? 131072 : 65536;
        }
        int onSearchClickDefault = defaults & 64;
        if (onSearchClickDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= restartComposer.changedInstance(onSearchClick) ? 1048576 : 524288;
        }
        int onSortClickDefault = defaults & 128;
        if (onSortClickDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= restartComposer.changedInstance(onSortClick) ? 8388608 : 4194304;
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
        // An int holds ten slots, so onSearchClose, the eleventh parameter, starts over at the
        // lowest slot of dirty1.
        if ((defaults & 1024) != 0) {
            dirty1 |= 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 |= restartComposer.changedInstance(onSearchClose) ? 4 : 2;
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 48) == 0) {
            dirty1 |= restartComposer.changed(currentPackageName) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartComposer.changedInstance(onActionModeClose) ? 256 : 128;
        }
        int onNavigateBackDefault = defaults & 8192;
        if (onNavigateBackDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 3072) == 0) {
            dirty1 |= restartComposer.changedInstance(onNavigateBack) ? 2048 : 1024;
        }
        int onVaultsSelectorClickDefault = defaults & 16384;
        if (onVaultsSelectorClickDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 24576) == 0) {
            dirty1 |= restartComposer.changedInstance(onVaultsSelectorClick) ? 16384 : 8192;
        }
        if ((32768 & defaults) != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 196608) == 0) {
            dirty1 |= restartComposer.changedInstance(onActionModeClick) ? 131072 : 65536;
        }
        if ((65536 & defaults) != 0) {
            dirty1 |= 1572864;
        } else if ((changed1 & 1572864) == 0) {
            // The sort type is compared by its ordinal rather than as an object.
            dirty1 |= restartComposer.changed(sortingType.ordinal()) ? 1048576 : 524288;
        }
        if ((131072 & defaults) != 0) {
            dirty1 |= 12582912;
        } else if ((changed1 & 12582912) == 0) {
            dirty1 |= restartComposer.changedInstance(vaultsSelectorState) ? 8388608 : 4194304;
        }
        if ((262144 & defaults) != 0) {
            dirty1 |= 100663296;
        } else if ((changed1 & 100663296) == 0) {
            dirty1 |= restartComposer.changedInstance(onShowMoreContextActionsClick) ? 67108864 : 33554432;
        }
        if ((524288 & defaults) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 805306368) == 0) {
            dirty1 |= restartComposer.changed(isSortTypeSelectorVisible) ? 536870912 : 268435456;
        }
        // onSortingChanged, the twenty-first parameter, opens the third flag int.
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
        if ((4194304 & defaults) != 0) {
            dirty2 |= 384;
        } else if ((changed2 & 384) == 0) {
            // Bit 512 of changed2 selects an identity comparison through changedInstance;
            // otherwise equality through changed is used.
            dirty2 |= ((changed2 & 512) == 0 ? restartComposer.changed(showContextActions) : restartComposer.changedInstance(showContextActions)) ? 256 : 128;
        }
        if ((defaults & 8388608) != 0) {
            dirty2 |= 3072;
        } else if ((changed2 & 3072) == 0) {
            dirty2 |= restartComposer.changedInstance(onDismissContextActionsMenu) ? 2048 : 1024;
        }
        // Every tested mask is bit 0 plus the low bit of each slot (2+16+128+...+268435456 =
        // 306783378 for ten slots, 1170 for four), so the body is skipped only when bit 0 is clear
        // and every slot reads unchanged or default.
        if ((dirty & 306783379) == 306783378 && (306783379 & dirty1) == 306783378 && (dirty2 & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path the arguments are kept as given so the restart lambda below still
            // has values to pass on.
            resolvedModifier = modifier;
            resolvedOnSearchClick = onSearchClick;
            resolvedOnSortClick = onSortClick;
            resolvedOnNavigateBack = onNavigateBack;
            resolvedOnVaultsSelectorClick = onVaultsSelectorClick;
        } else {
            // Defaults apply only when the matching defaults bit was set: an empty Modifier and
            // false for both booleans.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            } else {
                resolvedModifier = modifier;
            }
            if (isBackDisabledDefault != 0) {
                isBackDisabled = false;
            }
            if (isSearchActiveDefault != 0) {
                isSearchActive = false;
            }
            if (onSearchClickDefault != 0) {
                // The default callback is remembered in the composition, so the same lambda
                // instance comes back on each recomposition and children comparing it by instance
                // see no change.
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                resolvedOnSearchClick = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                resolvedOnSearchClick = onSearchClick;
            }
            if (onSortClickDefault != 0) {
                // Same remembered default pattern for the sort click, inside its own replace
                // group.
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpActionOne();
                    restartComposer.updateRememberedValue(remembered);
                }
                resolvedOnSortClick = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                resolvedOnSortClick = onSortClick;
            }
            if (onNavigateBackDefault != 0) {
                // Remembered default for back navigation; handleDismissRequest below calls
                // whichever navigate-back callback is resolved here.
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpActionTwo();
                    restartComposer.updateRememberedValue(remembered);
                }
                resolvedOnNavigateBack = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                resolvedOnNavigateBack = onNavigateBack;
            }
            if (onVaultsSelectorClickDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpActionThree();
                    restartComposer.updateRememberedValue(remembered);
                }
                resolvedOnVaultsSelectorClick = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                resolvedOnVaultsSelectorClick = onVaultsSelectorClick;
            }
            // Trace events are emitted only while a composition trace is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-143728805, dirty, dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenTopAppBar (SnippetsScreenTopAppBar.kt:44)");
            }
            // Back is intercepted only when there is something to close and back is not disabled;
            // for example search off, package "a" and isBackDisabled false gives true, while an
            // empty package with search off gives false.
            boolean backHandlerEnabled = (isSearchActive || currentPackageName.length() > 0) && !isBackDisabled;
            restartComposer.startReplaceGroup(-1224400529);
            // These two extracted slots are reused when forwarding flags to the base-mode bar.
            int isSearchActiveFlags = 458752 & dirty;
            int onSearchCloseFlags = dirty1 & 14;
            // The remembered handler is rebuilt when any of its captured values changed
            boolean invalid = isSearchActiveFlags == 131072 | onSearchCloseFlags == 4 | (dirty1 & 112) == 32 | (dirty1 & 7168) == 2048;
            Object dismissAction = restartComposer.rememberedValue();
            if (invalid || dismissAction == Composer.Companion.getEmpty()) {
                // Copies into finals so the lambda captures the values of this composition;
                // without the rebuild above it would keep calling stale ones.
                final boolean searchActive = isSearchActive;
                final Function0 navigateBack = resolvedOnNavigateBack;
                dismissAction = (Function0) () -> handleDismissRequest(searchActive, onSearchClose, currentPackageName, navigateBack);
                restartComposer.updateRememberedValue(dismissAction);
            }
            Function0 onDismissRequest = (Function0) dismissAction;
            restartComposer.endReplaceGroup();
            // Registers the dismiss lambda with the activity's back dispatcher, active only while
            // backHandlerEnabled is true.
            BackHandlerKt.BackHandler(backHandlerEnabled, onDismissRequest, restartComposer, 0, 0);
            // Action mode shows the contextual bar, and search, sort and vault inputs are not
            // passed to it.
            if (topBarMode instanceof NavigationMode.ActionMode) {
                restartComposer.startReplaceGroup(258866886);
                NavigationMode.ActionMode actionMode = (NavigationMode.ActionMode) topBarMode;
                // Slots are shifted to the child's parameter order; modifier's slot at bits 4 to 6
                // (mask 112) shifted right by 3 lands at bits 1 to 3 (mask 14), the child's first
                // slot.
                int dirty1Shifted = dirty1 >> 6;
                int dirty2Shifted = dirty2 << 6;
                ActionModeTopAppBarKt.actionModeTopAppBar(resolvedModifier, actionMode, onActionModeClose, onActionModeClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, restartComposer,
                        dirty >> 3 & 14 | dirty1 & 896 | dirty1Shifted & 7168 | 57344 & dirty2Shifted | dirty2Shifted & 458752 | dirty1Shifted & 3670016, 0);
                restartComposer.endReplaceGroup();
            } else if (topBarMode instanceof NavigationMode.BaseMode) {
                restartComposer.startReplaceGroup(259347417);
                // Pre-shifted copies realign slots from this function's order to the base bar's;
                // dirty & 1022 passes the first three slots unchanged because those parameters
                // keep their positions.
                int dirty1Shifted6 = dirty1 >> 6;
                int dirty1Shifted9 = dirty1 >> 9;
                int dirty2Shifted18 = dirty2 << 18;
                // currentPackageName's slot in dirty1 (mask 112) is shifted left by 6 to mask
                // 7168, the base bar's fourth slot, matching its fourth argument.
                SnippetsScreenBaseModeTopAppBarKt.SnippetsScreenBaseModeTopAppBar(navigationSuiteType, resolvedModifier, isCompact, currentPackageName, isBackDisabled, isSearchActive, resolvedOnSearchClick, resolvedOnSortClick, searchQuery, onSearchQueryChange, onSearchClose, resolvedOnNavigateBack, resolvedOnVaultsSelectorClick, sortingType, vaultsSelectorState, isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector, restartComposer,
                        dirty & 1022 | dirty1 << 6 & 7168 | 57344 & dirty | isSearchActiveFlags | 3670016 & dirty | 29360128 & dirty
                        | 234881024 & dirty | dirty & 1879048192,
                        dirty1Shifted6 & 896 | (onSearchCloseFlags | dirty1Shifted6 & 112) | dirty1Shifted9 & 7168 | dirty1Shifted9 & 57344 | dirty1 >> 12 & 458752
                        | 3670016 & dirty2Shifted18 | dirty2Shifted18 & 29360128, 0);
                restartComposer.endReplaceGroup();
            } else {
                // Any other NavigationMode draws nothing, but still opens and closes an empty
                // group so the group structure stays the same.
                restartComposer.startReplaceGroup(260221927);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call can be restarted on its own; the lambda then reruns it
        // with the resolved values.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            final Modifier finalModifier = resolvedModifier;
            final boolean finalIsBackDisabled = isBackDisabled;
            final boolean finalIsSearchActive = isSearchActive;
            final Function0 finalOnSearchClick = resolvedOnSearchClick;
            final Function0 finalOnSortClick = resolvedOnSortClick;
            final Function0 finalOnNavigateBack = resolvedOnNavigateBack;
            final Function0 finalOnVaultsSelectorClick = resolvedOnVaultsSelectorClick;
            // The original flags and defaults are passed back, so defaults are resolved again on
            // the restart.
            scopeUpdateScope.updateScope((nextComposer, force) -> invokeSnippetsScreenTopAppBar(navigationSuiteType, finalModifier, isCompact, topBarMode, finalIsBackDisabled, finalIsSearchActive, finalOnSearchClick, finalOnSortClick, searchQuery, onSearchQueryChange, onSearchClose, currentPackageName, onActionModeClose, finalOnNavigateBack,
                    finalOnVaultsSelectorClick, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, changed, changed1, changed2, defaults,
                    nextComposer, force));
        }
    }

    /**
     * Body of the default search-click callback: does nothing and returns Unit.
     */
    private static final Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Restart target: reruns the composable with bit 0 of the first flag int set, which fails the
     * skip test at the top, so the body always runs on a restart.
     */
    private static final Unit invokeSnippetsScreenTopAppBar(String navigationSuiteType, Modifier modifier, boolean isCompact, NavigationMode topBarMode, boolean isBackDisabled, boolean isSearchActive, Function0 onSearchClick, Function0 onSortClick, TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, String currentPackageName, Function0 onActionModeClose, Function0 onNavigateBack, Function0 onVaultsSelectorClick, Function1 onActionModeClick, TermiusSortType sortingType, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, boolean isSortTypeSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, int changed, int changed1, int changed2, int defaults, Composer composer, int force) {
        SnippetsScreenTopAppBar(navigationSuiteType, modifier, isCompact, topBarMode, isBackDisabled, isSearchActive, onSearchClick, onSortClick, searchQuery, onSearchQueryChange, onSearchClose, currentPackageName, onActionModeClose, onNavigateBack, onVaultsSelectorClick, onActionModeClick, sortingType, vaultsSelectorState, onShowMoreContextActionsClick, isSortTypeSelectorVisible, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the default sort-click callback.
     */
    private static final Unit noOpActionOne() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the default navigate-back callback; with it, back in a non-empty package does
     * nothing visible.
     */
    private static final Unit noOpActionTwo() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the default vault-selector callback.
     */
    private static final Unit noOpActionThree() {
        return Unit.INSTANCE;
    }

    // Closes an active search first, otherwise navigates out of the current package
    private static final Unit handleDismissRequest(boolean isSearchActive, Function0 onSearchClose, String currentPackageName, Function0 onNavigateBack) {
        // Search takes priority, so with both search active and a package open, one back press
        // only closes search.
        if (isSearchActive) {
            onSearchClose.invoke();
        } else if (currentPackageName.length() > 0) {
            onNavigateBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
