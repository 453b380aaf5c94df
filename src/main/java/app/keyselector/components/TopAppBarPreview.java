/*
 * Renders SshKeySelectBaseTopAppBar in a plain sample state. The search state is Text built from a
 * null text argument, the sort is ByNameAscending, both flags are false and every callback is a
 * no-op. The seven callbacks are each created once and cached in the composer, so recompositions
 * pass the bar identical instances. The body is wrapped under key -1100055575 by
 * KeySelectBaseTopAppBarSingletons.
 */
package app.keyselector.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.keyselector.domain.CredentialsSelectorViewModel;
import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import androidx.compose.ui.text.TextRange;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

final class TopAppBarPreview implements Function2 {
    public static final TopAppBarPreview instance = new TopAppBarPreview();

    public final void Content(Composer composer, int changed) {
        // With the low two bits of changed at 2 and skipping allowed, the previous preview output
        // is reused and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1100055575, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$-1100055575.<anonymous> (SshKeySelectBaseTopAppBar.kt:223)");
        }
        composer.startReplaceGroup(1849434622);
        Object it = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The slot holds the Empty marker only before its first write, so this branch runs once
        // per composition lifetime and later passes reuse the stored lambda.
        if (it == companion.getEmpty()) {
            it = (Function0) () -> onNavigateBack();
            composer.updateRememberedValue(it);
        }
        Function0 navigateBack = (Function0) it;
        composer.endReplaceGroup();
        // The groups are matched by position because every one uses the same key. Each read must
        // stay directly before its own update, or a slot could return a callback of the other
        // function type.
        composer.startReplaceGroup(1849434622);
        Object it2 = composer.rememberedValue();
        if (it2 == companion.getEmpty()) {
            it2 = (Function0) () -> onSearchIconClick();
            composer.updateRememberedValue(it2);
        }
        Function0 searchIconClick = (Function0) it2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object it3 = composer.rememberedValue();
        if (it3 == companion.getEmpty()) {
            it3 = (Function0) () -> onCloseSearchClick();
            composer.updateRememberedValue(it3);
        }
        Function0 closeSearchClick = (Function0) it3;
        composer.endReplaceGroup();
        TermiusSortType sortType = TermiusSortType.ByNameAscending;
        // Text argument is null here, where TopAppBarLongTitlePreview passes a long sentence. The
        // final integer is 7 here and 6 there, and the remaining literals are identical.
        CredentialsSelectorViewModel.SearchState.Text searchState = new CredentialsSelectorViewModel.SearchState.Text(bridges.UiTextInputBridges.TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null));
        composer.startReplaceGroup(1849434622);
        Object it4 = composer.rememberedValue();
        if (it4 == companion.getEmpty()) {
            it4 = (Function1) state -> onSearchStateChanged((CredentialsSelectorViewModel.SearchState) state);
            composer.updateRememberedValue(it4);
        }
        Function1 searchStateChanged = (Function1) it4;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object it5 = composer.rememberedValue();
        if (it5 == companion.getEmpty()) {
            it5 = (Function0) () -> onSelectAllClick();
            composer.updateRememberedValue(it5);
        }
        Function0 selectAllClick = (Function0) it5;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object it6 = composer.rememberedValue();
        if (it6 == companion.getEmpty()) {
            it6 = (Function1) type -> onSortChanged((TermiusSortType) type);
            composer.updateRememberedValue(it6);
        }
        Function1 sortChanged = (Function1) it6;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object it7 = composer.rememberedValue();
        if (it7 == companion.getEmpty()) {
            it7 = (Function0) () -> onActionsClick();
            composer.updateRememberedValue(it7);
        }
        Function0 actionsClick = (Function0) it7;
        composer.endReplaceGroup();
        // The trailing integers are identical to TopAppBarLongTitlePreview's call, since the two
        // previews differ only in the search text.
        SshKeySelectBaseTopAppBarKt.SshKeySelectBaseTopAppBar(navigateBack, false, searchIconClick, closeSearchClick, sortType, searchState, searchStateChanged, selectAllClick, false, sortChanged, actionsClick, composer, 920153526, 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Handlers return Unit.INSTANCE without side effects, so taps in the preview change nothing.
     */
    private static final Unit onNavigateBack() {
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics.checkNotNullParameter rejects a null sort type, matching the non-null parameter type.
     */
    private static final Unit onSortChanged(TermiusSortType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onActionsClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onSearchIconClick() {
        return Unit.INSTANCE;
    }

    private static final Unit onCloseSearchClick() {
        return Unit.INSTANCE;
    }

    /**
     * Same null rejection as onSortChanged, applied to the search state the bar reports.
     */
    private static final Unit onSearchStateChanged(CredentialsSelectorViewModel.SearchState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    private static final Unit onSelectAllClick() {
        return Unit.INSTANCE;
    }

    @Override
    public  Object invoke(Object obj, Object obj2) {
        // The Number cast accepts any boxed numeric type, and intValue keeps only the int part of
        // the changed mask.
        Content((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
