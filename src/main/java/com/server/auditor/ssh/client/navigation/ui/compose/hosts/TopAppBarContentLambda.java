package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import kotlin.Unit;

import androidx.compose.ui.text.TextRange;

import f1.c0_2;

import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Renders the top app bar with fixed sample data and callbacks that do nothing, so it has no
 * external state to supply.
 */
final class TopAppBarContentLambda implements Function2 {
    public static final TopAppBarContentLambda INSTANCE = new TopAppBarContentLambda();

    private static final Unit noOpActionOne() {
        return Unit.a;
    }

    private static final Unit noOpActionTwo() {
        return Unit.a;
    }

    private static final Unit noOpActionThree() {
        return Unit.a;
    }

    private static final Unit noOpActionFour() {
        return Unit.a;
    }

    /**
     * Ignores the value it is given; unlike the sort and search handlers, it makes no null check.
     */
    private static final Unit acceptLongValue(Long ignored) {
        return Unit.a;
    }

    /**
     * Throws if handed null, even though the value is otherwise discarded.
     */
    private static final Unit acceptSortType(TermiusSortType ignored) {
        Intrinsics.checkNotNullParameter(ignored, "it");
        return Unit.a;
    }

    private static final Unit noOpActionFive() {
        return Unit.a;
    }

    private static final Unit noOpActionSix() {
        return Unit.a;
    }

    /**
     * Throws if handed null, even though the search state is otherwise discarded.
     */
    private static final Unit acceptSearchState(TextFieldValue ignored) {
        Intrinsics.checkNotNullParameter(ignored, "it");
        return Unit.a;
    }

    private static final Unit noOpActionSeven() {
        return Unit.a;
    }

    private static final Unit noOpActionEight() {
        return Unit.a;
    }

    /**
     * Unboxes the change flags and always returns the shared unit value.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        renderTopAppBar((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void renderTopAppBar(Composer composer, int changed) {
        // When the low two bits equal 2, no input has changed; if the composer also allows
        // skipping, the whole group is skipped.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        // Trace events are only emitted while composition tracing is on, and each start is paired
        // with the end call at the bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1165143905, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$-1165143905.<anonymous> (HostsScreenBaseModeTopAppBar.kt:386)");
        }
        String title = c0_2.b.a();
        androidx.compose.ui.Modifier.a_2 modifier = androidx.compose.ui.Modifier.a_5;
        // Passes a single sample group so the bar renders with one item in its list.
        List groups = eu.v_2.e(new GroupListItem("Testing", null, 2, null));
        // The flag value 7 asks for defaults in all three constructor arguments, giving an empty
        // search value.
        TextFieldValue searchValue = new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null);
        TermiusSortType termiusSortType = TermiusSortType.ByNameAscending;
        // The selector starts closed, with an empty vault list.
        zp.n_2 vaultsSelectorState = new zp.n_2(false, eu.v_2.n());
        // Each callback is cached in the composition so it is created only once.
        composer.W(1849434622);
        Object cachedActionOne = composer.E();
        Composer.Companion companion = Composer.a;
        // The empty sentinel shows up only on the first composition, so the lambda is created once
        // and reused on later recompositions.
        if (cachedActionOne == companion.a()) {
            cachedActionOne = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionOne();
                }
            };
            composer.v(cachedActionOne);
        }
        Function0 actionOne = (Function0) cachedActionOne;
        // Closes the replaceable group opened just above.
        composer.Q();
        composer.W(1849434622);
        Object cachedActionSix = composer.E();
        if (cachedActionSix == companion.a()) {
            cachedActionSix = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionSix();
                }
            };
            composer.v(cachedActionSix);
        }
        Function0 actionSix = (Function0) cachedActionSix;
        composer.Q();
        composer.W(1849434622);
        Object cachedSearchStateHandler = composer.E();
        if (cachedSearchStateHandler == companion.a()) {
            cachedSearchStateHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptSearchState((TextFieldValue) value);
                }
            };
            composer.v(cachedSearchStateHandler);
        }
        Function1 onSearchStateChange = (Function1) cachedSearchStateHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionSeven = composer.E();
        if (cachedActionSeven == companion.a()) {
            cachedActionSeven = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionSeven();
                }
            };
            composer.v(cachedActionSeven);
        }
        Function0 actionSeven = (Function0) cachedActionSeven;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionEight = composer.E();
        if (cachedActionEight == companion.a()) {
            cachedActionEight = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionEight();
                }
            };
            composer.v(cachedActionEight);
        }
        Function0 actionEight = (Function0) cachedActionEight;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionTwo = composer.E();
        if (cachedActionTwo == companion.a()) {
            cachedActionTwo = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionTwo();
                }
            };
            composer.v(cachedActionTwo);
        }
        Function0 actionTwo = (Function0) cachedActionTwo;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionThree = composer.E();
        if (cachedActionThree == companion.a()) {
            cachedActionThree = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionThree();
                }
            };
            composer.v(cachedActionThree);
        }
        Function0 actionThree = (Function0) cachedActionThree;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionFour = composer.E();
        if (cachedActionFour == companion.a()) {
            cachedActionFour = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionFour();
                }
            };
            composer.v(cachedActionFour);
        }
        Function0 actionFour = (Function0) cachedActionFour;
        composer.Q();
        composer.W(1849434622);
        Object cachedLongValueHandler = composer.E();
        if (cachedLongValueHandler == companion.a()) {
            cachedLongValueHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptLongValue((Long) value);
                }
            };
            composer.v(cachedLongValueHandler);
        }
        Function1 onLongValue = (Function1) cachedLongValueHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedSortTypeHandler = composer.E();
        if (cachedSortTypeHandler == companion.a()) {
            cachedSortTypeHandler = new Function1() {
                public final Object invoke(Object value) {
                    return TopAppBarContentLambda.acceptSortType((TermiusSortType) value);
                }
            };
            composer.v(cachedSortTypeHandler);
        }
        Function1 onSortTypeChange = (Function1) cachedSortTypeHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionFive = composer.E();
        if (cachedActionFive == companion.a()) {
            cachedActionFive = new Function0() {
                public final Object invoke() {
                    return TopAppBarContentLambda.noOpActionFive();
                }
            };
            composer.v(cachedActionFive);
        }
        Function0 actionFive = (Function0) cachedActionFive;
        composer.Q();
        // The argument order must match the composable's parameter list exactly, and the trailing
        // ints are packed change and default flags; any reordering or added parameter means
        // recomputing them.
        HostsScreenBaseModeTopAppBarKt.HostsScreenBaseModeTopAppBar(title, modifier, true, false, groups, "Search", false, actionOne, actionSix, searchValue, onSearchStateChange, actionSeven, actionEight, actionTwo, actionThree, termiusSortType, vaultsSelectorState, false, actionFour, onLongValue, false, onSortTypeChange, actionFive, composer, 920325552, 918777270, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
