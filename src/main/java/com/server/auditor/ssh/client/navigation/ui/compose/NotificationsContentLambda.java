package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.navigation.NotificationsFragment;

import du.m0_2;

import s2.e0_2;

import su.t_2;

import z.p0_2;

final class NotificationsContentLambda implements ru.q_2 {
    public static final NotificationsContentLambda INSTANCE = new NotificationsContentLambda();

    /**
     * Lays out a box padded by the scaffold's inner paddings and hosts the notifications fragment
     * inside it.
     */
    public final void render(p0_2 innerPaddings, Composer composer, int i) {
        t_2.f(innerPaddings, "innerPaddings");
        // If the caller has not already said whether innerPaddings changed, the composer is asked
        // and the answer is stored in the flags (4 means changed, 2 means unchanged).
        if ((i & 6) == 0) {
            i |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // Skip only when the paddings are known unchanged (bits read 18 under mask 19) and the
        // composer allows skipping.
        if ((i & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1479176990, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.ComposableSingletons$NotificationsScreenKt.lambda$1479176990.<anonymous> (NotificationsScreen.kt:120)");
        }
        v1.m_2.a_2 companion = v1.m_2.a_5;
        v1.m_2 paddedModifier = PaddingKt.padding(companion, innerPaddings);
        e0_2 measurePolicyRememberBoxMeasurePolicy = BoxKt.i(v1.e_2.a.o(), false);
        int hashCode = Long.hashCode(ComposablesKt.b(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        v1.m_2 nodes = v1.k_2.e(composer, paddedModifier);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        ru.a_2 constructor = companion3.getConstructor();
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // The node must be started before createNode or useNode, and closed by endNode further
        // down, or the group structure breaks.
        composer.J();
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer composerConstructor = Updater.b(composer);
        ru.p_2 function2SetMeasurePolicy = companion3.getSetMeasurePolicy();
        Updater.e(composerConstructor, measurePolicyRememberBoxMeasurePolicy, function2SetMeasurePolicy);
        ru.p_2 function2SetCompositionLocalMap = companion3.e();
        Updater.e(composerConstructor, currentCompositionLocalMap, function2SetCompositionLocalMap);
        ru.p_2 function2SetCompositeKeyHash = companion3.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered hash differs, which
        // avoids a redundant update on each recomposition.
        if (composerConstructor.getInserting() || !t_2.b(composerConstructor.rememberedValue(), Integer.valueOf(hashCode))) {
            composerConstructor.updateRememberedValue(Integer.valueOf(hashCode));
            composerConstructor.apply(Integer.valueOf(hashCode), function2SetCompositeKeyHash);
        }
        ru.p_2 function2SetModifier = companion3.getSetModifier();
        Updater.e(composerConstructor, nodes, function2SetModifier);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        // Fills the width and pads 15 dp at the left, right and bottom; the top stays 0, with mask
        // 2 marking it as defaulted.
        v1.m_2 modifierPadding = PaddingKt.r(SizeKt.f(companion, 0.0f, 1, null), q3.h_2.k(15), 0.0f, q3.h_2.k(15), q3.h_2.k(15), 2, null);
        // This replaceable group must be closed by the U call after the fragment call, before
        // endNode.
        composer.D(1765406104);
        // The fragment is created with an empty argument bundle and an update callback that does
        // nothing.
        c5.a_2.a(NotificationsFragment.class, modifierPadding, c5.e_2.b(composer, 0), Bundle.EMPTY, NotificationsFragmentNoOpLambda.INSTANCE, composer, 48, 0);
        composer.U();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        render((p0_2) obj, (Composer) obj2, ((Number) obj3).intValue());
        return m0_2.a;
    }
}
