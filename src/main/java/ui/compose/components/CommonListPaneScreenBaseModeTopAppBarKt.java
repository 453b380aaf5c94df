/*
 * Draws a center-aligned top app bar for a list pane whose title, back navigation, search field
 * and sort control depend on a few flags. The main composable first folds each argument into
 * packed change words, skips when nothing differs, then fills in defaults and builds three
 * composable lambdas for the title, the back item and the actions row. Depending on the flags, the
 * actions row shows the animated search field from AnimatedSearchField, an inline search field
 * with a sort selector, or a search icon with the sort selector. A restart lambda registered at
 * the end calls back through onRecompose and recompose with the same arguments.
 */
package ui.compose.components;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.AppBarKt;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.foundation.layout.RowScope;

import app.norvatra.SortingActionIconWithSelectorKt;

import androidx.compose.animation.core.AnimationSpecKt;



import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import vault.VaultsSelectorState;

import androidx.compose.animation.AnimatedVisibilityKt;

public abstract class CommonListPaneScreenBaseModeTopAppBarKt {
    /**
     * Public entry used by the restart lambda; unlike the main composable, it takes the composer
     * and an extra int after the three flag words.
     */
    public static Unit onRecompose(String title, boolean showTitle, boolean searchExpanded,
            String searchPlaceholderText, boolean isSearchEnabled, Function0 onNavigationClick,
            Function0 onSecondaryAction, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBackNavClick, Function0 onSearchAction, TermiusSortType sortingType,
            VaultsSelectorState vaultsSelectorState, Modifier modifier, boolean showSortSelector,
            Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int changed1, int defaults,
            Composer composer, int force) {
        return recompose(title, showTitle, searchExpanded, searchPlaceholderText, isSearchEnabled, onNavigationClick,
                onSecondaryAction, searchQuery, onSearchQueryChange, onSearchClose, onBackNavClick, onSearchAction,
                sortingType, vaultsSelectorState, modifier, showSortSelector, onSortingChanged,
                onDismissSortTypeSelector, changed, changed1, defaults, composer, force);
    }

    /**
     * Callers pass changed for the first ten parameters and changed1 for the rest, each with three
     * bits per parameter, plus defaults with one bit per parameter in declaration order; a set
     * default bit means the value is replaced or treated as static.
     */
    public static final void CommonListPaneScreenBaseModeTopAppBar(
            final String title,
            final boolean showTitle,
            boolean searchExpanded,
            final String searchPlaceholderText,
            boolean isSearchEnabled,
            Function0 onNavigationClick,
            Function0 onSecondaryAction,
            final TextFieldValue searchQuery,
            final Function1 onSearchQueryChange,
            final Function0 onSearchClose,
            Function0 onBackNavClick,
            Function0 onSearchAction,
            final TermiusSortType sortingType,
            final VaultsSelectorState vaultsSelectorState,
            Modifier modifier,
            final boolean showSortSelector,
            final Function1 onSortingChanged,
            final Function0 onDismissSortTypeSelector,
            Composer composer,
            int changed,
            int changed1,
            int defaults
    ) {
        // dirty and dirty1 start from the caller's words and gain bits below; the skip test and
        // tracing use them, while the restart lambda passes the original changed and changed1.
        int dirty = changed;
        int dirty1 = changed1;
        // Only the parameters without a default substitute are checked; the optional callbacks and
        // the modifier are replaced further down when their default bit is set.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(searchPlaceholderText, "searchPlaceholderText");
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(vaultsSelectorState, "vaultsSelectorState");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        // The group key here must match the key in the ComposerKt.traceEventStart call below, so that tooling
        // links this group to the same source function.
        Composer composer2 = composer.startRestartGroup(-525864390);
        // A slot holds 2 (same), 4 (different) or 6 (static), shifted left by 3 times the slot
        // index; these locals hold the same values for slots 0, 2, 3 and 4 and are reused when
        // filling changed1.
        int slot0Different = 2;
        // A default bit forces 6; otherwise the composer is asked only when the caller left the
        // slot at 0. Example: the title differs from the last call, changed(title) is true, so
        // dirty = changed | 4.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer2.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer2.changed(showTitle) ? 32 : 16;
        }
        // Kept in a local because the value itself is replaced by false further down when this bit
        // is set.
        int searchExpandedDefault = defaults & 4;
        int slot2Different = 128;
        if (searchExpandedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer2.changed(searchExpanded) ? 256 : 128;
        }
        int slot3Different = 1024;
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer2.changed(searchPlaceholderText) ? 2048 : 1024;
        }
        int searchEnabledDefault = defaults & 0x10;
        int slot4Different = 8192;
        if (searchEnabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer2.changed(isSearchEnabled) ? 16384 : 8192;
        }
        int navigationClickDefault = defaults & 0x20;
        if (navigationClickDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            // Callbacks and state objects go through changedInstance, which compares by identity,
            // while plain values use changed.
            dirty |= composer2.changedInstance(onNavigationClick) ? 131072 : 65536;
        }
        int secondaryActionDefault = defaults & 0x40;
        if (secondaryActionDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer2.changedInstance(onSecondaryAction) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer2.changed(searchQuery) ? 8388608 : 4194304;
        }
        // Slot 8 values: 6 << 24 = 100663296 for static, 4 << 24 = 67108864 for different, 2 << 24
        // = 33554432 for same.
        int queryChangeBits;
        if ((defaults & 0x100) != 0) {
            queryChangeBits = 100663296;
            dirty |= queryChangeBits;
        } else if ((changed & 0x6000000) == 0) {
            queryChangeBits = composer2.changedInstance(onSearchQueryChange) ? 67108864 : 33554432;
            dirty |= queryChangeBits;
        }
        int searchCloseBits;
        // Slot 9 takes the top bits, 6 << 27 = 805306368; ten slots plus the force bit fill the
        // int, so the eleventh parameter starts a new slot 0 in changed1.
        if ((defaults & 0x200) != 0) {
            searchCloseBits = 805306368;
            dirty |= searchCloseBits;
        } else if ((changed & 0x30000000) == 0) {
            searchCloseBits = composer2.changedInstance(onSearchClose) ? 536870912 : 268435456;
            dirty |= searchCloseBits;
        }
        // Slot numbering restarts at onBackNavClick in changed1, while the bits in defaults keep
        // counting, so onBackNavClick is default bit 0x400.
        int backNavClickDefault = defaults & 0x400;
        if (backNavClickDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer2.changedInstance(onBackNavClick) ? 4 : slot0Different);
        }
        // Slot 1 of changed1 belongs to onSearchAction, which is not compared here; sortingType
        // sits in slot 2.
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            // The sort type is compared through its ordinal as an int.
            dirty1 |= composer2.changed(sortingType.ordinal()) ? 256 : slot2Different;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer2.changedInstance(vaultsSelectorState) ? 2048 : slot3Different;
        }
        int modifierDefault = defaults & 0x4000;
        if (modifierDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer2.changed(modifier) ? 16384 : slot4Different;
        }
        if ((defaults & 0x8000) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer2.changed(showSortSelector) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer2.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer2.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        Function0 navigationClick;
        Function0 secondaryAction;
        Function0 backNavClick;
        Function0 searchAction;
        Modifier modifier2;
        // Nothing changed and the composer allows skipping: keep the previous content.
        if ((dirty & 0x12492493) == 306783378 && (0x492483 & dirty1) == 4793474 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            // When skipped, the raw arguments, possibly still unset defaults, are kept only for
            // the restart lambda, which passes defaults along so they are resolved again on the
            // next run.
            navigationClick = onNavigationClick;
            secondaryAction = onSecondaryAction;
            backNavClick = onBackNavClick;
            searchAction = onSearchAction;
            modifier2 = modifier;
        } else {
            // Defaults: searchExpanded and isSearchEnabled become false, missing callbacks become
            // remembered no-op lambdas, and the modifier becomes the empty Modifier.
            boolean expanded = searchExpandedDefault != 0 ? false : searchExpanded;
            if (searchEnabledDefault != 0) {
                isSearchEnabled = false;
            }
            boolean searchExpanded2 = expanded;
            if (navigationClickDefault != 0) {
                // Each no-op lambda is remembered so its identity stays the same across
                // recompositions and children do not see a new callback every time.
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpNavigationClick();
                    composer2.updateRememberedValue(remembered);
                }
                navigationClick = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                navigationClick = onNavigationClick;
            }
            Function0 secondaryAction2;
            if (secondaryActionDefault != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpSecondaryAction();
                    composer2.updateRememberedValue(remembered);
                }
                secondaryAction2 = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                secondaryAction2 = onSecondaryAction;
            }
            if (backNavClickDefault != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpBackNavClick();
                    composer2.updateRememberedValue(remembered);
                }
                backNavClick = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                backNavClick = onBackNavClick;
            }
            if ((defaults & 0x800) != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> noOpSearchAction();
                    composer2.updateRememberedValue(remembered);
                }
                searchAction = (Function0) remembered;
                composer2.endReplaceGroup();
            } else {
                searchAction = onSearchAction;
            }
            modifier2 = modifierDefault != 0 ? Modifier.Companion : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-525864390, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar (CommonListPaneScreenBaseModeTopAppBar.kt:68)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            AppTheme materialTokens = AppTheme.INSTANCE;
            int tokensStable = AppTheme.$stable;
            // Bar colours come from the theme's bar background and foreground; the zero colours
            // and mask 28 leave the remaining colour slots at their library defaults.
            TopAppBarColors colors = bridges.Material3Bridges.centerAlignedTopAppBarColors(
                    materialTokens.getColors(composer2, tokensStable).getBarBackground(),
                    materialTokens.getColors(composer2, tokensStable).getBarForeground(), 0L, 0L, 0L, composer2,
                    TopAppBarDefaults.$stable << 15, 28);
            ComposableLambda titleLambda = ComposableLambdaKt.rememberComposableLambda(1182852319, true, new Function2() {
                public final void renderTitle(Composer innerComposer, int innerChanged) {
                    // (innerChanged & 3) == 2 means the call is not forced and the inputs were
                    // reported the same, so while skipping is allowed the previous title stays.
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1182852319, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:72)");
                    }
                    // The title is composed only when showTitle is true; otherwise this slot stays
                    // empty.
                    if (showTitle) {
                        // The overflow mode is passed as an int, so a title too long to fit ends
                        // with an ellipsis; the style is the theme's titleMedium.
                        int overflow = bridges.UiTextStyleBridges.getEllipsis();
                        TextStyle titleMedium = AppTheme.INSTANCE.getTypography(innerComposer, 6).getTitleMedium();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        bridges.Material3Bridges.Text(title, modifierCompanion, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                                overflow, false, 1, 0, null, titleMedium, innerComposer, 48, 24960, 110588);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderTitle((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer2, 54);
            // Copied into a final local because the anonymous class captures it, and backNavClick
            // is assigned in two branches.
            final Function0 backNavClickValue = backNavClick;
            ComposableLambda backNavLambda = ComposableLambdaKt.rememberComposableLambda(1656766305, true, new Function2() {
                public final void renderBackNavItem(Composer innerComposer, int innerChanged) {
                    if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1656766305, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:192)");
                    }
                    // The back item, built with the vault selector state, shows only when
                    // showTitle is true; the leading false and trailing 0, 1 are its own argument
                    // and flag values.
                    if (showTitle) {
                        VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem(false, vaultsSelectorState,
                                backNavClickValue, innerComposer, 0, 1);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    renderBackNavItem((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composer2, 54);
            // Final copies for the actions lambda, needed for the same capture rule.
            final Function0 secondaryActionValue = secondaryAction2;
            final boolean searchEnabledValue = isSearchEnabled;
            final Function0 navigationClickValue = navigationClick;
            // Content of the actions row; the static helpers inside wrap the state reads and
            // writes used by its remembered lambdas.
            Function3 content = new Function3() {
                // Named entry points for the remembered lambdas; each only forwards.
                public static Unit onPositionedLambda(boolean enabled, FocusRequester focusRequester,
                        MutableState focusRequestedState, androidx.compose.ui.layout.LayoutCoordinates coordinates) {
                    return requestFocusOnce(enabled, focusRequester, focusRequestedState, coordinates);
                }

                public static Unit onFocusChangedLambda(MutableState isFocusedState, FocusState focusState) {
                    return updateFocused(isFocusedState, focusState);
                }

                public static final boolean readFocused(MutableState isFocusedState) {
                    return isFocused(isFocusedState);
                }

                private static final boolean isFocused(MutableState isFocusedState) {
                    return (Boolean) isFocusedState.getValue();
                }

                // Requests focus once, when the field is first positioned while search is enabled.
                private static final Unit requestFocusOnce(boolean enabled, FocusRequester focusRequester,
                        MutableState focusRequestedState, androidx.compose.ui.layout.LayoutCoordinates it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The flag stops repeat requests, and enabled keeps a disabled field from
                    // taking focus; if the first positioning happens while disabled, the flag
                    // stays false, so a later positioning after enabling still requests focus.
                    if (!isFocusRequested(focusRequestedState) && enabled) {
                        bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                        setFocusRequested(focusRequestedState, true);
                    }
                    return Unit.INSTANCE;
                }

                // closeSearch: the order is close callback, then clear focus, then reset the
                // query. The final step passes an empty TextFieldValue made from its defaults
                // (mask 7).
                private static final Unit closeSearch(Function0 close, FocusManager focusManager,
                        Function1 queryChange) {
                    close.invoke();
                    // The trailing false, 1 leave force at its default; the focus manager drops
                    // the current focus across the hierarchy.
                    bridges.UiFocusBridges.clearFocus$default(focusManager, false, 1, null);
                    queryChange.invoke(bridges.UiTextInputBridges.TextFieldValue((String) null, 0L, (TextRange) null, 7,
                            (DefaultConstructorMarker) null));
                    return Unit.INSTANCE;
                }

                // Used as the click handler, so tapping the inline field asks for focus even after
                // the one-time request has been spent.
                private static final Unit requestSearchFocus(FocusRequester focusRequester) {
                    bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                }

                private static final void setFocused(MutableState isFocusedState, boolean focused) {
                    isFocusedState.setValue(focused);
                }

                private static final boolean isFocusRequested(MutableState focusRequestedState) {
                    return (Boolean) focusRequestedState.getValue();
                }

                private static final void setFocusRequested(MutableState focusRequestedState, boolean requested) {
                    focusRequestedState.setValue(requested);
                }

                // Copies the focus node's state into isFocusedState, which is the key of the
                // LaunchedEffect below, so each gain or loss of focus restarts that effect.
                private static final Unit updateFocused(MutableState isFocusedState, FocusState it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    setFocused(isFocusedState, it.isFocused());
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    renderContent((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void renderContent(RowScope $this$CenterAlignedTopAppBar, Composer innerComposer,
                        int innerChanged) {
                    Intrinsics.checkNotNullParameter($this$CenterAlignedTopAppBar, "$this$CenterAlignedTopAppBar");
                    // When the caller left slot 0 unknown, the RowScope is compared so the skip
                    // test has a value to read.
                    if ((innerChanged & 6) == 0) {
                        innerChanged |= innerComposer.changed($this$CenterAlignedTopAppBar) ? 4 : 2;
                    }
                    // 0x13 covers bit 0 and bits 1 and 4; a result of 18 needs bit 0 clear with
                    // both other bits set, so the call is neither forced nor changed.
                    if ((innerChanged & 0x13) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1229481398, innerChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:87)");
                    }
                    boolean visible;
                    // Works out to visible = (showTitle || searchExpanded2) && searchEnabledValue.
                    // Example: showTitle false, expanded true and enabled true gives true; with
                    // search disabled it is always false.
                    if (!showTitle && !searchExpanded2 || !searchEnabledValue) {
                        visible = false;
                    } else {
                        visible = true;
                    }
                    // Each transition uses a 250 ms tween, with mask 6 defaulting its delay and
                    // easing: entry fades in while widening, exit fades out while narrowing toward
                    // the end edge.
                    AnimatedVisibilityKt.AnimatedVisibility($this$CenterAlignedTopAppBar, visible, null,
                            bridges.AnimationBridges.fadeIn$default(bridges.AnimationCoreBridges.tween$default(250, 0, null, 6, null), 0.0F, 2, null)
                            .plus(bridges.AnimationBridges.expandHorizontally$default(bridges.AnimationCoreBridges.tween$default(250, 0, null, 6, null), null, false, null, 14, null)),
                            bridges.AnimationBridges.fadeOut$default(bridges.AnimationCoreBridges.tween$default(250, 0, null, 6, null), 0.0F, 2, null)
                            .plus(bridges.AnimationBridges.shrinkHorizontally$default(bridges.AnimationCoreBridges.tween$default(250, 0, null, 6, null), Alignment.Companion.getEnd(), false,
                                    null, 12, null)), null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1205082226, true,
                                    new AnimatedSearchField(searchQuery, onSearchQueryChange, onSearchClose,
                                            searchExpanded2, searchPlaceholderText), innerComposer, 54),
                            innerComposer, innerChanged & 0xe | 0x186c00, 18);
                    // Inline mode: no title and search not expanded, the only case where visible
                    // above is false whatever the enabled flag; the field sits directly in the
                    // actions row beside the sort selector.
                    if (!showTitle && !searchExpanded2) {
                        innerComposer.startReplaceGroup(3492319);
                        // Reads LocalFocusManager from the composition so the close lambda can
                        // clear focus.
                        FocusManager focusManager = innerComposer.consume(CompositionLocalsKt.getLocalFocusManager());
                        innerComposer.startReplaceGroup(1849434622);
                        Object remembered1 = innerComposer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (remembered1 == companion.getEmpty()) {
                            remembered1 = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                            innerComposer.updateRememberedValue(remembered1);
                        }
                        MutableState isFocusedState = (MutableState) remembered1;
                        innerComposer.endReplaceGroup();
                        // The current focus value becomes the effect key.
                        Boolean focusedKey = isFocused(isFocusedState);
                        innerComposer.startReplaceGroup(-1633490746);
                        boolean navigationChanged = innerComposer.changed(navigationClickValue);
                        Function0 navigation = navigationClickValue;
                        Object remembered2 = innerComposer.rememberedValue();
                        // The effect object is rebuilt when the navigation callback changes;
                        // LaunchedEffect restarts only when its key changes, so a new block takes
                        // effect at the next change of focus.
                        if (navigationChanged || remembered2 == companion.getEmpty()) {
                            remembered2 = new SearchFocusEffect(navigation, isFocusedState, null);
                            innerComposer.updateRememberedValue(remembered2);
                        }
                        Function2 effectBlock = (Function2) remembered2;
                        innerComposer.endReplaceGroup();
                        EffectsKt.LaunchedEffect(focusedKey, effectBlock, innerComposer, 0);
                        innerComposer.startReplaceGroup(1849434622);
                        Object remembered3 = innerComposer.rememberedValue();
                        if (remembered3 == companion.getEmpty()) {
                            remembered3 = new FocusRequester();
                            innerComposer.updateRememberedValue(remembered3);
                        }
                        FocusRequester focusRequester = (FocusRequester) remembered3;
                        innerComposer.endReplaceGroup();
                        innerComposer.startReplaceGroup(1849434622);
                        Object remembered4 = innerComposer.rememberedValue();
                        if (remembered4 == companion.getEmpty()) {
                            remembered4 = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                            innerComposer.updateRememberedValue(remembered4);
                        }
                        MutableState focusRequestedState = (MutableState) remembered4;
                        innerComposer.endReplaceGroup();
                        // widthIn with mask 1 keeps the default minimum and caps the width at 300
                        // dp, then fillMaxWidth fills up to that cap; the requester is attached
                        // after sizing.
                        Modifier sizedModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.widthIn$default(Modifier.Companion,
                                0.0F, 300, 1, null), 0.0F, 1, null), focusRequester);
                        innerComposer.startReplaceGroup(5004770);
                        Object remembered5 = innerComposer.rememberedValue();
                        if (remembered5 == companion.getEmpty()) {
                            // Remembered once, which is enough because it only closes over
                            // isFocusedState, itself remembered once.
                            remembered5 = (Function1) focusState -> onFocusChangedLambda(isFocusedState,
                                    (FocusState) focusState);
                            innerComposer.updateRememberedValue(remembered5);
                        }
                        Function1 onFocusChanged = (Function1) remembered5;
                        innerComposer.endReplaceGroup();
                        // Chain order is sizing, focus requester, focus-changed observer, then the
                        // positioned callback.
                        Modifier focusModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(sizedModifier, onFocusChanged);
                        innerComposer.startReplaceGroup(-1746271574);
                        // Rebuilt when searchEnabledValue changes because the lambda captures the
                        // flag by value; a lambda kept from a disabled pass would keep checking
                        // the old false.
                        boolean enabledChanged = innerComposer.changed(searchEnabledValue);
                        boolean enabled = searchEnabledValue;
                        Object remembered6 = innerComposer.rememberedValue();
                        if (enabledChanged || remembered6 == companion.getEmpty()) {
                            remembered6 = (Function1) coordinates -> onPositionedLambda(enabled, focusRequester,
                                    focusRequestedState, (androidx.compose.ui.layout.LayoutCoordinates) coordinates);
                            innerComposer.updateRememberedValue(remembered6);
                        }
                        Function1 onPositioned = (Function1) remembered6;
                        innerComposer.endReplaceGroup();
                        Modifier fieldModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(focusModifier, onPositioned);
                        TextFieldValue query = searchQuery;
                        boolean enabled2 = searchEnabledValue;
                        Function1 queryChange = onSearchQueryChange;
                        innerComposer.startReplaceGroup(-1746271574);
                        // Non-short-circuit | so all three comparisons run on every pass; the
                        // focus manager is compared by identity.
                        boolean closeChanged = innerComposer.changed(onSearchClose) | innerComposer.changedInstance(focusManager)
                                | innerComposer.changed(onSearchQueryChange);
                        Function0 close = onSearchClose;
                        Function1 queryChange2 = onSearchQueryChange;
                        Object remembered7 = innerComposer.rememberedValue();
                        if (closeChanged || remembered7 == companion.getEmpty()) {
                            remembered7 = (Function0) () -> closeSearch(close, focusManager, queryChange2);
                            innerComposer.updateRememberedValue(remembered7);
                        }
                        Function0 onClose = (Function0) remembered7;
                        innerComposer.endReplaceGroup();
                        innerComposer.startReplaceGroup(5004770);
                        Object remembered8 = innerComposer.rememberedValue();
                        if (remembered8 == companion.getEmpty()) {
                            // Remembered once; the requester it captures is itself remembered
                            // once.
                            remembered8 = (Function0) () -> requestSearchFocus(focusRequester);
                            innerComposer.updateRememberedValue(remembered8);
                        }
                        Function0 onFieldClick = (Function0) remembered8;
                        innerComposer.endReplaceGroup();
                        // Here the enabled flag is passed through and the seventh argument is
                        // fixed to false, where the animated field passes its expanded flag.
                        TermiusSearchFieldKt.TermiusSearchField(query, enabled2, queryChange, onClose, onFieldClick,
                                fieldModifier, false, false, false, null, searchPlaceholderText, null, null, null,
                                null, false, null, null, null, true, 0, 0, null, null, null, innerComposer, 24576,
                                805306368, 0, 33029056);
                        // The sort selector takes secondaryActionValue as its action, together
                        // with the sort type, the selector visibility flag and both sort
                        // callbacks.
                        SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType,
                                secondaryActionValue, showSortSelector, onSortingChanged, onDismissSortTypeSelector,
                                innerComposer, 0);
                        innerComposer.endReplaceGroup();
                    } else {
                        // Title or expanded mode: with search enabled, the animated field above is
                        // visible and nothing more is added; with search disabled, a search icon
                        // that invokes the navigation callback and the sort selector are shown.
                        innerComposer.startReplaceGroup(2710003);
                        if (!searchEnabledValue) {
                            // The icon content comes from a shared singleton; 1572864 is 6 << 18,
                            // marking slot 6, the content, as static.
                            IconButtonKt.IconButton(navigationClickValue, null, false, null, null, null,
                                    CommonListPaneSingletons.INSTANCE.getSearchIcon(), innerComposer, 1572864, 62);
                            SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType,
                                    secondaryActionValue, showSortSelector, onSortingChanged,
                                    onDismissSortTypeSelector, innerComposer, 0);
                        }
                        innerComposer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            };
            // Stores the resolved callback in the outer variable so the restart lambda receives
            // it.
            secondaryAction = secondaryActionValue;
            // dirty1 >> 9 & 0x70 moves the modifier's bits 13 to 15 of changed1 into slot 1, the
            // modifier position of the bar call; 0xd86 marks slots 0, 2 and 3, the title,
            // navigation icon and actions lambdas, as static.
            bridges.Material3Bridges.CenterAlignedTopAppBar((Function2) titleLambda, modifier2, (Function2) backNavLambda,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-1229481398, true, content, composer2, 54), 0.0F, null,
                    colors, null, composer2, dirty1 >> 9 & 0x70 | 0xd86, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Writes back the resolved expanded value so the restart lambda carries it.
            searchExpanded = searchExpanded2;
        }
        // A null result means there is no scope to update, so no restart lambda is registered.
        ScopeUpdateScope scopeUpdate = composer2.endRestartGroup();
        if (scopeUpdate != null) {
            // Final copies of values reassigned above, so the lambda can capture them.
            boolean finalSearchExpanded = searchExpanded;
            boolean finalSearchEnabled = isSearchEnabled;
            Function0 finalNavigationClick = navigationClick;
            Function0 finalSecondaryAction = secondaryAction;
            Function0 finalBackNavClick = backNavClick;
            Function0 finalSearchAction = searchAction;
            Modifier finalModifier = modifier2;
            // On restart the original changed, changed1 and defaults go back in, so defaults are
            // resolved again; the lambda's two parameters are the composer and an int handed to
            // onRecompose.
            scopeUpdate.updateScope((recomposer, force) -> onRecompose(title, showTitle, finalSearchExpanded,
                    searchPlaceholderText, finalSearchEnabled, finalNavigationClick, finalSecondaryAction,
                    searchQuery, onSearchQueryChange, onSearchClose, finalBackNavClick, finalSearchAction,
                    sortingType, vaultsSelectorState, finalModifier, showSortSelector, onSortingChanged,
                    onDismissSortTypeSelector, changed, changed1, defaults, recomposer, force));
        }
    }

    /**
     * Stands in for a defaulted navigation callback and only returns Unit.
     */
    private static final Unit noOpNavigationClick() {
        return Unit.INSTANCE;
    }

    /**
     * Stands in for a defaulted secondary action.
     */
    private static final Unit noOpSecondaryAction() {
        return Unit.INSTANCE;
    }

    /**
     * Stands in for a defaulted back-navigation callback.
     */
    private static final Unit noOpBackNavClick() {
        return Unit.INSTANCE;
    }

    /**
     * Stands in for a defaulted search action.
     */
    private static final Unit noOpSearchAction() {
        return Unit.INSTANCE;
    }

    /**
     * Re-enters the composable with the composer supplied by the restart.
     */
    private static final Unit recompose(String title, boolean showTitle, boolean searchExpanded,
            String searchPlaceholderText, boolean isSearchEnabled, Function0 onNavigationClick,
            Function0 onSecondaryAction, TextFieldValue searchQuery, Function1 onSearchQueryChange,
            Function0 onSearchClose, Function0 onBackNavClick, Function0 onSearchAction, TermiusSortType sortingType,
            VaultsSelectorState vaultsSelectorState, Modifier modifier, boolean showSortSelector,
            Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int changed, int changed1, int defaults,
            Composer composer, int force) {
        // changed gets bit 0 set before going through updateChangedFlags, changed1 goes through
        // without it, and defaults passes unchanged.
        CommonListPaneScreenBaseModeTopAppBar(title, showTitle, searchExpanded, searchPlaceholderText,
                isSearchEnabled, onNavigationClick, onSecondaryAction, searchQuery, onSearchQueryChange,
                onSearchClose, onBackNavClick, onSearchAction, sortingType, vaultsSelectorState, modifier,
                showSortSelector, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        // The restart block must return Unit for the Function2 it runs in.
        return Unit.INSTANCE;
    }
}
