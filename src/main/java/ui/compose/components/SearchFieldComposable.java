package ui.compose.components;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.node.c_2;

import j3.u0_2;

import ru.l_2;
import ru.p_2;

import su.t_2;

import v1.e_2;

/**
 * A fixed-content search field: an empty value and no-op callbacks on a 450 dp box with a fixed
 * background.
 */
final class SearchFieldComposable implements p_2 {
    public static final SearchFieldComposable INSTANCE = new SearchFieldComposable();

    /**
     * The value-change handler only checks that its argument is not null. It ignores the value, so
     * the field always stays empty.
     */
    private static final du.m0_2 compose$lambda$3$lambda$0(u0_2 it) {
        t_2.f(it, "it");
        return du.m0_2.a;
    }

    private static final du.m0_2 compose$lambda$3$lambda$1() {
        return du.m0_2.a;
    }

    private static final du.m0_2 compose$lambda$3$lambda$2() {
        return du.m0_2.a;
    }

    public final void compose(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(-838694300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-838694300.<anonymous> (TermiusSearchField.kt:386)");
        }
        v1.m_2.a_2 modifier = v1.m_2.a_5;
        v1.m_2 boxModifier = e0_2.u(b_2.d(modifier, c2.q1_2.b.h(), null, 2, null), q3.h_2.k(450));
        // The box aligns its content to a fixed alignment and does not propagate min constraints
        // (false).
        s2.e0_2 boxPolicy = androidx.compose.foundation.layout.h_2.i(e_2.a.o(), false);
        int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        androidx.compose.runtime.i0_2 locals = composer.s();
        v1.m_2 materialized = v1.k_2.e(composer, boxModifier);
        c_2.a_2 nodeCompanion = c_2.i;
        ru.a_2 factory = nodeCompanion.a();
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        if (composer.e()) {
            composer.q(factory);
        } else {
            composer.t();
        }
        Composer updater = androidx.compose.runtime.q5_2.b(composer);
        androidx.compose.runtime.q5_2.e(updater, boxPolicy, nodeCompanion.c());
        androidx.compose.runtime.q5_2.e(updater, locals, nodeCompanion.e());
        p_2 setHash = nodeCompanion.b();
        if (updater.e() || !t_2.b(updater.E(), keyHash)) {
            updater.v(keyHash);
            updater.u(keyHash, setHash);
        }
        androidx.compose.runtime.q5_2.e(updater, materialized, nodeCompanion.d());
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        u0_2 fieldValue = new u0_2("", 0L, null, 6, null);
        v1.m_2 fieldModifier = e0_2.h(z_2.n(modifier, q3.h_2.k(10)), 0.0F, 1, null);
        // All three callbacks are remembered under the same group key in separate groups. Their
        // order here must stay fixed, because slots are matched by position.
        composer.W(1849434622);
        Object rememberedValueChange = composer.E();
        Composer.a_2 composerCompanion = Composer.a;
        if (rememberedValueChange == composerCompanion.a()) {
            rememberedValueChange = new l_2() {
                @Override
                public final Object invoke(Object value) {
                    return SearchFieldComposable.compose$lambda$3$lambda$0((u0_2) value);
                }
            };
            composer.v(rememberedValueChange);
        }
        l_2 onValueChange = (l_2) rememberedValueChange;
        composer.Q();
        composer.W(1849434622);
        Object rememberedFirstCallback = composer.E();
        if (rememberedFirstCallback == composerCompanion.a()) {
            rememberedFirstCallback = new ru.a_2() {
                @Override
                public final Object invoke() {
                    return SearchFieldComposable.compose$lambda$3$lambda$1();
                }
            };
            composer.v(rememberedFirstCallback);
        }
        ru.a_2 firstCallback = (ru.a_2) rememberedFirstCallback;
        composer.Q();
        composer.W(1849434622);
        Object rememberedSecondCallback = composer.E();
        if (rememberedSecondCallback == composerCompanion.a()) {
            rememberedSecondCallback = new ru.a_2() {
                @Override
                public final Object invoke() {
                    return SearchFieldComposable.compose$lambda$3$lambda$2();
                }
            };
            composer.v(rememberedSecondCallback);
        }
        ru.a_2 secondCallback = (ru.a_2) rememberedSecondCallback;
        composer.Q();
        // The literal placeholder string is passed directly. The trailing integers are the changed
        // and default bitmasks for the many parameters, and they must stay in step with the
        // parameter list.
        TermiusSearchFieldKt.termiusSearchField(fieldValue, false, onValueChange, firstCallback, secondCallback, fieldModifier, false, false, false, null, "Search hosts or groups", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
        // Ends the box node opened above.
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        compose((Composer) composer, ((Number) changed).intValue());
        return du.m0_2.a;
    }
}
