/*
 * Renders a preview of the hosts-screen top app bar using fixed sample inputs and callbacks that
 * do nothing. invoke unboxes the change flags and calls renderPreview. renderPreview may skip;
 * otherwise it builds a title, a single group with a long sample label, an initial search value, a
 * name-ascending sort and an empty vault selector. It remembers eleven callbacks, each backed by a
 * private static method returning Unit, and passes everything to
 * SearchTopAppBarKt.searchTopAppBar. Optional trace events surround the work.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;



import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

final class TopAppBarPreviewLambda implements Function2 {
    public static final TopAppBarPreviewLambda INSTANCE = new TopAppBarPreviewLambda();

    /**
     * This is the first of eight no-argument handlers returning Unit. Each becomes one Function0
     * callback of searchTopAppBar, and calling it has no effect.
     */
    private static final Unit noOpActionOne() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionTwo() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionThree() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionFour() {
        return Unit.INSTANCE;
    }

    /**
     * There is no null check here, so null and every Long are accepted and ignored through
     * onLongValue.
     */
    private static final Unit acceptLongValue(Long ignored) {
        return Unit.INSTANCE;
    }

    /**
     * A null sort type fails here through checkNotNullParameter, unlike the Long handler above.
     */
    private static final Unit acceptSortType(TermiusSortType ignored) {
        Intrinsics.checkNotNullParameter(ignored, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionFive() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionSix() {
        return Unit.INSTANCE;
    }

    /**
     * A null value fails here. Any other value is ignored, so the preview's search value is never
     * replaced.
     */
    private static final Unit acceptSearchState(TextFieldValue ignored) {
        Intrinsics.checkNotNullParameter(ignored, "it");
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionSeven() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpActionEight() {
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number and composer a Composer, or the casts throw.
        renderPreview((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderPreview(Composer composer, int changed) {
        // Returns early only when the low two bits of changed equal 2 and the composer is
        // skipping. For example, changed = 2 skips while changed = 3 (3 & 3 = 3) renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The matching trace end below is under the same guard. The early return precedes both, so
        // start and end stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(602671633, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$602671633.<anonymous> (HostsScreenBaseModeTopAppBar.kt:351)");
        }
        // The bridge call supplies the title, which is passed first to searchTopAppBar.
        String title = bridges.AdaptiveNavigationSuiteBridges.getNavigationBar();
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // One group with a long sample label and a null second field. This is the only input that
        // differs from the TopAppBarContentLambda sample.
        List groups = kotlin.collections.CollectionsKt.listOf(new GroupListItem("looaddfaddasdadff  name", null));
        // The search value is built without explicit text, and acceptSearchState keeps it from
        // changing.
        TextFieldValue searchValue = bridges.UiTextInputBridges.TextFieldValue(null, 0L, null, 7, null);
        // The sort starts at ByNameAscending and stays there, since onSortTypeChange ignores
        // updates.
        TermiusSortType termiusSortType = TermiusSortType.ByNameAscending;
        // The vault selector state is false with an empty list, so no vault entries are offered.
        vault.VaultsSelectorState vaultsSelectorState = new vault.VaultsSelectorState(false, kotlin.collections.CollectionsKt.emptyList());
        // Each callback is cached in the composition so it is created only once.
        composer.startReplaceGroup(1849434622);
        // The eleven replace groups share one key, so each cached callback is found by position.
        // The blocks must keep this order and never run conditionally, or a group would receive
        // another group's object.
        Object cachedActionOne = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The first composition sees the Empty sentinel, creates the callback and stores it. Later
        // recompositions return the stored instance, so searchTopAppBar gets the same reference
        // each time.
        if (cachedActionOne == companion.getEmpty()) {
            cachedActionOne = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionOne();
                }
            };
            composer.updateRememberedValue(cachedActionOne);
        }
        Function0 actionOne = (Function0) cachedActionOne;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionSix = composer.rememberedValue();
        if (cachedActionSix == companion.getEmpty()) {
            cachedActionSix = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionSix();
                }
            };
            composer.updateRememberedValue(cachedActionSix);
        }
        Function0 actionSix = (Function0) cachedActionSix;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedSearchStateHandler = composer.rememberedValue();
        if (cachedSearchStateHandler == companion.getEmpty()) {
            // The Function1 casts to TextFieldValue before forwarding, so any other type throws
            // ClassCastException.
            cachedSearchStateHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptSearchState((TextFieldValue) value);
                }
            };
            composer.updateRememberedValue(cachedSearchStateHandler);
        }
        Function1 onSearchStateChange = (Function1) cachedSearchStateHandler;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionSeven = composer.rememberedValue();
        if (cachedActionSeven == companion.getEmpty()) {
            cachedActionSeven = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionSeven();
                }
            };
            composer.updateRememberedValue(cachedActionSeven);
        }
        Function0 actionSeven = (Function0) cachedActionSeven;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionEight = composer.rememberedValue();
        if (cachedActionEight == companion.getEmpty()) {
            cachedActionEight = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionEight();
                }
            };
            composer.updateRememberedValue(cachedActionEight);
        }
        Function0 actionEight = (Function0) cachedActionEight;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionTwo = composer.rememberedValue();
        if (cachedActionTwo == companion.getEmpty()) {
            cachedActionTwo = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionTwo();
                }
            };
            composer.updateRememberedValue(cachedActionTwo);
        }
        Function0 actionTwo = (Function0) cachedActionTwo;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionThree = composer.rememberedValue();
        if (cachedActionThree == companion.getEmpty()) {
            cachedActionThree = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionThree();
                }
            };
            composer.updateRememberedValue(cachedActionThree);
        }
        Function0 actionThree = (Function0) cachedActionThree;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionFour = composer.rememberedValue();
        if (cachedActionFour == companion.getEmpty()) {
            cachedActionFour = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionFour();
                }
            };
            composer.updateRememberedValue(cachedActionFour);
        }
        Function0 actionFour = (Function0) cachedActionFour;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedLongValueHandler = composer.rememberedValue();
        if (cachedLongValueHandler == companion.getEmpty()) {
            // A null input survives the Long cast and is accepted by acceptLongValue.
            cachedLongValueHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptLongValue((Long) value);
                }
            };
            composer.updateRememberedValue(cachedLongValueHandler);
        }
        Function1 onLongValue = (Function1) cachedLongValueHandler;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedSortTypeHandler = composer.rememberedValue();
        if (cachedSortTypeHandler == companion.getEmpty()) {
            // A null survives the cast to TermiusSortType, then fails the null check in
            // acceptSortType.
            cachedSortTypeHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptSortType((TermiusSortType) value);
                }
            };
            composer.updateRememberedValue(cachedSortTypeHandler);
        }
        Function1 onSortTypeChange = (Function1) cachedSortTypeHandler;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedActionFive = composer.rememberedValue();
        if (cachedActionFive == companion.getEmpty()) {
            cachedActionFive = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionFive();
                }
            };
            composer.updateRememberedValue(cachedActionFive);
        }
        Function0 actionFive = (Function0) cachedActionFive;
        composer.endReplaceGroup();
        // The positions do not follow the callback numbering. actionOne and actionSix precede the
        // search value, and actionTwo and actionThree follow actionSeven and actionEight. The
        // literal flags, the "Search" string and the four trailing ints are passed as given.
        SearchTopAppBarKt.searchTopAppBar(title, modifier, true, false, groups, "Search", false, actionOne, actionSix, searchValue, onSearchStateChange, actionSeven, actionEight, actionTwo, actionThree, termiusSortType, vaultsSelectorState, false, actionFour, onLongValue, false, onSortTypeChange, actionFive, composer, 920325552, 918777270, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
