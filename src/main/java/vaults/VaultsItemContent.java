package vaults;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.w_2;

import du.Unit;

import q3.h_2;

import ru.Function3;

import su.Intrinsics;

import v1.m_2;

import z.SpacerKt;

final class VaultsItemContent implements Function3 {
    public static final VaultsItemContent INSTANCE = new VaultsItemContent();

    VaultsItemContent() {
    }

    /**
     * Emits a fixed 20 dp spacer as a list item. The mask 17 checks that the item scope is
     * unchanged (bit 16 set) before the item may be skipped.
     */
    private void drawItem(b0.e_2 itemScope, Composer composer, int changed) {
        Intrinsics.f(itemScope, "$this$item");
        if ((changed & 17) != 16 || !composer.i()) {
            if (w_2.R()) {
                w_2.b0(63891966, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.vaults.ComposableSingletons$VaultsScreenKt.lambda$63891966.<anonymous> (VaultsScreen.kt:167)");
            }

            // The value 6 marks the modifier argument as static for the Spacer, because it is
            // built from constants on every call.
            SpacerKt.a(e0_2.i(m_2.a_5, h_2.k((float) 20)), composer, 6);
            if (w_2.R()) {
                w_2.a0();
            }

        } else {
            composer.M();
        }

    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        drawItem((b0.e_2) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.a;
    }
}
