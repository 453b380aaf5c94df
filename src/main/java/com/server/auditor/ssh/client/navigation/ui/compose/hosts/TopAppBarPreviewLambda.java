package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.utils.sort.TermiusSortType;

import du.m0_2;

import e3.g3_2;

import f1.c0_2;

import j3.u0_2;

import java.util.List;

import ru.a_2;
import ru.l_2;
import ru.p_2;

import su.k_2;
import su.t_2;

/**
 * Preview of the top app bar, using a long group name to show how overflowing text is handled.
 */
final class TopAppBarPreviewLambda implements p_2 {
    public static final TopAppBarPreviewLambda INSTANCE = new TopAppBarPreviewLambda();

    private static final m0_2 noOpActionOne() {
        return m0_2.a;
    }

    private static final m0_2 noOpActionTwo() {
        return m0_2.a;
    }

    private static final m0_2 noOpActionThree() {
        return m0_2.a;
    }

    private static final m0_2 noOpActionFour() {
        return m0_2.a;
    }

    /**
     * Discards the value without a null check.
     */
    private static final m0_2 acceptLongValue(Long ignored) {
        return m0_2.a;
    }

    /**
     * Throws if handed null, even though the value is ignored.
     */
    private static final m0_2 acceptSortType(TermiusSortType ignored) {
        t_2.f(ignored, "it");
        return m0_2.a;
    }

    private static final m0_2 noOpActionFive() {
        return m0_2.a;
    }

    private static final m0_2 noOpActionSix() {
        return m0_2.a;
    }

    /**
     * Throws if handed null, even though the value is ignored.
     */
    private static final m0_2 acceptSearchState(u0_2 ignored) {
        t_2.f(ignored, "it");
        return m0_2.a;
    }

    private static final m0_2 noOpActionSeven() {
        return m0_2.a;
    }

    private static final m0_2 noOpActionEight() {
        return m0_2.a;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderPreview((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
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
        if (ComposerKt.R()) {
            ComposerKt.b0(602671633, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$602671633.<anonymous> (HostsScreenBaseModeTopAppBar.kt:351)");
        }
        String title = c0_2.b.a();
        v1.m_2.a_2 modifier = v1.m_2.a_5;
        // Uses a deliberately long name with extra spaces to check how the title truncates or
        // wraps.
        List groups = eu.v_2.e(new GroupListItem("looaddfaddasdadff  name", null, 2, null));
        // The bitmask 7 leaves all three fields at their defaults.
        u0_2 searchValue = new u0_2((String) null, 0L, (g3_2) null, 7, (k_2) null);
        TermiusSortType termiusSortType = TermiusSortType.ByNameAscending;
        zp.n_2 vaultsSelectorState = new zp.n_2(false, eu.v_2.n());
        // Each callback is cached in the composition so it is created only once.
        composer.W(1849434622);
        Object cachedActionOne = composer.E();
        Composer.Companion companion = Composer.a;
        // Create the callback only when the slot is still empty, so the same instance is reused
        // across recompositions.
        if (cachedActionOne == companion.a()) {
            cachedActionOne = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionOne();
                }
            };
            composer.v(cachedActionOne);
        }
        a_2 actionOne = (a_2) cachedActionOne;
        // Ends the group for the first cached callback.
        composer.Q();
        composer.W(1849434622);
        Object cachedActionSix = composer.E();
        if (cachedActionSix == companion.a()) {
            cachedActionSix = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionSix();
                }
            };
            composer.v(cachedActionSix);
        }
        a_2 actionSix = (a_2) cachedActionSix;
        composer.Q();
        composer.W(1849434622);
        Object cachedSearchStateHandler = composer.E();
        if (cachedSearchStateHandler == companion.a()) {
            cachedSearchStateHandler = new l_2() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptSearchState((u0_2) value);
                }
            };
            composer.v(cachedSearchStateHandler);
        }
        l_2 onSearchStateChange = (l_2) cachedSearchStateHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionSeven = composer.E();
        if (cachedActionSeven == companion.a()) {
            cachedActionSeven = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionSeven();
                }
            };
            composer.v(cachedActionSeven);
        }
        a_2 actionSeven = (a_2) cachedActionSeven;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionEight = composer.E();
        if (cachedActionEight == companion.a()) {
            cachedActionEight = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionEight();
                }
            };
            composer.v(cachedActionEight);
        }
        a_2 actionEight = (a_2) cachedActionEight;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionTwo = composer.E();
        if (cachedActionTwo == companion.a()) {
            cachedActionTwo = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionTwo();
                }
            };
            composer.v(cachedActionTwo);
        }
        a_2 actionTwo = (a_2) cachedActionTwo;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionThree = composer.E();
        if (cachedActionThree == companion.a()) {
            cachedActionThree = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionThree();
                }
            };
            composer.v(cachedActionThree);
        }
        a_2 actionThree = (a_2) cachedActionThree;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionFour = composer.E();
        if (cachedActionFour == companion.a()) {
            cachedActionFour = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionFour();
                }
            };
            composer.v(cachedActionFour);
        }
        a_2 actionFour = (a_2) cachedActionFour;
        composer.Q();
        composer.W(1849434622);
        Object cachedLongValueHandler = composer.E();
        if (cachedLongValueHandler == companion.a()) {
            cachedLongValueHandler = new l_2() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptLongValue((Long) value);
                }
            };
            composer.v(cachedLongValueHandler);
        }
        l_2 onLongValue = (l_2) cachedLongValueHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedSortTypeHandler = composer.E();
        if (cachedSortTypeHandler == companion.a()) {
            cachedSortTypeHandler = new l_2() {
                public final Object invoke(Object value) {
                    return TopAppBarPreviewLambda.acceptSortType((TermiusSortType) value);
                }
            };
            composer.v(cachedSortTypeHandler);
        }
        l_2 onSortTypeChange = (l_2) cachedSortTypeHandler;
        composer.Q();
        composer.W(1849434622);
        Object cachedActionFive = composer.E();
        if (cachedActionFive == companion.a()) {
            cachedActionFive = new a_2() {
                public final Object invoke() {
                    return TopAppBarPreviewLambda.noOpActionFive();
                }
            };
            composer.v(cachedActionFive);
        }
        a_2 actionFive = (a_2) cachedActionFive;
        composer.Q();
        // Positional and flag arguments must line up with the composable's signature, and the four
        // trailing ints encode change and default bits that have to be updated whenever the
        // argument list changes.
        HostsScreenBaseModeTopAppBarKt.HostsScreenBaseModeTopAppBar(title, modifier, true, false, groups, "Search", false, actionOne, actionSix, searchValue, onSearchStateChange, actionSeven, actionEight, actionTwo, actionThree, termiusSortType, vaultsSelectorState, false, actionFour, onLongValue, false, onSortTypeChange, actionFive, composer, 920325552, 918777270, 438, 0);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
