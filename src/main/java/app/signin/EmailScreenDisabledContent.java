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
 * Same layout as the enabled content, but the email form gets false as its first flag, so a
 * different default mask applies.
 */
final class EmailScreenDisabledContent implements ru.p_2 {
    public static final EmailScreenDisabledContent INSTANCE = new EmailScreenDisabledContent();

    private static final m0_2 invoke$lambda$2$lambda$0() {
        return m0_2.a;
    }

    private static final m0_2 invoke$lambda$4$lambda$3(u0_2 it) {
        t_2.f(it, "it");
        return m0_2.a;
    }

    /**
     * A changed value whose low two bits equal 2 signals no parameter change, letting the body be
     * skipped if the composer permits.
     */
    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.i()) {
            $composer.M();
            return;
        }
        if (ComposerKt.R()) {
            // This key must equal the one the lambda is cached under in the singletons class.
            ComposerKt.b0(-1523133129, $changed, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.ComposableSingletons$WelcomeSignInEnterEmailScreenKt.lambda$-1523133129.<anonymous> (WelcomeSignInEnterEmailScreen.kt:347)");
        }
        v1.m_2 modifier = BackgroundKt.b(SizeKt.f(v1.m_2.a_5, 0.0f, 1, null), WelcomeSignInStyles.getBackground(), null, 0.0f, 6, null);
        s2.e0_2 measurePolicy = BoxKt.i(e_2.a.o(), false);
        // Narrowing the long key to int can cause collisions, which at worst force a redundant key
        // update.
        int compositeKeyHash = Long.hashCode(ComposablesKt.b($composer, 0));
        CompositionLocalMap localMap = $composer.s();
        v1.m_2 materialized = k_2.e($composer, modifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
        ru.a_2 nodeFactory = nodeCompanion.a();
        // Node emission needs an applier; the runtime reports an error when none is present.
        if ($composer.j() == null) {
            ComposablesKt.d();
        }
        // Inline Box: emit the layout node and apply its measure policy, locals, key hash and modifier
        $composer.J();
        // A fresh node is built only during insertion; on recomposition the current node is
        // reused.
        if ($composer.e()) {
            $composer.q(nodeFactory);
        } else {
            $composer.t();
        }
        Composer $this$Updater$iv = Updater.b($composer);
        Updater.e($this$Updater$iv, measurePolicy, nodeCompanion.c());
        Updater.e($this$Updater$iv, localMap, nodeCompanion.e());
        ru.p_2 block$iv = nodeCompanion.b();
        // The key hash is set only on insert or when the stored value differs, avoiding needless
        // writes.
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
        // The empty sentinel means nothing was stored yet, so the no-op callback is created once
        // and then reused.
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
        // Mask values differ from the enabled content because the first argument differs; keep
        // them in step with the arguments.
        WelcomeSignInEnterEmailScreenKt.WelcomeSignInEnterEmailContent(false, false, null, false, null, null, onAction, it, $composer, 14155776, 63);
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
