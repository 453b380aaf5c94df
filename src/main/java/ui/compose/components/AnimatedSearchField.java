/*
 * Supplies the content that the top app bar's AnimatedVisibility draws while the search field is
 * shown in title or expanded mode. Each instance captures the query, the query-change and close
 * callbacks, the expanded flag and the placeholder; invoke unpacks the scope, composer and change
 * word and hands them to renderSearchField. That method remembers a FocusRequester and a
 * focus-requested flag and attaches both through the modifier chain, so the first global
 * positioning asks for focus. Closing calls onSearchClose and then clears the query.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.text.TextRange;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.animation.AnimatedVisibilityScope;

final class AnimatedSearchField implements Function3 {
    /**
     * Passed straight through as the seventh argument of the search field composable; this class
     * reads it nowhere else.
     */
    final boolean searchExpanded;
    final String searchPlaceholderText;
    final TextFieldValue searchQuery;
    final Function0 onSearchClose;
    final Function1 onSearchQueryChange;

    /**
     * Argument order (query, change callback, close callback, expanded flag, placeholder) matches
     * the call in the top app bar's actions row and differs from the field declaration order.
     */
    AnimatedSearchField(TextFieldValue searchQueryValue, Function1 function1, Function0 callback, boolean z, String str) {
        this.searchQuery = searchQueryValue;
        this.onSearchQueryChange = function1;
        this.onSearchClose = callback;
        this.searchExpanded = z;
        this.searchPlaceholderText = str;
    }

    /**
     * Public entry that the remembered positioned lambda calls; it only forwards to
     * requestFocusOnce.
     */
    public static Unit onPositionedLambda(FocusRequester searchFocusRequester, MutableState focusRequested$delegate,
            androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        return requestFocusOnce(searchFocusRequester, focusRequested$delegate, coordinates);
    }

    /**
     * The state always holds a Boolean, created as FALSE in renderSearchField, so the unboxing
     * read does not meet null.
     */
    private static final boolean isFocusRequested(MutableState focusRequested$delegate) {
        return (Boolean) focusRequested$delegate.getValue();
    }

    private static final void setFocusRequested(MutableState focusRequested$delegate, boolean requested) {
        focusRequested$delegate.setValue(requested);
    }

    // Requests focus once, when the field is first positioned.
    private static final Unit requestFocusOnce(FocusRequester searchFocusRequester,
            MutableState focusRequested$delegate, androidx.compose.ui.layout.LayoutCoordinates it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (!isFocusRequested(focusRequested$delegate)) {
            // The trailing 0, 1, null leave the focus direction at its default.
            bridges.UiFocusBridges.requestFocus$default(searchFocusRequester, 0, 1, null);
            // Setting the flag after the request turns every later positioning pass into a no-op
            // for as long as this remembered state lives.
            setFocusRequested(focusRequested$delegate, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * closeSearch notifies close first and then resets the query to an empty TextFieldValue.
     * Unlike the inline variant, it does not clear focus through the focus manager.
     */
    private static final Unit closeSearch(Function0 onSearchClose, Function1 onSearchQueryChange) {
        onSearchClose.invoke();
        // Mask 7 asks for the defaults of text, selection and composition, so the field ends up
        // blank with the default selection.
        onSearchQueryChange.invoke(bridges.UiTextInputBridges.TextFieldValue((String) null, 0L, (TextRange) null, 7,
                (DefaultConstructorMarker) null));
        return Unit.INSTANCE;
    }

    /**
     * The click handler here does nothing; the inline field in the top app bar requests focus on
     * click instead.
     */
    private static final Unit ignoreClick() {
        return Unit.INSTANCE;
    }

    /**
     * No skip test is made on $changed here; the value only reaches tracing, so every call
     * composes the field again.
     */
    public final void renderSearchField(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1205082226, $changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.components.CommonListPaneScreenBaseModeTopAppBar.<anonymous>.<anonymous> (CommonListPaneScreenBaseModeTopAppBar.kt:97)");
        }
        // On first composition rememberedValue returns the Empty marker, so a new FocusRequester
        // is stored; later passes read the same object back, which the positioned callback depends
        // on.
        $composer.startReplaceGroup(1849434622);
        Object rememberedRequester = $composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedRequester == companion.getEmpty()) {
            rememberedRequester = new FocusRequester();
            $composer.updateRememberedValue(rememberedRequester);
        }
        FocusRequester searchFocusRequester = (FocusRequester) rememberedRequester;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1849434622);
        Object rememberedState = $composer.rememberedValue();
        if (rememberedState == companion.getEmpty()) {
            // Starts as false; the trailing 2 leaves the snapshot mutation policy at its default.
            rememberedState = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            $composer.updateRememberedValue(rememberedState);
        }
        MutableState focusRequested$delegate = (MutableState) rememberedState;
        $composer.endReplaceGroup();
        // fillMaxWidth with mask 1 keeps its default fraction; the requester is attached before
        // padding and the positioned callback are added.
        Modifier requesterModifier = FocusRequesterModifierKt.focusRequester(bridges.FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null), searchFocusRequester);
        float horizontalPadding = 4;
        // Mask 10 marks top and bottom as defaulted, so only start and end get the 4 dp; the 0.0F
        // values in those positions are ignored.
        Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(requesterModifier, horizontalPadding, 0.0F,
                horizontalPadding, 0.0F, 10, null);
        $composer.startReplaceGroup(-1633490746);
        Object rememberedPositioned = $composer.rememberedValue();
        // Created once with no change keys, which is enough because both captured values are
        // themselves remembered once and keep their identity.
        if (rememberedPositioned == companion.getEmpty()) {
            rememberedPositioned = (Function1) coordinates -> onPositionedLambda(searchFocusRequester,
                    focusRequested$delegate, (androidx.compose.ui.layout.LayoutCoordinates) coordinates);
            $composer.updateRememberedValue(rememberedPositioned);
        }
        Function1 onPositioned = (Function1) rememberedPositioned;
        $composer.endReplaceGroup();
        Modifier fieldModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(paddedModifier, onPositioned);
        TextFieldValue searchQuery = this.searchQuery;
        Function1 onQueryChange = this.onSearchQueryChange;
        $composer.startReplaceGroup(-1633490746);
        // Uses | rather than || so both changed calls run on every pass; a new close or query
        // callback rebuilds the lambda so it never calls an old one.
        boolean invalid = $composer.changed(this.onSearchClose) | $composer.changed(this.onSearchQueryChange);
        Function0 onSearchClose = this.onSearchClose;
        Function1 onQueryChange2 = this.onSearchQueryChange;
        Object rememberedClose = $composer.rememberedValue();
        if (invalid || rememberedClose == companion.getEmpty()) {
            rememberedClose = (Function0) () -> closeSearch(onSearchClose, onQueryChange2);
            $composer.updateRememberedValue(rememberedClose);
        }
        Function0 onClose = (Function0) rememberedClose;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1849434622);
        Object rememberedClick = $composer.rememberedValue();
        if (rememberedClick == companion.getEmpty()) {
            rememberedClick = (Function0) () -> ignoreClick();
            $composer.updateRememberedValue(rememberedClick);
        }
        Function0 onFieldClick = (Function0) rememberedClick;
        $composer.endReplaceGroup();
        // The second argument is fixed to true, while the inline field passes the search-enabled
        // flag; the nulls, zeros and trailing ints keep other parameters at their defaults and
        // carry the call's change and default flags.
        TermiusSearchFieldKt.TermiusSearchField(searchQuery, true, onQueryChange, onClose, onFieldClick,
                fieldModifier, this.searchExpanded, false, false, null, this.searchPlaceholderText, null, null,
                null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 24624, 805306368, 0,
                33028992);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument arrives boxed as a Number and is unboxed to the int change word.
        renderSearchField((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
