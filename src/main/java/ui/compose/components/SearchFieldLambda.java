package ui.compose.components;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import j3.u0_2;

import ru.l_2;
import ru.p_2;

import su.t_2;

import v1.e_2;

/**
 * Preview-style content: a search field inside a fixed 450 dp wide box, with inert callbacks.
 */
final class SearchFieldLambda implements p_2 {
    public static final SearchFieldLambda Instance = new SearchFieldLambda();

    SearchFieldLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((androidx.compose.runtime.m_2) composer, ((Number) changed).intValue());
        return du.m0_2.a;
    }

    /**
     * Discards every query change, so the field's text never updates from typing.
     */
    private static final du.m0_2 onQueryChangeIgnored(u0_2 it) {
        t_2.f((Object) it, "it");
        return du.m0_2.a;
    }

    private static final du.m0_2 onSearchNoOp() {
        return du.m0_2.a;
    }

    private static final du.m0_2 onClearNoOp() {
        return du.m0_2.a;
    }

    public final void Content(androidx.compose.runtime.m_2 $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(1504051688, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1504051688.<anonymous> (SftpSearchField.kt:321)");
        }
        v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
        // The background colour sits under the size modifier, so it fills the whole 450 dp box.
        v1.m_2 backgroundModifier = b_2.d(modifierCompanion, c2.q1_2.b.h(), null, 2, null);
        v1.m_2 modifier$iv = e0_2.u(backgroundModifier, q3.h_2.k(450));
        s2.e0_2 measurePolicy$iv = androidx.compose.foundation.layout.h_2.i(e_2.a.o(), false);
        int $changed$iv = Long.hashCode(androidx.compose.runtime.h_2.b($composer, 0));
        androidx.compose.runtime.i0_2 localMap$iv = $composer.s();
        v1.m_2 composed$iv = v1.k_2.e($composer, modifier$iv);
        c_2.a_2 uiNode = c_2.i;
        ru.a_2 factory$iv$iv = uiNode.a();
        if ($composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        $composer.J();
        if ($composer.e()) {
            $composer.q(factory$iv$iv);
        } else {
            $composer.t();
        }
        androidx.compose.runtime.m_2 $composer$iv$iv = androidx.compose.runtime.q5_2.b($composer);
        p_2 setMeasurePolicy = uiNode.c();
        androidx.compose.runtime.q5_2.e($composer$iv$iv, measurePolicy$iv, setMeasurePolicy);
        p_2 setLocalMap = uiNode.e();
        androidx.compose.runtime.q5_2.e($composer$iv$iv, localMap$iv, setLocalMap);
        p_2 setCompositeKeyHash = uiNode.b();
        if ($composer$iv$iv.e() || !t_2.b($composer$iv$iv.E(), Integer.valueOf($changed$iv))) {
            $composer$iv$iv.v(Integer.valueOf($changed$iv));
            $composer$iv$iv.u(Integer.valueOf($changed$iv), setCompositeKeyHash);
        }
        p_2 setModifier = uiNode.d();
        androidx.compose.runtime.q5_2.e($composer$iv$iv, composed$iv, setModifier);
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        // A fresh empty state is created on every recomposition because it is not remembered.
        u0_2 state = new u0_2("", 0L, null, 6, null);
        v1.m_2 fieldModifier = e0_2.h(z_2.n(modifierCompanion, q3.h_2.k(10)), 0.0f, 1, null);
        // Each callback is cached in its own group, so it is built on the first composition only
        // and reused afterwards.
        $composer.W(1849434622);
        Object cachedOnValueChange = $composer.E();
        androidx.compose.runtime.m_2.a_2 composerCompanion = androidx.compose.runtime.m_2.a;
        // The composer returns its empty sentinel until a value has been stored in this slot.
        if (cachedOnValueChange == composerCompanion.a()) {
            cachedOnValueChange = new l_2() {
                public final Object invoke(Object value) {
                    return SearchFieldLambda.onQueryChangeIgnored((u0_2) value);
                }
            };
            $composer.v(cachedOnValueChange);
        }
        l_2 onValueChange = (l_2) cachedOnValueChange;
        $composer.Q();
        $composer.W(1849434622);
        Object cachedOnSearch = $composer.E();
        if (cachedOnSearch == composerCompanion.a()) {
            cachedOnSearch = new ru.a_2() {
                public final Object invoke() {
                    return SearchFieldLambda.onSearchNoOp();
                }
            };
            $composer.v(cachedOnSearch);
        }
        ru.a_2 onSearch = (ru.a_2) cachedOnSearch;
        $composer.Q();
        $composer.W(1849434622);
        Object cachedOnClear = $composer.E();
        if (cachedOnClear == composerCompanion.a()) {
            cachedOnClear = new ru.a_2() {
                public final Object invoke() {
                    return SearchFieldLambda.onClearNoOp();
                }
            };
            $composer.v(cachedOnClear);
        }
        ru.a_2 onClear = (ru.a_2) cachedOnClear;
        $composer.Q();
        // The three cached callbacks keep the same identity across recompositions, so the field
        // does not see changed lambdas.
        SftpSearchFieldKt.SftpSearchField(state, false, onValueChange, onSearch, onClear, fieldModifier, false, false, false, null, "Search", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, $composer, 224646, 196614, 0, 33520578);
        $composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
