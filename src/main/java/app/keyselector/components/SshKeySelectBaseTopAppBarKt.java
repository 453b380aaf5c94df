/*
 * Draws the top app bar for the credential selector and picks one of two layouts from the search
 * state. The public composable sends a Query state to TopBarForSearchMode, which shows a search
 * field that takes focus on its first layout. Any other state goes to TopBarForUsualMode, which
 * shows a back button, a search button and a sort selector. Each composable builds Compose change
 * flags for its parameters, skips its body when every parameter is unchanged, and fills omitted
 * callbacks with remembered no-op lambdas. It then registers a restart scope that calls itself
 * again through a small update helper.
 */
package app.keyselector.components;



import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TopAppBarColors;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.layout.LayoutCoordinates;

import ui.compose.components.TermiusSearchFieldKt;
import ui.compose.components.SearchFocusEffect;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import app.norvatra.SortingActionIconWithSelectorKt;

import kotlin.Unit;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Holds only static composable functions and keeps no fields. All data comes in through parameters
 * or through state remembered in the composer.
 */
public abstract class SshKeySelectBaseTopAppBarKt {

    /**
     * Picks the bar layout from searchState. i10 and i11 hold the caller's change flags, three
     * bits per parameter: the first ten parameters use i10 and the eleventh uses i11. In i12, bit
     * k set means parameter k was omitted. Only onLeadingClick (bit 4) and onTrailingClick (bit 8)
     * get real default values; for every other parameter the default bit only marks its slot as
     * static.
     */
    public static final void SshKeySelectBaseTopAppBar(final Function0 onBackClick, final boolean isHighlighted, final Function0 onLeadingClick, final Function0 onTrailingClick, final TermiusSortType sortingType, final CredentialsSelectorViewModel.SearchState searchState, final Function1 onSearchQueryChange, final Function0 onSearchClose, final boolean isSortSelectorVisible, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, Composer composer, final int i10, final int i11, final int i12) {
        // i13 starts from the caller's flags, and each parameter below ORs in its own three-bit
        // slot.
        int i13 = i10;
        // onLeadingClick and onTrailingClick are not null-checked because either one may be
        // omitted and filled with a default later.
        Intrinsics.checkNotNullParameter(onBackClick, "onBackClick");
        Intrinsics.checkNotNullParameter(sortingType, "sortingType");
        Intrinsics.checkNotNullParameter(searchState, "searchState");
        Intrinsics.checkNotNullParameter(onSearchQueryChange, "onSearchQueryChange");
        Intrinsics.checkNotNullParameter(onSearchClose, "onSearchClose");
        Intrinsics.checkNotNullParameter(onSortingChanged, "onSortingChanged");
        Intrinsics.checkNotNullParameter(onDismissSortTypeSelector, "onDismissSortTypeSelector");
        // The restart group ties this call to its place in the composition so it can be recomposed
        // by itself.
        Composer composerRestartGroup = composer.startRestartGroup(-1023785351);
        // Slot 0 uses bits 1 to 2 (mask 6). An omitted parameter is marked static (6). A slot the
        // caller left uncertain (0) is asked of the composer: 4 means changed and 2 means the
        // same.
        if ((i12 & 1) != 0) {
            i13 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i13 = (composerRestartGroup.changedInstance(onBackClick) ? 4 : 2) | i10;
        }
        // Each later parameter moves three bits up: slot 1 uses mask 48, with 32 for changed and
        // 16 for the same. Booleans are compared by value.
        if ((i12 & 2) != 0) {
            i13 |= 48;
        } else if ((i10 & 48) == 0) {
            i13 |= composerRestartGroup.changed(isHighlighted) ? 32 : 16;
        }
        // i14 keeps the omitted bit for onLeadingClick so the default is only built when the body
        // actually runs and not on a skip.
        int i14 = i12 & 4;
        Function0 callback;
        if (i14 != 0) {
            i13 |= 384;
            callback = onLeadingClick;
        } else if ((i10 & 384) == 0) {
            callback = onLeadingClick;
            i13 |= composerRestartGroup.changedInstance(onLeadingClick) ? 256 : 128;
        } else {
            callback = onLeadingClick;
        }
        // i15 does the same for onTrailingClick, whose default is built in the non-skip branch.
        int i15 = i12 & 8;
        if (i15 != 0) {
            i13 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i13 |= composerRestartGroup.changedInstance(onTrailingClick) ? 2048 : 1024;
        }
        if ((i12 & 16) != 0) {
            i13 |= 24576;
        } else if ((i10 & 24576) == 0) {
            // The sort type is compared by its ordinal, so two enum constants count as equal
            // exactly when they are the same constant.
            i13 |= composerRestartGroup.changed(sortingType.ordinal()) ? 16384 : 8192;
        }
        if ((i12 & 32) != 0) {
            i13 |= 196608;
        } else if ((i10 & 196608) == 0) {
            // The caller's bit 262144 picks the identity check (changedInstance) over the equals
            // check (changed) for searchState.
            i13 |= ((262144 & i10) == 0 ? composerRestartGroup.changed(searchState) : composerRestartGroup.changedInstance(searchState)) ? 131072 : 65536;
        }
        if ((i12 & 64) != 0) {
            i13 |= 1572864;
        } else if ((i10 & 1572864) == 0) {
            i13 |= composerRestartGroup.changedInstance(onSearchQueryChange) ? 1048576 : 524288;
        }
        if ((i12 & 128) != 0) {
            i13 |= 12582912;
        } else if ((i10 & 12582912) == 0) {
            i13 |= composerRestartGroup.changedInstance(onSearchClose) ? 8388608 : 4194304;
        }
        if ((i12 & 256) != 0) {
            i13 |= 100663296;
        } else if ((i10 & 100663296) == 0) {
            i13 |= composerRestartGroup.changed(isSortSelectorVisible) ? 67108864 : 33554432;
        }
        if ((i12 & 512) != 0) {
            i13 |= 805306368;
        } else if ((i10 & 805306368) == 0) {
            i13 |= composerRestartGroup.changedInstance(onSortingChanged) ? 536870912 : 268435456;
        }
        // Ten slots fill bits 1 to 30 of an int, so the eleventh parameter,
        // onDismissSortTypeSelector, goes into slot 0 of i16, built from i11.
        int i16;
        if ((i12 & 1024) != 0) {
            i16 = i11 | 6;
        } else if ((i11 & 6) == 0) {
            i16 = i11 | (composerRestartGroup.changedInstance(onDismissSortTypeSelector) ? 4 : 2);
        } else {
            i16 = i11;
        }
        Function0 callback2;
        // The mask tests the force bit (bit 0) together with the "same" bit of every slot. For
        // example, if isHighlighted is reported as changed, slot 1 holds 32 instead of 16, the
        // comparison fails and the body runs. A skip also needs the composer to allow skipping.
        if ((i13 & 306783379) == 306783378 && (i16 & 3) == 2 && composerRestartGroup.getSkipping()) {
            composerRestartGroup.skipToGroupEnd();
            // On a skip no defaults are built. The raw callbacks are captured for the restart
            // scope, and i12 still carries the omitted bits, so the defaults get built on the next
            // run that is not skipped.
            callback2 = onTrailingClick;
        } else {
            if (i14 != 0) {
                // The default is remembered in its own group, so the same lambda instance is kept
                // across recompositions and children see an unchanged instance rather than a new
                // one each time.
                composerRestartGroup.startReplaceGroup(1849434622);
                Object objRememberedValue = composerRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> defaultNavigationAction();
                    composerRestartGroup.updateRememberedValue(objRememberedValue);
                }
                callback = (Function0) objRememberedValue;
                composerRestartGroup.endReplaceGroup();
            }
            if (i15 != 0) {
                composerRestartGroup.startReplaceGroup(1849434622);
                Object objRememberedValue = composerRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> defaultSortAction();
                    composerRestartGroup.updateRememberedValue(objRememberedValue);
                }
                callback2 = (Function0) objRememberedValue;
                composerRestartGroup.endReplaceGroup();
            } else {
                callback2 = onTrailingClick;
            }
            // Tracing is only recorded while a trace is active, so normal runs pay nothing beyond
            // this check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1023785351, i13, i16, "com.server.auditor.ssh.client.ui.keyselector.components.SshKeySelectBaseTopAppBar (SshKeySelectBaseTopAppBar.kt:57)");
            }
            // Each branch sits in its own replace group with its own key. Switching between a
            // query and any other state therefore drops the other branch's remembered state. For
            // example, closing and reopening search creates a fresh focus-request flag, so the
            // field asks for focus again.
            if (searchState instanceof CredentialsSelectorViewModel.SearchState.Query) {
                composerRestartGroup.startReplaceGroup(-1026080832);
                CredentialsSelectorViewModel.SearchState.Query query = (CredentialsSelectorViewModel.SearchState.Query) searchState;
                // The shifts move flags from this function's slots to the child's slots. For
                // example, i13 >> 3 & 126 carries isHighlighted and onLeadingClick down from slots
                // 1 and 2 to slots 0 and 1.
                int i17 = i13 >> 9;
                // onLeadingClick is passed in the child's onBackClick position. i17 moves
                // onSearchQueryChange and onSearchClose from slots 6 and 7 to slots 3 and 4. The
                // query slot is not forwarded, so the child compares it itself, and the default
                // mask 32 omits the modifier.
                TopBarForSearchMode(isHighlighted, callback, query, onSearchQueryChange, onSearchClose, null, composerRestartGroup, i13 >> 3 & 126 | i17 & 7168 | i17 & 57344, 32);
                composerRestartGroup.endReplaceGroup();
            } else {
                composerRestartGroup.startReplaceGroup(-1025807164);
                // The shifts reorder flags into the child's parameter order: isHighlighted moves
                // from slot 1 to slot 0, onBackClick from slot 0 to slot 1, sortingType from slot
                // 4 to slot 3, and onTrailingClick from slot 3 to slot 4.
                int i17 = i13 >> 3;
                int i18 = i13 << 3;
                int i19 = i13 >> 9;
                // onLeadingClick keeps slot 2. isSortSelectorVisible and onSortingChanged move
                // from slots 8 and 9 to slots 5 and 6, and the dismiss callback moves from slot 0
                // of i16 to slot 7 by the shift of 21. callback2 is passed so the child gets the
                // resolved trailing action.
                TopBarForUsualMode(isHighlighted, onBackClick, callback, sortingType, callback2, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, composerRestartGroup, i19 & 3670016 | (i17 & 7168 | (i17 & 14 | i18 & 112 | i13 & 896) | 57344 & i18 | 458752 & i19) | i16 << 21 & 29360128, 0);
                composerRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup gives null when no restart scope is needed, and in that case no update
        // lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Function0 callback3 = callback;
            final Function0 callback4 = callback2;
            // The restart lambda gets the composer and a flags int and calls the update helper
            // with the original flag ints, so the omitted bits carry over to the restarted call.
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> updateSshKeySelectBaseTopAppBar(onBackClick, isHighlighted, callback3, callback4, sortingType, searchState, onSearchQueryChange, onSearchClose, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, i10, i11, i12, obj, obj2));
        }
    }

    /**
     * Shows a search field in the actions row of a top app bar. Only onBackClick (default bit 2)
     * and modifier (default bit 32) have default values. The modifier is applied to the field, not
     * to the bar.
     */
    private static final void TopBarForSearchMode(final boolean isHighlighted, final Function0 onBackClick, final CredentialsSelectorViewModel.SearchState.Query searchState, final Function1 onSearchQueryChange, final Function0 onSearchClose, final Modifier modifier, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Composer composerRestartGroup = composer.startRestartGroup(676250978);
        if ((i11 & 1) != 0) {
            i12 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i12 = (composerRestartGroup.changed(isHighlighted) ? 4 : 2) | i10;
        }
        int i13 = i11 & 2;
        Function0 callback;
        if (i13 != 0) {
            i12 |= 48;
            callback = onBackClick;
        } else if ((i10 & 48) == 0) {
            callback = onBackClick;
            i12 |= composerRestartGroup.changedInstance(onBackClick) ? 32 : 16;
        } else {
            callback = onBackClick;
        }
        if ((i11 & 4) != 0) {
            i12 |= 384;
        } else if ((i10 & 384) == 0) {
            // The query state is compared with changed, which uses equals rather than identity.
            i12 |= composerRestartGroup.changed(searchState) ? 256 : 128;
        }
        if ((i11 & 8) != 0) {
            i12 |= 3072;
        } else if ((i10 & 3072) == 0) {
            i12 |= composerRestartGroup.changedInstance(onSearchQueryChange) ? 2048 : 1024;
        }
        if ((i11 & 16) != 0) {
            i12 |= 24576;
        } else if ((i10 & 24576) == 0) {
            i12 |= composerRestartGroup.changedInstance(onSearchClose) ? 16384 : 8192;
        }
        int i14 = i11 & 32;
        Modifier modifier2;
        if (i14 != 0) {
            i12 |= 196608;
            modifier2 = modifier;
        } else if ((196608 & i10) == 0) {
            modifier2 = modifier;
            i12 |= composerRestartGroup.changed(modifier) ? 131072 : 65536;
        } else {
            modifier2 = modifier;
        }
        // The mask covers the force bit and the "same" bits of all six slots, so the body is
        // skipped only when every parameter is unchanged and no forced run was asked for.
        if ((74899 & i12) == 74898 && composerRestartGroup.getSkipping()) {
            composerRestartGroup.skipToGroupEnd();
        } else {
            // An omitted onBackClick becomes a remembered no-op lambda, kept as one instance
            // across recompositions.
            if (i13 != 0) {
                composerRestartGroup.startReplaceGroup(1849434622);
                Object objRememberedValue = composerRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> defaultSearchCloseAction();
                    composerRestartGroup.updateRememberedValue(objRememberedValue);
                }
                callback = (Function0) objRememberedValue;
                composerRestartGroup.endReplaceGroup();
            }
            // An omitted modifier falls back to the empty Modifier, so the field chain below
            // always has a base modifier.
            if (i14 != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(676250978, i12, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForSearchMode (SshKeySelectBaseTopAppBar.kt:142)");
            }
            // The bar itself uses the empty Modifier. The caller's modifier goes on to the search
            // field through modifier3.
            Modifier.Companion companion = Modifier.Companion;
            TopAppBarDefaults buttonDefaults = TopAppBarDefaults.INSTANCE;
            long jN;
            // The two color reads sit in separate groups with their own keys, so flipping
            // isHighlighted swaps the group cleanly instead of reusing the other branch's slots.
            if (isHighlighted) {
                composerRestartGroup.startReplaceGroup(-1498217328);
                jN = AppTheme.INSTANCE.getColors(composerRestartGroup, 6).getHighlightedTopBarBackground();
                composerRestartGroup.endReplaceGroup();
            } else {
                composerRestartGroup.startReplaceGroup(-1498132016);
                jN = AppTheme.INSTANCE.getColors(composerRestartGroup, 6).getTopBarBackground();
                composerRestartGroup.endReplaceGroup();
            }
            // The container color comes from the branch above and the scrolled color from the
            // theme. The other color arguments are passed as 0L and marked as defaulted by the
            // mask 60.
            TopAppBarColors textColorsI = bridges.Material3Bridges.topAppBarColors(jN, AppTheme.INSTANCE.getColors(composerRestartGroup, AppTheme.$stable).getScrolledContainerColor(), 0L, 0L, 0L, 0L, composerRestartGroup, TopAppBarDefaults.$stable << 18, 60);
            // The title slot gets an empty lambda from the singletons holder, so all visible
            // content sits in the actions row.
            Function2 titleLambda = KeySelectBaseTopAppBarSingletons.instance.getEmptyLambda();
            final Function0 callback2 = callback;
            final Modifier modifier3 = modifier2;
            // The actions content is a remembered composable lambda with a fixed key. It captures
            // callback2 and modifier3 from this call.
            bridges.Material3Bridges.TopAppBar(titleLambda, companion, null, (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(-1569171629, true, new Function3() {
                // Reads the focus flag held in the state that onFocusChanged writes.
                private static final boolean isFocused(MutableState mutableState) {
                    return (Boolean) mutableState.getValue();
                }

                // Requests focus once, the first time the field is laid out.
                private static final Unit invoke$lambda$5$lambda$4(FocusRequester focusRequester, MutableState mutableState, LayoutCoordinates layoutCoordinates) {
                    Intrinsics.checkNotNullParameter(layoutCoordinates, "it");
                    if (shouldRequestFocus(mutableState)) {
                        bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                        setShouldRequestFocus(mutableState, false);
                    }
                    return Unit.INSTANCE;
                }

                // Wraps each edited TextFieldValue in a new Query and hands it to the caller. The
                // bar keeps no text of its own, so the field shows whatever query the caller
                // passes back on the next recomposition.
                private static final Unit invoke$lambda$7$lambda$6(Function1 function1, TextFieldValue textFieldValue) {
                    Intrinsics.checkNotNullParameter(textFieldValue, "it");
                    function1.invoke(new CredentialsSelectorViewModel.SearchState.Query(textFieldValue));
                    return Unit.INSTANCE;
                }

                // Adapts the caller's close callback to the field's Unit-returning close lambda.
                private static final Unit invoke$lambda$9$lambda$8(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                // Lets the field ask for focus again through the shared FocusRequester, for
                // example after a tap.
                private static final Unit requestFocus(FocusRequester focusRequester) {
                    bridges.UiFocusBridges.requestFocus$default(focusRequester, 0, 1, null);
                    return Unit.INSTANCE;
                }

                private static final void setFocused(MutableState mutableState, boolean focused) {
                    mutableState.setValue(focused);
                }

                private static final boolean shouldRequestFocus(MutableState mutableState) {
                    return (Boolean) mutableState.getValue();
                }

                private static final void setShouldRequestFocus(MutableState mutableState, boolean value) {
                    mutableState.setValue(value);
                }

                // Copies every focus event into the focused state, which is also the key of the
                // LaunchedEffect below.
                private static final Unit invoke$lambda$1$lambda$0(MutableState mutableState, FocusState focusEventState) {
                    Intrinsics.checkNotNullParameter(focusEventState, "it");
                    setFocused(mutableState, focusEventState.isFocused());
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope topAppBarScope, Composer composer2, int i15) {
                    Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
                    // The mask 17 checks the force bit together with one "same" bit; when only the
                    // "same" bit is set, nothing this lambda reads has changed and the group is
                    // skipped.
                    if ((i15 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1569171629, i15, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForSearchMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:155)");
                    }
                    composer2.startReplaceGroup(1849434622);
                    Object objRememberedValue = composer2.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (objRememberedValue == composerCompanion.getEmpty()) {
                        // The focus flag starts as false and is only changed by the onFocusChanged
                        // callback.
                        objRememberedValue = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    MutableState mutableState = (MutableState) objRememberedValue;
                    composer2.endReplaceGroup();
                    Boolean focused = isFocused(mutableState);
                    composer2.startReplaceGroup(-1633490746);
                    // The effect object is rebuilt when callback2 changes, so it never holds an
                    // old back action. It is also given the focus state.
                    boolean zChanged = composer2.changed(callback2);
                    Function0 callback3 = callback2;
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged || objRememberedValue2 == composerCompanion.getEmpty()) {
                        objRememberedValue2 = new SearchFocusEffect(callback3, mutableState, null);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function2 focusEffect = (Function2) objRememberedValue2;
                    composer2.endReplaceGroup();
                    // The effect is keyed on the current focus value. Each time focus flips, the
                    // running effect is cancelled and started again with the same remembered
                    // effect object.
                    EffectsKt.LaunchedEffect(focused, focusEffect, composer2, 0);
                    composer2.startReplaceGroup(1849434622);
                    Object objRememberedValue3 = composer2.rememberedValue();
                    if (objRememberedValue3 == composerCompanion.getEmpty()) {
                        // One FocusRequester is remembered and shared by the focusRequester
                        // modifier, the first-layout callback and the field's focus-request
                        // callback, so all three act on the same field.
                        objRememberedValue3 = new FocusRequester();
                        composer2.updateRememberedValue(objRememberedValue3);
                    }
                    FocusRequester focusRequester = (FocusRequester) objRememberedValue3;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(1849434622);
                    Object objRememberedValue4 = composer2.rememberedValue();
                    if (objRememberedValue4 == composerCompanion.getEmpty()) {
                        // The request flag starts as true. The first layout of the field asks for
                        // focus and clears it. For example: search opens, layout runs, focus is
                        // requested, the flag becomes false, and later layouts do nothing.
                        objRememberedValue4 = bridges.RuntimeBridges.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                        composer2.updateRememberedValue(objRememberedValue4);
                    }
                    MutableState requestFocusState = (MutableState) objRememberedValue4;
                    composer2.endReplaceGroup();
                    TextFieldValue textFieldValue = searchState.getTextFieldValue();
                    // The field fills the width, attaches the shared FocusRequester, then adds 4
                    // dp of padding on the leading edge only; the default mask 14 leaves the other
                    // three sides at their defaults.
                    Modifier modifierPadding = bridges.FoundationLayoutBridges.padding$default(FocusRequesterModifierKt.focusRequester(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier3, 0.0f, 1, null), focusRequester), 4, 0.0f, 0.0f, 0.0f, 14, null);
                    composer2.startReplaceGroup(5004770);
                    Object objRememberedValue5 = composer2.rememberedValue();
                    if (objRememberedValue5 == composerCompanion.getEmpty()) {
                        // This lambda is remembered without keys. That is sound here because the
                        // state it captures is itself remembered in this same scope and stays the
                        // same object.
                        objRememberedValue5 = (Function1) it -> invoke$lambda$1$lambda$0(mutableState, (FocusState) it);
                        composer2.updateRememberedValue(objRememberedValue5);
                    }
                    Function1 onFocusChanged = (Function1) objRememberedValue5;
                    composer2.endReplaceGroup();
                    Modifier modifierFocusChanged = FocusChangedModifierKt.onFocusChanged(modifierPadding, onFocusChanged);
                    composer2.startReplaceGroup(-1633490746);
                    Object objRememberedValue6 = composer2.rememberedValue();
                    if (objRememberedValue6 == composerCompanion.getEmpty()) {
                        // Also remembered without keys. It captures only the remembered requester
                        // and flag, so the instance stays valid.
                        objRememberedValue6 = (Function1) it -> invoke$lambda$5$lambda$4(focusRequester, requestFocusState, (LayoutCoordinates) it);
                        composer2.updateRememberedValue(objRememberedValue6);
                    }
                    Function1 onPositioned = (Function1) objRememberedValue6;
                    composer2.endReplaceGroup();
                    Modifier modifierPositioned = OnGloballyPositionedModifierKt.onGloballyPositioned(modifierFocusChanged, onPositioned);
                    // The placeholder text comes from a string resource read through the composer.
                    String placeholder = StringResources_androidKt.stringResource(R.string.search_hosts_and_groups_placeholder, composer2, 6);
                    composer2.startReplaceGroup(5004770);
                    // Rebuilt when onSearchQueryChange changes, so edits always reach the current
                    // callback.
                    boolean zChanged2 = composer2.changed(onSearchQueryChange);
                    Function1 function1 = onSearchQueryChange;
                    Object objRememberedValue7 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue7 == composerCompanion.getEmpty()) {
                        objRememberedValue7 = (Function1) it -> invoke$lambda$7$lambda$6(function1, (TextFieldValue) it);
                        composer2.updateRememberedValue(objRememberedValue7);
                    }
                    Function1 onValueChange = (Function1) objRememberedValue7;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(5004770);
                    // Rebuilt when onSearchClose changes, for the same reason.
                    boolean zChanged3 = composer2.changed(onSearchClose);
                    Function0 callback4 = onSearchClose;
                    Object objRememberedValue8 = composer2.rememberedValue();
                    if (zChanged3 || objRememberedValue8 == composerCompanion.getEmpty()) {
                        objRememberedValue8 = (Function0) () -> invoke$lambda$9$lambda$8(callback4);
                        composer2.updateRememberedValue(objRememberedValue8);
                    }
                    Function0 onClose = (Function0) objRememberedValue8;
                    composer2.endReplaceGroup();
                    composer2.startReplaceGroup(5004770);
                    Object objRememberedValue9 = composer2.rememberedValue();
                    if (objRememberedValue9 == composerCompanion.getEmpty()) {
                        objRememberedValue9 = (Function0) () -> requestFocus(focusRequester);
                        composer2.updateRememberedValue(objRememberedValue9);
                    }
                    Function0 onFocusRequest = (Function0) objRememberedValue9;
                    composer2.endReplaceGroup();
                    // Passes the query's current text, the edit, close and focus-request
                    // callbacks, the chained modifier and the placeholder. The other arguments are
                    // left as given or covered by the default masks.
                    TermiusSearchFieldKt.TermiusSearchField(textFieldValue, true, onValueChange, onClose, onFocusRequest, modifierPositioned, false, false, false, null, placeholder, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer2, 24624, 805306368, 0, 33029056);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composerRestartGroup, 54), 0.0f, null, textColorsI, null, composerRestartGroup, 3126, 180);
            // Closes the trace opened for this search bar while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Function0 callback5 = callback;
            final Modifier modifier4 = modifier2;
            // The restart lambda keeps the resolved back callback and modifier, while i11 still
            // carries the omitted bits for the next run.
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> updateTopBarForSearchMode(isHighlighted, callback5, searchState, onSearchQueryChange, onSearchClose, modifier4, i10, i11, obj, obj2));
        }
    }

    /**
     * Default for an omitted leading action in the public composable; it does nothing.
     */
    private static final Unit defaultNavigationAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default for an omitted trailing action in the public composable; it does nothing.
     */
    private static final Unit defaultSortAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default back action for search mode when its caller omits onBackClick; it does nothing.
     */
    private static final Unit defaultSearchCloseAction() {
        return Unit.INSTANCE;
    }

    /**
     * Shows the normal bar: a back navigation icon, a search icon wired to onLeadingClick, and the
     * sort selector. Only onLeadingClick (default bit 4) and onTrailingClick (default bit 16) have
     * default values.
     */
    private static final void TopBarForUsualMode(final boolean isHighlighted, final Function0 onBackClick, final Function0 onLeadingClick, final TermiusSortType sortingType, final Function0 onTrailingClick, final boolean isSortSelectorVisible, final Function1 onSortingChanged, final Function0 onDismissSortTypeSelector, Composer composer, final int i10, final int i11) {
        int i12 = i10;
        Composer composerRestartGroup = composer.startRestartGroup(-168666820);
        if ((i11 & 1) != 0) {
            i12 = i10 | 6;
        } else if ((i10 & 6) == 0) {
            i12 = (composerRestartGroup.changed(isHighlighted) ? 4 : 2) | i10;
        }
        if ((i11 & 2) != 0) {
            i12 |= 48;
        } else if ((i10 & 48) == 0) {
            i12 |= composerRestartGroup.changedInstance(onBackClick) ? 32 : 16;
        }
        int i13 = i11 & 4;
        Function0 callback;
        if (i13 != 0) {
            i12 |= 384;
            callback = onLeadingClick;
        } else if ((i10 & 384) == 0) {
            callback = onLeadingClick;
            i12 |= composerRestartGroup.changedInstance(onLeadingClick) ? 256 : 128;
        } else {
            callback = onLeadingClick;
        }
        if ((i11 & 8) != 0) {
            i12 |= 3072;
        } else if ((i10 & 3072) == 0) {
            // The sort type is compared by its ordinal, the same as in the public composable.
            i12 |= composerRestartGroup.changed(sortingType.ordinal()) ? 2048 : 1024;
        }
        int i14 = i11 & 16;
        Function0 callback2;
        if (i14 != 0) {
            i12 |= 24576;
            callback2 = onTrailingClick;
        } else if ((i10 & 24576) == 0) {
            callback2 = onTrailingClick;
            i12 |= composerRestartGroup.changedInstance(onTrailingClick) ? 16384 : 8192;
        } else {
            callback2 = onTrailingClick;
        }
        if ((i11 & 32) != 0) {
            i12 |= 196608;
        } else if ((i10 & 196608) == 0) {
            i12 |= composerRestartGroup.changed(isSortSelectorVisible) ? 131072 : 65536;
        }
        if ((i11 & 64) != 0) {
            i12 |= 1572864;
        } else if ((i10 & 1572864) == 0) {
            i12 |= composerRestartGroup.changedInstance(onSortingChanged) ? 1048576 : 524288;
        }
        if ((i11 & 128) != 0) {
            i12 |= 12582912;
        } else if ((i10 & 12582912) == 0) {
            i12 |= composerRestartGroup.changedInstance(onDismissSortTypeSelector) ? 8388608 : 4194304;
        }
        // The mask covers the force bit and the "same" bits of all eight slots.
        if ((4793491 & i12) == 4793490 && composerRestartGroup.getSkipping()) {
            composerRestartGroup.skipToGroupEnd();
        } else {
            // Omitted leading and trailing actions become remembered no-op lambdas, built only
            // when the body runs.
            if (i13 != 0) {
                composerRestartGroup.startReplaceGroup(1849434622);
                Object objRememberedValue = composerRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> defaultLeadingAction();
                    composerRestartGroup.updateRememberedValue(objRememberedValue);
                }
                callback = (Function0) objRememberedValue;
                composerRestartGroup.endReplaceGroup();
            }
            if (i14 != 0) {
                composerRestartGroup.startReplaceGroup(1849434622);
                Object objRememberedValue = composerRestartGroup.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = (Function0) () -> defaultTrailingAction();
                    composerRestartGroup.updateRememberedValue(objRememberedValue);
                }
                callback2 = (Function0) objRememberedValue;
                composerRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-168666820, i12, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode (SshKeySelectBaseTopAppBar.kt:91)");
            }
            TopAppBarDefaults buttonDefaults = TopAppBarDefaults.INSTANCE;
            long jN;
            // Chooses the container color from the highlight flag, each read in its own keyed
            // group.
            if (isHighlighted) {
                composerRestartGroup.startReplaceGroup(358987286);
                jN = AppTheme.INSTANCE.getColors(composerRestartGroup, 6).getHighlightedTopBarBackground();
                composerRestartGroup.endReplaceGroup();
            } else {
                composerRestartGroup.startReplaceGroup(359072598);
                jN = AppTheme.INSTANCE.getColors(composerRestartGroup, 6).getTopBarBackground();
                composerRestartGroup.endReplaceGroup();
            }
            // Only the container color is set. The other five color arguments are marked as
            // defaulted by the mask 62, so the theme's scrolled color is not used here, unlike in
            // search mode.
            TopAppBarColors textColorsI = bridges.Material3Bridges.topAppBarColors(jN, 0L, 0L, 0L, 0L, 0L, composerRestartGroup, TopAppBarDefaults.$stable << 18, 62);
            // The title slot gets its content from the singletons holder, not from a parameter.
            Function2 titleLambda = KeySelectBaseTopAppBarSingletons.instance.getTitleLambda();
            // The navigation slot shows an icon button that runs onBackClick.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(1839027638, true, new Function2() {
                private static final Unit invoke$lambda$1$lambda$0(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i15) {
                    if ((i15 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1839027638, i15, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:107)");
                    }
                    composer2.startReplaceGroup(5004770);
                    // The click wrapper is rebuilt when onBackClick changes, so it never calls an
                    // old callback.
                    boolean zChanged = composer2.changed(onBackClick);
                    Function0 callback3 = onBackClick;
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function0) () -> invoke$lambda$1$lambda$0(callback3);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onClick = (Function0) objRememberedValue;
                    composer2.endReplaceGroup();
                    // The flag 1572864 marks the icon content slot as static, and the icon comes
                    // from the singletons holder.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, KeySelectBaseTopAppBarSingletons.instance.getBackIconLambda(), composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerRestartGroup, 54);
            final Function0 callback3 = callback;
            final Function0 callback4 = callback2;
            // The actions slot captures the resolved leading and trailing callbacks through
            // callback3 and callback4.
            bridges.Material3Bridges.TopAppBar(titleLambda, null, (Function2) navigationIcon, (Function3) (Function2) ComposableLambdaKt.rememberComposableLambda(1809477741, true, new Function3() {
                private static final Unit invoke$lambda$1$lambda$0(Function0 callback) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }

                public final void invoke(RowScope topAppBarScope, Composer composer2, int i15) {
                    Intrinsics.checkNotNullParameter(topAppBarScope, "$this$TopAppBar");
                    if ((i15 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1809477741, i15, -1, "com.server.auditor.ssh.client.ui.keyselector.components.TopBarForUsualMode.<anonymous> (SshKeySelectBaseTopAppBar.kt:115)");
                    }
                    composer2.startReplaceGroup(5004770);
                    // The wrapper is keyed on the leading callback, so the search button follows
                    // the current callback.
                    boolean zChanged = composer2.changed(callback3);
                    Function0 callback5 = callback3;
                    Object objRememberedValue = composer2.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = (Function0) () -> invoke$lambda$1$lambda$0(callback5);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 onClick = (Function0) objRememberedValue;
                    composer2.endReplaceGroup();
                    // The search icon button runs the leading action. In the public composable
                    // that is onLeadingClick.
                    IconButtonKt.IconButton(onClick, null, false, null, null, null, KeySelectBaseTopAppBarSingletons.instance.getSearchIconLambda(), composer2, 1572864, 62);
                    // The sort control gets the current sort type, the trailing action, its
                    // visibility and its change and dismiss callbacks. Flags 0 leave every
                    // parameter uncertain, so the control compares each one itself.
                    SortingActionIconWithSelectorKt.SortingActionIconWithSelector(sortingType, callback4, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, composerRestartGroup, 54), 0.0f, null, textColorsI, null, composerRestartGroup, 3462, 178);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final Function0 callback6 = callback;
            final Function0 callback7 = callback2;
            // Registers the restart with the original flags, so the defaults are built again when
            // needed.
            scopeUpdateScopeEndRestartGroup.updateScope((obj, obj2) -> updateTopBarForUsualMode(isHighlighted, onBackClick, callback6, sortingType, callback7, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, i10, i11, obj, obj2));
        }
    }

    /**
     * Default leading action for the normal bar; it does nothing.
     */
    private static final Unit defaultLeadingAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default trailing action for the normal bar; it does nothing.
     */
    private static final Unit defaultTrailingAction() {
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. ORing 1 into i10 sets the force bit, which always fails the skip test,
     * so the restarted call runs its body. The other flag ints pass through updateChangedFlags,
     * and i12 is passed unchanged.
     */
    private static final Unit updateSshKeySelectBaseTopAppBar(Function0 onBackClick, boolean isHighlighted, Function0 onLeadingClick, Function0 onTrailingClick, TermiusSortType sortingType, CredentialsSelectorViewModel.SearchState searchState, Function1 onSearchQueryChange, Function0 onSearchClose, boolean isSortSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int i10, int i11, int i12, Composer composer, int i13) {
        SshKeySelectBaseTopAppBar(onBackClick, isHighlighted, onLeadingClick, onTrailingClick, sortingType, searchState, onSearchQueryChange, onSearchClose, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), RecomposeScopeImplKt.updateChangedFlags(i11), i12);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the normal bar. The force bit makes the restarted body run, and the
     * default bits in i11 are kept.
     */
    private static final Unit updateTopBarForUsualMode(boolean isHighlighted, Function0 onBackClick, Function0 onLeadingClick, TermiusSortType sortingType, Function0 onTrailingClick, boolean isSortSelectorVisible, Function1 onSortingChanged, Function0 onDismissSortTypeSelector, int i10, int i11, Composer composer, int i12) {
        TopBarForUsualMode(isHighlighted, onBackClick, onLeadingClick, sortingType, onTrailingClick, isSortSelectorVisible, onSortingChanged, onDismissSortTypeSelector, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the search bar. It forces the body to run and keeps the default bits in
     * i11.
     */
    private static final Unit updateTopBarForSearchMode(boolean isHighlighted, Function0 onBackClick, CredentialsSelectorViewModel.SearchState.Query searchState, Function1 onSearchQueryChange, Function0 onSearchClose, Modifier modifier, int i10, int i11, Composer composer, int i12) {
        TopBarForSearchMode(isHighlighted, onBackClick, searchState, onSearchQueryChange, onSearchClose, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
        return Unit.INSTANCE;
    }
}
