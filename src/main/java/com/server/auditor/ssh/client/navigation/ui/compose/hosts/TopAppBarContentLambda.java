/*
 * Builds a sample hosts-screen top app bar from fixed inputs and callbacks that do nothing. invoke
 * unboxes the change flags and calls renderTopAppBar. That method may skip; otherwise it prepares
 * a title, one sample group, an initial search value, a name-ascending sort and an empty vault
 * selector. Each of its eleven callbacks is remembered once per composition slot and forwards to a
 * private static method that returns Unit. All of them go to SearchTopAppBarKt.searchTopAppBar,
 * between trace events that fire only while tracing is on.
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

final class TopAppBarContentLambda implements Function2 {
    public static final TopAppBarContentLambda INSTANCE = new TopAppBarContentLambda();

    /**
     * This is the first of eight parameterless handlers, each returning Unit. Each is bound to one
     * Function0 slot of searchTopAppBar, so invoking that callback changes nothing.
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
     * There is no null check here, so the onLongValue handler accepts null as well as any Long and
     * discards it.
     */
    private static final Unit acceptLongValue(Long ignored) {
        return Unit.INSTANCE;
    }

    /**
     * Unlike acceptLongValue, this rejects a null sort type through checkNotNullParameter before
     * discarding it.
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
     * A null field value fails here. Any other value is dropped, so the search field's value
     * passed below never changes.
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
        // The casts throw if composer is not a Composer or changed is not a Number.
        renderTopAppBar((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTopAppBar(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer is skipping.
        // changed = 2 while skipping returns at once; changed = 3 (3 & 3 = 3) always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The trace end at the bottom has the same guard. The early return precedes both, so start
        // and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1165143905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$-1165143905.<anonymous> (HostsScreenBaseModeTopAppBar.kt:386)");
        }
        // The title comes from this bridge call and becomes searchTopAppBar's first argument.
        String title = bridges.AdaptiveNavigationSuiteBridges.getNavigationBar();
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // This gives a one-element group list: the label "Testing" with a null second field.
        List groups = kotlin.collections.CollectionsKt.listOf(new GroupListItem("Testing", null));
        // The initial search value is built without explicit text. It stays as built because
        // acceptSearchState drops every update.
        TextFieldValue searchValue = bridges.UiTextInputBridges.TextFieldValue(null, 0L, null, 7, null);
        // The sort order is fixed to ByNameAscending; onSortTypeChange discards any other choice.
        TermiusSortType termiusSortType = TermiusSortType.ByNameAscending;
        // The vault selector is given false and an empty list, so no vault entries reach the bar.
        vault.VaultsSelectorState vaultsSelectorState = new vault.VaultsSelectorState(false, kotlin.collections.CollectionsKt.emptyList());
        // Each callback is cached in the composition so it is created only once.
        composer.startReplaceGroup(1849434622);
        // All eleven replace groups share key 1849434622, so their cached values are matched by
        // position. The blocks must run unconditionally in this order, or a group would read back
        // another slot's callback.
        Object cachedActionOne = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // On first composition rememberedValue yields the Empty sentinel, so the callback is
        // created and stored. Each recomposition gets the same object, which keeps the argument
        // stable.
        if (cachedActionOne == companion.getEmpty()) {
            cachedActionOne = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionOne();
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
                    return TopAppBarContentLambda.noOpActionSix();
                }
            };
            composer.updateRememberedValue(cachedActionSix);
        }
        Function0 actionSix = (Function0) cachedActionSix;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedSearchStateHandler = composer.rememberedValue();
        if (cachedSearchStateHandler == companion.getEmpty()) {
            // The argument is cast to TextFieldValue before forwarding, so a value of any other
            // type throws ClassCastException.
            cachedSearchStateHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptSearchState((TextFieldValue) value);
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
                    return TopAppBarContentLambda.noOpActionSeven();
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
                    return TopAppBarContentLambda.noOpActionEight();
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
                    return TopAppBarContentLambda.noOpActionTwo();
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
                    return TopAppBarContentLambda.noOpActionThree();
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
                    return TopAppBarContentLambda.noOpActionFour();
                }
            };
            composer.updateRememberedValue(cachedActionFour);
        }
        Function0 actionFour = (Function0) cachedActionFour;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedLongValueHandler = composer.rememberedValue();
        if (cachedLongValueHandler == companion.getEmpty()) {
            // Casting null to Long succeeds, which matches acceptLongValue having no null check.
            cachedLongValueHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptLongValue((Long) value);
                }
            };
            composer.updateRememberedValue(cachedLongValueHandler);
        }
        Function1 onLongValue = (Function1) cachedLongValueHandler;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object cachedSortTypeHandler = composer.rememberedValue();
        if (cachedSortTypeHandler == companion.getEmpty()) {
            // The cast passes null through, and acceptSortType then rejects it.
            cachedSortTypeHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptSortType((TermiusSortType) value);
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
                    return TopAppBarContentLambda.noOpActionFive();
                }
            };
            composer.updateRememberedValue(cachedActionFive);
        }
        Function0 actionFive = (Function0) cachedActionFive;
        composer.endReplaceGroup();
        // The argument order does not follow the callback numbering. actionOne and actionSix come
        // before the search value, and actionTwo and actionThree come after actionSeven and
        // actionEight. The boolean literals, the "Search" string and the four trailing ints are
        // fixed.
        SearchTopAppBarKt.searchTopAppBar(title, modifier, true, false, groups, "Search", false, actionOne, actionSix, searchValue, onSearchStateChange, actionSeven, actionEight, actionTwo, actionThree, termiusSortType, vaultsSelectorState, false, actionFour, onLongValue, false, onSortTypeChange, actionFive, composer, 920325552, 918777270, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
