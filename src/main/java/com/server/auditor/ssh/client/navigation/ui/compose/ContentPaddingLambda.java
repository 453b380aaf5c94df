package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

import du.m0_2;

import s2.e0_2;

import charset.ui.ColorSchemeSettingsFragment;

import su.t_2;

import v1.m_2;

import z.p0_2;

/**
 * Dialog body: a box padded by the scaffold insets that hosts ColorSchemeSettingsFragment.
 */
final class ContentPaddingLambda implements ru.q_2 {
    final m_2 $modifier;
    final ru.q_2 $onResult;
    final ru.a_2 $onDismissRequest;

    ContentPaddingLambda(m_2 modifier, ru.q_2 onResult, ru.a_2 onDismissRequest) {
        this.$modifier = modifier;
        this.$onResult = onResult;
        this.$onDismissRequest = onDismissRequest;
    }

    public static m0_2 configureFragment(ru.q_2 onResult, ru.a_2 onDismissRequest, ColorSchemeSettingsFragment fragment) {
        return invoke$lambda$4$lambda$3$lambda$2(onResult, onDismissRequest, fragment);
    }

    /**
     * Wires the fragment's result listener each time the fragment is updated. A selection then
     * reaches onResult and the dialog closes.
     */
    private static final m0_2 invoke$lambda$4$lambda$3$lambda$2(ru.q_2 onResult, ru.a_2 onDismissRequest, ColorSchemeSettingsFragment fragment) {
        t_2.f(fragment, "fragment");
        fragment.setResultListener((number, text, typefaceModel) -> deliverResult(onResult, onDismissRequest, number, text, typefaceModel));
        return m0_2.a;
    }

    // Passes the selection on, then closes the dialog
    private static final void deliverResult(ru.q_2 onResult, ru.a_2 onDismissRequest, Integer number, String text, TypefaceModel typefaceModel) {
        onResult.invoke(number, text, typefaceModel);
        onDismissRequest.a();
    }

    @Override
    public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        invoke((p0_2) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return m0_2.a;
    }

    public final void invoke(p0_2 innerPaddings, Composer composer, int changed) {
        t_2.f(innerPaddings, "innerPaddings");
        // When the caller has not determined it, whether the insets changed is computed here.
        if ((changed & 6) == 0) {
            changed |= composer.V(innerPaddings) ? 4 : 2;
        }
        if ((changed & 0x13) == 18 && composer.i()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(862071037, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:129)");
        }
        m_2 paddedModifier = z_2.l(m_2.a_5, innerPaddings);
        m_2 modifier = this.$modifier;
        ru.q_2 onResult = this.$onResult;
        ru.a_2 onDismissRequest = this.$onDismissRequest;
        e0_2 measurePolicy = androidx.compose.foundation.layout.h_2.i(v1.e_2.a.o(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(composer, 0));
        i0_2 localMap = composer.s();
        m_2 materializedModifier = v1.k_2.e(composer, paddedModifier);
        androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
        ru.a_2 nodeFactory = node.a();
        // Emitting a layout node requires the composer to have a node applier; the runtime helper
        // handles the case where none is present.
        if (composer.j() == null) {
            androidx.compose.runtime.h_2.d();
        }
        composer.J();
        // A new node is created only on first insertion; later passes reuse the existing one.
        if (composer.e()) {
            composer.q(nodeFactory);
        } else {
            composer.t();
        }
        Composer updater = q5_2.b(composer);
        q5_2.e(updater, measurePolicy, node.c());
        q5_2.e(updater, localMap, node.e());
        ru.p_2 setCompositeKeyHash = node.b();
        // The composite key hash is written again only when it differs from the stored one or when
        // the node is newly inserted.
        if (updater.e() || !t_2.b(updater.E(), compositeKeyHash)) {
            updater.v(compositeKeyHash);
            updater.u(compositeKeyHash, setCompositeKeyHash);
        }
        q5_2.e(updater, materializedModifier, node.d());
        androidx.compose.foundation.layout.m_2 boxScope = androidx.compose.foundation.layout.m_2.a;
        m_2 fillModifier = androidx.compose.foundation.layout.e0_2.f(modifier, 0.0F, 1, null);
        float padding = 15;
        // Applies 15 dp padding on the left, right and bottom; the top edge is left unpadded.
        m_2 fragmentModifier = z_2.r(fillModifier, q3.h_2.k(padding), 0.0F, q3.h_2.k(padding), q3.h_2.k(padding), 2, null);
        composer.W(-1633490746);
        // The fragment configurator is remembered until either callback changes. Otherwise the
        // listener would keep the old callbacks.
        boolean callbacksChanged = composer.V(onResult) | composer.V(onDismissRequest);
        Object cached = composer.E();
        if (callbacksChanged || cached == Composer.a.a()) {
            cached = (ru.l_2) fragment -> configureFragment(onResult, onDismissRequest, (ColorSchemeSettingsFragment) fragment);
            composer.v(cached);
        }
        ru.l_2 onUpdate = (ru.l_2) cached;
        composer.Q();
        composer.D(1765406104);
        // Bundle.EMPTY means the fragment receives no arguments; all of its configuration comes
        // through the update callback and the shared view model.
        c5.a_2.a(ColorSchemeSettingsFragment.class, fragmentModifier, c5.e_2.b(composer, 0), Bundle.EMPTY, onUpdate, composer, 0, 0);
        composer.U();
        composer.x();
        if (w_2.R()) {
            w_2.a0();
        }
    }
}
