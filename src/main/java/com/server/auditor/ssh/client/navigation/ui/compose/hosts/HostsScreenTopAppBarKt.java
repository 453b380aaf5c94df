/*
 * Draws the hosts screen top bar with Jetpack Compose, choosing between an action-mode bar and a
 * search bar from the navigation mode. The single composable first records, for each parameter,
 * whether it differs from the previous composition, packing three bits per parameter into three
 * dirty ints, and skips its body when nothing changed. Otherwise it fills in defaults, using
 * remembered do-nothing lambdas for omitted callbacks, installs a back handler, and forwards the
 * arguments with repacked change bits to the chosen bar. On both paths it registers a restart
 * lambda that calls the composable again with the same arguments.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import ui.compose.components.ActionModeTopAppBarKt;
import ui.compose.components.ContextActionsState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import vault.VaultsSelectorState;

/**
 * Abstract and holding only static members, so it serves just as a container for the composable
 * and the lambdas it builds.
 */
public abstract class HostsScreenTopAppBarKt {

    /**
     * Counting parameters from zero, parameter n is bit n of $default and owns the 3-bit slot at
     * bits 3*(n%10)+1 to 3*(n%10)+3 of $changed, $changed1 or $changed2 for n below 10, 20 or 30;
     * bit 0 of $changed is the force flag. A set $default bit means the caller omitted that
     * argument and the body swaps in the default value.
     */
    public static final void HostsScreenTopAppBar(final String navigationSuiteType, Modifier modifier, final boolean isPlatformMobileUi, final NavigationMode topBarMode, final List groupItems, boolean isLoading, final String searchPlaceholderText, boolean isSearchActive, final Function0 onSearchOpenClick, final Function0 onSearchCloseClick, final TextFieldValue searchQuery, final Function1 onSearchQueryChange, final Function0 onSearchClose, final Function0 onActionModeClose, final Function0 onSelectAllClick, final Function0 onDeselectAllClick, final Function1 onActionModeClick, final TermiusSortType sortingType, final Function0 onSortingClick, final VaultsSelectorState vaultsSelectorState, final Function1 onShowMoreContextActionsClick, final boolean showSortTypeSelector, final Function0 onDismissGroupBreadcrumb, final Function1 onUpdateList, final boolean showSortingOptions, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, final ContextActionsState showContextActions, final Function0 onDismissContextActionsMenu, final Function1 onActionItemClick, Composer $composer, final int $changed, final int $changed1, final int $changed2, final int $default) {
        Modifier modifier5;
        boolean isLoading5;
        boolean isSearchActive8;
        Function0 rememberedValue;
        Function0 rememberedValue2;
        Function0 rememberedValue3;
        Function0 rememberedValue4;
        Function0 rememberedValue5;
        // The restart group brackets everything up to endRestartGroup, so the runtime can rerun
        // just this call; its key is the same one passed to traceEventStart.
        Composer $composer2 = $composer.startRestartGroup(-2069265038);
        int $dirty = $changed;
        int $dirty1 = $changed1;
        int $dirty2 = $changed2;
        // Each check fills one slot: an omitted argument gets 6, a slot the caller already filled
        // is kept because $dirty starts as $changed, and otherwise the composer compares with the
        // last value, writing 4 when it differs and 2 when it is the same. For an unchanged
        // navigationSuiteType with a zero slot, changed returns false and $dirty gains 2. The skip
        // test reads the 2-bit of every slot, so a slot holding 4 or left at zero forces the body
        // to run.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(navigationSuiteType) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(modifier) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(isPlatformMobileUi) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.changed(topBarMode) ? 2048 : 1024;
        }
        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            // groupItems is compared by instance, so a new list with equal contents still counts
            // as changed.
            $dirty |= $composer2.changedInstance(groupItems) ? 16384 : 8192;
        }
        if (($default & 32) != 0) {
            $dirty |= 196608;
        } else if (($changed & 196608) == 0) {
            $dirty |= $composer2.changed(isLoading) ? 131072 : 65536;
        }
        if (($default & 64) != 0) {
            $dirty |= 1572864;
        } else if (($changed & 1572864) == 0) {
            $dirty |= $composer2.changed(searchPlaceholderText) ? 1048576 : 524288;
        }
        if (($default & 128) != 0) {
            $dirty |= 12582912;
        } else if (($changed & 12582912) == 0) {
            $dirty |= $composer2.changed(isSearchActive) ? 8388608 : 4194304;
        }
        if (($default & 256) != 0) {
            $dirty |= 100663296;
        } else if (($changed & 100663296) == 0) {
            $dirty |= $composer2.changedInstance(onSearchOpenClick) ? 67108864 : 33554432;
        }
        if (($default & 512) != 0) {
            $dirty |= 805306368;
        } else if (($changed & 805306368) == 0) {
            $dirty |= $composer2.changedInstance(onSearchCloseClick) ? 536870912 : 268435456;
        }
        if (($default & 1024) != 0) {
            $dirty1 |= 6;
        } else if (($changed1 & 6) == 0) {
            $dirty1 |= $composer2.changed(searchQuery) ? 4 : 2;
        }
        if (($default & 2048) != 0) {
            $dirty1 |= 48;
        } else if (($changed1 & 48) == 0) {
            $dirty1 |= $composer2.changedInstance(onSearchQueryChange) ? 32 : 16;
        }
        if (($default & 4096) != 0) {
            $dirty1 |= 384;
        } else if (($changed1 & 384) == 0) {
            $dirty1 |= $composer2.changedInstance(onSearchClose) ? 256 : 128;
        }
        if (($default & 8192) != 0) {
            $dirty1 |= 3072;
        } else if (($changed1 & 3072) == 0) {
            $dirty1 |= $composer2.changedInstance(onActionModeClose) ? 2048 : 1024;
        }
        if (($default & 16384) != 0) {
            $dirty1 |= 24576;
        } else if (($changed1 & 24576) == 0) {
            $dirty1 |= $composer2.changedInstance(onSelectAllClick) ? 16384 : 8192;
        }
        if (($default & 32768) != 0) {
            $dirty1 |= 196608;
        } else if (($changed1 & 196608) == 0) {
            $dirty1 |= $composer2.changedInstance(onDeselectAllClick) ? 131072 : 65536;
        }
        if (($default & 131072) != 0) {
            $dirty1 |= 12582912;
        } else if (($changed1 & 12582912) == 0) {
            // sortingType is compared through its ordinal int rather than as an object.
            $dirty1 |= $composer2.changed(sortingType.ordinal()) ? 8388608 : 4194304;
        }
        if (($default & 262144) != 0) {
            $dirty1 |= 100663296;
        } else if (($changed1 & 100663296) == 0) {
            $dirty1 |= $composer2.changedInstance(onSortingClick) ? 67108864 : 33554432;
        }
        if (($default & 524288) != 0) {
            $dirty1 |= 805306368;
        } else if (($changed1 & 805306368) == 0) {
            $dirty1 |= $composer2.changedInstance(vaultsSelectorState) ? 536870912 : 268435456;
        }
        // From onShowMoreContextActionsClick on, slots go into $dirty2, starting again just above
        // bit 0.
        if (($default & 1048576) != 0) {
            $dirty2 |= 6;
        } else if (($changed2 & 6) == 0) {
            $dirty2 |= $composer2.changedInstance(onShowMoreContextActionsClick) ? 4 : 2;
        }
        if (($default & 2097152) != 0) {
            $dirty2 |= 48;
        } else if (($changed2 & 48) == 0) {
            $dirty2 |= $composer2.changed(showSortTypeSelector) ? 32 : 16;
        }
        if (($default & 4194304) != 0) {
            $dirty2 |= 384;
        } else if (($changed2 & 384) == 0) {
            $dirty2 |= $composer2.changedInstance(onDismissGroupBreadcrumb) ? 256 : 128;
        }
        if (($default & 8388608) != 0) {
            $dirty2 |= 3072;
        } else if (($changed2 & 3072) == 0) {
            $dirty2 |= $composer2.changedInstance(onUpdateList) ? 2048 : 1024;
        }
        if (($default & 16777216) != 0) {
            $dirty2 |= 24576;
        } else if (($changed2 & 24576) == 0) {
            $dirty2 |= $composer2.changed(showSortingOptions) ? 16384 : 8192;
        }
        if (($default & 33554432) != 0) {
            $dirty2 |= 196608;
        } else if (($changed2 & 196608) == 0) {
            $dirty2 |= $composer2.changedInstance(onSortingChanged) ? 131072 : 65536;
        }
        if (($default & 67108864) != 0) {
            $dirty2 |= 1572864;
        } else if (($changed2 & 1572864) == 0) {
            $dirty2 |= $composer2.changedInstance(onDismissSortTypeSelector) ? 1048576 : 524288;
        }
        if (($default & 134217728) != 0) {
            $dirty2 |= 12582912;
        } else if (($changed2 & 12582912) == 0) {
            // When the caller sets bit 24 of $changed2, the top bit of this slot,
            // showContextActions is compared by instance; otherwise it is compared by equality.
            $dirty2 |= (($changed2 & 16777216) == 0 ? $composer2.changed(showContextActions) : $composer2.changedInstance(showContextActions)) ? 8388608 : 4194304;
        }
        if (($default & 268435456) != 0) {
            $dirty2 |= 100663296;
        } else if (($changed2 & 100663296) == 0) {
            $dirty2 |= $composer2.changedInstance(onDismissContextActionsMenu) ? 67108864 : 33554432;
        }
        if (($default & 536870912) != 0) {
            $dirty2 |= 805306368;
        } else if (($changed2 & 805306368) == 0) {
            $dirty2 |= $composer2.changedInstance(onActionItemClick) ? 536870912 : 268435456;
        }
        // Skips the body when no used parameter has changed
        if (($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x12412493) != 306259090 || ($dirty2 & 0x12492493) != 306783378 || !$composer2.getSkipping()) {
            // Omitted arguments fall back here to Modifier.Companion and false for both flags;
            // these resolved copies feed both the body and the restart lambda.
            modifier5 = ($default & 2) != 0 ? Modifier.Companion : modifier;
            isLoading5 = ($default & 32) != 0 ? false : isLoading;
            isSearchActive8 = ($default & 128) != 0 ? false : isSearchActive;
            // An omitted onSearchOpenClick becomes a do-nothing lambda stored in the slot table on
            // the first pass, so later compositions get the same instance back instead of a fresh
            // one.
            if (($default & 256) != 0) {
                $composer2.startReplaceableGroup(1849434622);
                Object remembered = $composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> HostsScreenTopAppBar$lambda$2$lambda$1();
                    $composer2.updateRememberedValue(remembered);
                }
                $composer2.endReplaceableGroup();
                rememberedValue4 = (Function0) remembered;
            } else {
                rememberedValue4 = onSearchOpenClick;
            }
            // The same remembered fallback is used for an omitted onSearchCloseClick.
            if (($default & 512) != 0) {
                $composer2.startReplaceableGroup(1849434622);
                Object remembered = $composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> HostsScreenTopAppBar$lambda$4$lambda$3();
                    $composer2.updateRememberedValue(remembered);
                }
                $composer2.endReplaceableGroup();
                rememberedValue = (Function0) remembered;
            } else {
                rememberedValue = onSearchCloseClick;
            }
            // onSelectAllClick gets the same fallback; the back handler below captures this
            // resolved value, not the raw parameter.
            if (($default & 16384) != 0) {
                $composer2.startReplaceableGroup(1849434622);
                Object remembered = $composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> HostsScreenTopAppBar$lambda$6$lambda$5();
                    $composer2.updateRememberedValue(remembered);
                }
                $composer2.endReplaceableGroup();
                rememberedValue2 = (Function0) remembered;
            } else {
                rememberedValue2 = onSelectAllClick;
            }
            // The same remembered fallback is used for an omitted onDeselectAllClick.
            if (($default & 32768) != 0) {
                $composer2.startReplaceableGroup(1849434622);
                Object remembered = $composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> HostsScreenTopAppBar$lambda$8$lambda$7();
                    $composer2.updateRememberedValue(remembered);
                }
                $composer2.endReplaceableGroup();
                rememberedValue3 = (Function0) remembered;
            } else {
                rememberedValue3 = onDeselectAllClick;
            }
            // The same remembered fallback is used for an omitted onSortingClick.
            if (($default & 262144) != 0) {
                $composer2.startReplaceableGroup(1849434622);
                Object remembered = $composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> HostsScreenTopAppBar$lambda$10$lambda$9();
                    $composer2.updateRememberedValue(remembered);
                }
                $composer2.endReplaceableGroup();
                rememberedValue5 = (Function0) remembered;
            } else {
                rememberedValue5 = onSortingClick;
            }
            // Tracing is paired: traceEventEnd runs under the same check, and only on the path
            // where the body ran.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2069265038, $dirty, $dirty1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.HostsScreenTopAppBar (HostsScreenTopAppBar.kt:50)");
            }
            // Back handling is on when there are group items or search is open, and off while
            // loading. For example, an empty list with search open and isLoading false enables it,
            // and the same with isLoading true disables it.
            boolean isBackHandlerEnabled = (!groupItems.isEmpty() || isSearchActive8) && !isLoading5;
            $composer2.startReplaceableGroup(-1224400529);
            // The back lambda is rebuilt when the onSearchClose slot reads 256, the isSearchActive
            // slot reads 8388608 (both meaning changed), the groupItems instance changed, or the
            // onSelectAllClick slot reads 16384; otherwise the stored lambda is reused with its
            // captured values. The non-short-circuit | means changedInstance is called on every
            // pass.
            boolean invalid$iv = (($dirty1 & 0x380) == 256) | (($dirty & 0x1c00000) == 8388608) | $composer2.changedInstance(groupItems) | (($dirty1 & 0xe000) == 16384);
            Object rememberedValue9 = $composer2.rememberedValue();
            if (invalid$iv || rememberedValue9 == Composer.Companion.getEmpty()) {
                // Final copies let the lambda capture the resolved isSearchActive and select-all
                // callback.
                final boolean z = isSearchActive8;
                final Function0 selectAllCallback = rememberedValue2;
                rememberedValue9 = (Function0) () -> HostsScreenTopAppBar$lambda$14$lambda$13$lambda$12(z, onSearchClose, groupItems, selectAllCallback);
                $composer2.updateRememberedValue(rememberedValue9);
            }
            $composer2.endReplaceableGroup();
            // Passing 0 for both flag ints leaves BackHandler to check its own arguments for
            // changes.
            BackHandlerKt.BackHandler(isBackHandlerEnabled, (Function0) rememberedValue9, $composer2, 0, 0);
            NavigationMode navigationMode = topBarMode;
            // Each mode branch sits in its own replaceable group with a distinct key, so switching
            // modes replaces the slots of one bar instead of mixing them with the other's.
            if (navigationMode instanceof NavigationMode.ActionMode) {
                $composer2.startReplaceableGroup(192373168);
                int i5 = $dirty2 >> 9;
                // The flags int repacks this call's dirty slots into the callee's parameter order:
                // the modifier slot, bits 4-6 of $dirty, shifts right by 3 into the callee's first
                // slot at bits 1-3, and the onShowMoreContextActionsClick slot, bits 1-3 of
                // $dirty2, shifts left by 18 into bits 19-21. The navigation mode slot stays zero,
                // so the callee checks that value itself.
                ActionModeTopAppBarKt.actionModeTopAppBar(modifier5, (NavigationMode.ActionMode) navigationMode, onActionModeClose, onActionItemClick, showContextActions, onDismissContextActionsMenu, onShowMoreContextActionsClick, $composer2, (($dirty >> 3) & 0xe) | (($dirty1 >> 3) & 0x380) | (($dirty2 >> 18) & 0x1c00) | (i5 & 0xe000) | (i5 & 0x70000) | (($dirty2 << 18) & 0x380000), 0);
                $composer2.endReplaceableGroup();
            } else if (navigationMode instanceof NavigationMode.BaseMode) {
                $composer2.startReplaceableGroup(192861108);
                int i6 = $dirty >> 3;
                int i7 = $dirty1 >> 6;
                int i8 = $dirty2 << 18;
                // The three ints map slots the same way: $dirty & 0x3fe keeps the first three
                // slots in place, the isLoading slot moves from bits 16-18 down to 10-12, and the
                // searchQuery slot moves from bits 1-3 of $dirty1 up to 28-30, its tenth position
                // in the callee. The third int carries the last three sorting parameters from bits
                // 13-21 of $dirty2 down to 1-9.
                SearchTopAppBarKt.searchTopAppBar(navigationSuiteType, modifier5, isPlatformMobileUi, isLoading5, groupItems, searchPlaceholderText, isSearchActive8, rememberedValue4, rememberedValue, searchQuery, onSearchQueryChange, onSearchClose, rememberedValue2, rememberedValue3, rememberedValue5, sortingType, vaultsSelectorState, showSortTypeSelector, onDismissGroupBreadcrumb, onUpdateList, showSortingOptions, onSortingChanged, onDismissSortTypeSelector, $composer2, (i6 & 0xe000000) | (($dirty & 0x3fe) | (($dirty >> 6) & 0x1c00) | ($dirty & 0xe000) | (i6 & 0x70000) | (i6 & 0x380000) | (i6 & 0x1c00000)) | (($dirty1 << 27) & 0x70000000), (($dirty1 >> 3) & 0x7e) | (i7 & 0x380) | (i7 & 0x1c00) | (($dirty1 >> 12) & 0xe000) | (i7 & 0x70000) | (($dirty1 >> 9) & 0x380000) | (i8 & 0x1c00000) | (i8 & 0xe000000) | (i8 & 0x70000000), ($dirty2 >> 12) & 0x3fe, 0);
                $composer2.endReplaceableGroup();
            } else {
                // Any other NavigationMode draws nothing, but an empty group with its own key
                // still opens and closes, so the group structure stays the same on every pass.
                $composer2.startReplaceableGroup(193995088);
                $composer2.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path the runtime keeps the previous output, and the raw arguments are
            // copied into the same locals the restart lambda captures.
            $composer2.skipToGroupEnd();
            modifier5 = modifier;
            isLoading5 = isLoading;
            isSearchActive8 = isSearchActive;
            rememberedValue4 = onSearchOpenClick;
            rememberedValue = onSearchCloseClick;
            rememberedValue2 = onSelectAllClick;
            rememberedValue3 = onDeselectAllClick;
            rememberedValue5 = onSortingClick;
        }
        // When a scope is returned, the lambda registered on it can rerun this call later with the
        // same arguments and flags.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures the resolved values, and $default is passed on
            // unchanged, so the same arguments are treated as omitted again on restart.
            final Modifier modifier8 = modifier5;
            final boolean isLoading9 = isLoading5;
            final boolean isSearchActive9 = isSearchActive8;
            final Function0 callback4 = rememberedValue4;
            final Function0 callback = rememberedValue;
            final Function0 callback2 = rememberedValue2;
            final Function0 callback3 = rememberedValue3;
            final Function0 callback5 = rememberedValue5;
            endRestartGroup.updateScope((composer, force) -> HostsScreenTopAppBar$lambda$15(navigationSuiteType, modifier8, isPlatformMobileUi, topBarMode, groupItems, isLoading9, searchPlaceholderText, isSearchActive9, callback4, callback, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, callback2, callback3, onActionModeClick, sortingType, callback5, vaultsSelectorState, onShowMoreContextActionsClick, showSortTypeSelector, onDismissGroupBreadcrumb, onUpdateList, showSortingOptions, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, onActionItemClick, $changed, $changed1, $changed2, $default, composer, force.intValue()));
        }
    }

    /**
     * Do-nothing fallback for an omitted onSearchOpenClick; it only returns Unit.
     */
    private static final Unit HostsScreenTopAppBar$lambda$2$lambda$1() {
        return Unit.INSTANCE;
    }

    // Back press closes the search first, otherwise leaves the current group
    private static final Unit HostsScreenTopAppBar$lambda$14$lambda$13$lambda$12(boolean $isSearchActive, Function0 $onSearchClose, List $groupItems, Function0 $onSelectAllClick) {
        if ($isSearchActive) {
            $onSearchClose.invoke();
        } else if (!$groupItems.isEmpty()) {
            // Runs whatever onSelectAllClick resolved to, the do-nothing lambda when it was
            // omitted. The case with no items and no search never reaches here, because the
            // handler is then disabled.
            $onSelectAllClick.invoke();
        }
        return Unit.INSTANCE;
    }

    private static final Unit HostsScreenTopAppBar$lambda$15(String navigationSuiteType, Modifier modifier, boolean isPlatformMobileUi, NavigationMode topBarMode, List groupItems, boolean isLoading, String searchPlaceholderText, boolean isSearchActive, Function0 onSearchOpenClick, Function0 onSearchCloseClick, TextFieldValue searchQuery, Function1 onSearchQueryChange, Function0 onSearchClose, Function0 onActionModeClose, Function0 onSelectAllClick, Function0 onDeselectAllClick, Function1 onActionModeClick, TermiusSortType sortingType, Function0 onSortingClick, VaultsSelectorState vaultsSelectorState, Function1 onShowMoreContextActionsClick, boolean showSortTypeSelector, Function0 onDismissGroupBreadcrumb, Function1 onUpdateList, boolean showSortingOptions, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, ContextActionsState showContextActions, Function0 onDismissContextActionsMenu, Function1 onActionItemClick, int $changed, int $changed1, int $changed2, int $default, Composer $composer, int $force) {
        // OR-ing 1 into $changed sets the force bit, so the rerun cannot take the skip path; each
        // change int also passes through updateChangedFlags before reuse.
        HostsScreenTopAppBar(navigationSuiteType, modifier, isPlatformMobileUi, topBarMode, groupItems, isLoading, searchPlaceholderText, isSearchActive, onSearchOpenClick, onSearchCloseClick, searchQuery, onSearchQueryChange, onSearchClose, onActionModeClose, onSelectAllClick, onDeselectAllClick, onActionModeClick, sortingType, onSortingClick, vaultsSelectorState, onShowMoreContextActionsClick, showSortTypeSelector, onDismissGroupBreadcrumb, onUpdateList, showSortingOptions, onSortingChanged, onDismissSortTypeSelector, showContextActions, onDismissContextActionsMenu, onActionItemClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), RecomposeScopeImplKt.updateChangedFlags($changed2), $default);
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing fallback for an omitted onSearchCloseClick.
     */
    private static final Unit HostsScreenTopAppBar$lambda$4$lambda$3() {
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing fallback for an omitted onSelectAllClick.
     */
    private static final Unit HostsScreenTopAppBar$lambda$6$lambda$5() {
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing fallback for an omitted onDeselectAllClick.
     */
    private static final Unit HostsScreenTopAppBar$lambda$8$lambda$7() {
        return Unit.INSTANCE;
    }

    /**
     * Do-nothing fallback for an omitted onSortingClick.
     */
    private static final Unit HostsScreenTopAppBar$lambda$10$lambda$9() {
        return Unit.INSTANCE;
    }
}
