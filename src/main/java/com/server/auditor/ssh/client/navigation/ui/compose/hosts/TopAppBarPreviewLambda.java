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
 * Preview of the top app bar, using a long group name to show how overflowing text is handled.
 */
final class TopAppBarPreviewLambda implements Function2 {
    public static final TopAppBarPreviewLambda INSTANCE = new TopAppBarPreviewLambda();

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
     * Discards the value without a null check.
     */
    private static final Unit acceptLongValue(Long ignored) {
        return Unit.a;
    }

    /**
     * Throws if handed null, even though the value is ignored.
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
     * Throws if handed null, even though the value is ignored.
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

    @Override
    public Object invoke(Object composer, Object changed) {
        renderPreview((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void renderPreview(Composer composer, int changed) {
        // When the low two bits are 2 and skipping is allowed, the previous output is reused
        // without recomposing.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        // Tracing is on only when enabled, and each begin is paired with the end call at the
        // bottom.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(602671633, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$602671633.<anonymous> (HostsScreenBaseModeTopAppBar.kt:351)");
        }
        String title = c0_2.b.a();
        androidx.compose.ui.Modifier.a_2 modifier = androidx.compose.ui.Modifier.a_5;
        // Uses a deliberately long name with extra spaces to check how the title truncates or
        // wraps.
        List groups = eu.v_2.e(new GroupListItem("looaddfaddasdadff  name", null, 2, null));
        // The bitmask 7 leaves all three fields at their defaults.
        TextFieldValue searchValue = new TextFieldValue((String) null, 0L, (TextRange) null, 7, (DefaultConstructorMarker) null);
        TermiusSortType termiusSortType = TermiusSortType.ByNameAscending;
        zp.n_2 vaultsSelectorState = new zp.n_2(false, eu.v_2.n());
        // Each callback is cached in the composition so it is created only once.
        composer.W(1849434622);
        Object cachedActionOne = composer.E();
        Composer.Companion companion = Composer.a;
        // Create the callback only when the slot is still empty, so the same instance is reused
        // across recompositions.
        if (cachedActionOne == companion.a()) {
            cachedActionOne = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionOne();
                }
            };
            composer.v(cachedActionOne);
        }
        Function0 actionOne = (Function0) cachedActionOne;
        // Ends the group for the first cached callback.
        composer.Q();
        composer.W(1849434622);
        Object cachedActionSix = composer.E();
        if (cachedActionSix == companion.a()) {
            cachedActionSix = new Function0() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionSix();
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
                    return TopAppBarPreviewLambda.acceptSearchState((TextFieldValue) value);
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
                    return TopAppBarPreviewLambda.noOpActionSeven();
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
                    return TopAppBarPreviewLambda.noOpActionEight();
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
                    return TopAppBarPreviewLambda.noOpActionTwo();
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
                    return TopAppBarPreviewLambda.noOpActionThree();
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
                    return TopAppBarPreviewLambda.noOpActionFour();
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
                    return TopAppBarPreviewLambda.acceptLongValue((Long) value);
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
                    return TopAppBarPreviewLambda.acceptSortType((TermiusSortType) value);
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
                    return TopAppBarPreviewLambda.noOpActionFive();
                }
            };
            composer.v(cachedActionFive);
        }
        Function0 actionFive = (Function0) cachedActionFive;
        composer.Q();
        // Positional and flag arguments must line up with the composable's signature, and the four
        // trailing ints encode change and default bits that have to be updated whenever the
        // argument list changes.
        HostsScreenBaseModeTopAppBarKt.HostsScreenBaseModeTopAppBar(title, modifier, true, false, groups, "Search", false, actionOne, actionSix, searchValue, onSearchStateChange, actionSeven, actionEight, actionTwo, actionThree, termiusSortType, vaultsSelectorState, false, actionFour, onLongValue, false, onSortTypeChange, actionFive, composer, 920325552, 918777270, 438, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
