package app.signin;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import du.m0_2;

import j3.u0_2;

import ru.l_2;

import su.t_2;

import v1.e_2;
import v1.k_2;

import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

/**
 * Content rendering the email form with its first flag set to true, filled with no-op callbacks
 * and a full-size background Box.
 */
final class EmailScreenEnabledContent implements ru.p_2 {
    public static final EmailScreenEnabledContent INSTANCE = new EmailScreenEnabledContent();

    private static final m0_2 invoke$lambda$2$lambda$0() {
        return m0_2.a;
    }

    private static final m0_2 invoke$lambda$4$lambda$3(u0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * Bits 0 and 1 of the changed mask say whether parameters changed; a value of 2 means nothing
     * changed, so the body may be skipped when the composer allows it.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            // The key and label here must match the key this lambda is cached under, or tooling
            // will attribute it to the wrong group.
            ComposerKt.b0(-1062361103, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1062361103.<anonymous> (WelcomeSignInEnterEmailScreen.kt:369)");
        }
        v1.m_2 modifier = BackgroundKt.b(SizeKt.f(v1.m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        // The composite key hash is narrowed from long to int, so two different keys can collide;
        // that only means an extra update below.
        int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
        CompositionLocalMap localMap = $composer.s();
        v1.m_2 materialized = k_2.e($composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        ru.a_2 nodeFactory = nodeCompanion.a();
        // Emitting a node requires an applier; without one the runtime call raises an error
        // instead of building a broken tree.
        if ($composer.j() == null) {
            ComposablesKt.d();
        }
        // Inline Box: emit the layout node and apply its measure policy, locals, key hash and modifier
        $composer.J();
        // While inserting, a new node is created from the factory; otherwise the existing node is
        // reused and only updated.
        if ($composer.e()) {
            $composer.q(nodeFactory);
        } else {
            $composer.t();
        }
        Composer $this$Updater$iv = Updater.b($composer);
        Updater.e($this$Updater$iv, measurePolicy, nodeCompanion.c());
        Updater.e($this$Updater$iv, localMap, nodeCompanion.e());
        ru.p_2 block$iv = nodeCompanion.b();
        // The key hash is written when inserting or when it differs from the stored value, so an
        // unchanged key costs no update.
        if ($this$Updater$iv.e() || !t_2.b($this$Updater$iv.E(), Integer.valueOf(compositeKeyHash))) {
            $this$Updater$iv.v(Integer.valueOf(compositeKeyHash));
            $this$Updater$iv.u(Integer.valueOf(compositeKeyHash), block$iv);
        }
        Updater.e($this$Updater$iv, materialized, nodeCompanion.d());
        BoxScopeInstance boxScope = BoxScopeInstance.a;
        // Remembered no-op callbacks
        $composer.W(1849434622);
        Object rememberedAction = $composer.E();
        Composer.Companion composerCompanion = Composer.a;
        // The empty sentinel marks a first composition, so the callback is created once and reused
        // on recomposition.
        if (rememberedAction == composerCompanion.a()) {
            rememberedAction = (ru.a_2) () -> invoke$lambda$2$lambda$0();
            $composer.v(rememberedAction);
        }
        ru.a_2 onAction = (ru.a_2) rememberedAction;
        $composer.Q();
        $composer.W(1849434622);
        Object rememberedValueChange = $composer.E();
        if (rememberedValueChange == composerCompanion.a()) {
            rememberedValueChange = (l_2) value -> invoke$lambda$4$lambda$3((u0_2) value);
            $composer.v(rememberedValueChange);
        }
        l_2 it = (l_2) rememberedValueChange;
        $composer.Q();
        // The trailing two ints are the changed and default masks; they encode which arguments are
        // given, so they must change with the argument list.
        WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(true, false, null, false, null, null, onAction, it, $composer, 14155782, 62);
        $composer.x();
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }
}
