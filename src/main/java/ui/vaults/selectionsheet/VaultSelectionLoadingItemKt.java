package ui.vaults.selectionsheet;

import a1.Icon2;
import a1.Text;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.PlaceholderModifiers;

import du.Unit;

import e3.TextStyle;

import g0.g_2;

import ru.Callback;
import ru.Function2;

import su.Intrinsics;

import theme.AppTheme;

import v1.Alignment;
import v1.LayoutModifiers;

import z.Spacer;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

/**
 * Holds the placeholder row composable for the vault selection sheet, plus its restart entry. It
 * has no state of its own. The row it draws keeps the same padding, icon size and spacing as the
 * real vault row, so swapping in the real row does not shift the layout.
 */
public abstract class VaultSelectionLoadingItemKt {
    // Placeholder row shown while the vault list is loading.
    public static final void VaultSelectionBottomSheetLoadingVaultItem(v1.m_2 modifier, androidx.compose.runtime.m_2 composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.m_2 restartComposer = composer.h(-448480527);
        int modifierDefault = defaults & 1;
        v1.m_2 currentModifier;
        // Bit 1 of defaults means the caller left the modifier out. The slot is then marked as
        // static (6) so it is never compared. The plain modifier value is a placeholder until the
        // default is applied below.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.V(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        // The body is skipped only when the modifier is known to be unchanged (low bits equal 2)
        // and the composer allows skipping. Otherwise the whole row is emitted again.
        if ((dirty & 3) == 2 && restartComposer.i()) {
            restartComposer.M();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is applied only inside the executing branch. A skipped call
                // keeps the caller's value, so the restart lambda captures whatever was last
                // resolved.
                currentModifier = v1.m_2.a_5;
            }
            if (w_2.R()) {
                w_2.b0(-448480527, dirty, -1, "com.server.auditor.ssh.client.ui.vaults.presentation.components.VaultSelectionBottomSheetLoadingVaultItem (VaultSelectionBottomSheetLoadingVaultItem.kt:31)");
            }
            Alignment.c_2 verticalAlignment = Alignment.a.i();
            v1.m_2 fillWidth = e0_2.h(currentModifier, 0.0F, 1, null);
            float horizontalPadding = q3.h_2.k(20);
            // These 10 units are reused as the vertical padding and as the gap after the icon.
            // Changing the value changes both.
            float spacing = 10;
            v1.m_2 rowModifier = z_2.o(fillWidth, horizontalPadding, q3.h_2.k(spacing));
            s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, restartComposer, 48);
            int keyHash = Long.hashCode(androidx.compose.runtime.h_2.b(restartComposer, 0));
            i0_2 localMap = restartComposer.s();
            v1.m_2 materializedModifier = LayoutModifiers.e(restartComposer, rowModifier);
            c_2.a_2 node = c_2.i;
            Callback factory = node.a();
            if (restartComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            // Row layout node
            restartComposer.J();
            if (restartComposer.e()) {
                restartComposer.q(factory);
            } else {
                restartComposer.t();
            }
            androidx.compose.runtime.m_2 updater = q5_2.b(restartComposer);
            q5_2.e(updater, measurePolicy, node.c());
            q5_2.e(updater, localMap, node.e());
            Function2 setKeyHash = node.b();
            // The key hash is written only on first insertion or when it differs from the stored
            // value. This avoids redundant updates on every recomposition.
            if (updater.e() || !Intrinsics.b(updater.E(), keyHash)) {
                updater.v(keyHash);
                updater.u(keyHash, setKeyHash);
            }
            q5_2.e(updater, materializedModifier, node.d());
            z0_2 rowScope = z0_2.a;
            h2.d_2 vaultIcon = i_2.b(h2.d_2.k, R.drawable.ic_one_vault_new, restartComposer, 54);
            AppTheme theme = AppTheme.INSTANCE;
            long iconColor = theme.getColors(restartComposer, 6).getIconColor();
            v1.m_2.a_2 companion = v1.m_2.a_5;
            Icon2.e(vaultIcon, null, e0_2.p(companion, q3.h_2.k(16)), iconColor, restartComposer, 432, 0);
            Spacer.a(e0_2.u(companion, q3.h_2.k(spacing)), restartComposer, 6);
            TextStyle textStyle = theme.getTypography(restartComposer, 6).getBody();
            // An empty string with a 200-unit-wide placeholder modifier draws a rounded grey bar
            // in place of the vault name. The body text style keeps the bar's height equal to a
            // real text line.
            Text.j("", PlaceholderModifiers.placeholder(e0_2.u(companion, q3.h_2.k(200)), false, g_2.c(q3.h_2.k(5)), 0, null, null, 29, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 6, 0, 131068);
            // The weighted spacer (weight 1) fills the rest of the row, matching the trailing
            // space the real item gives to its badge.
            Spacer.a(y0_2.c(rowScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            restartComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        z3_2 scope = restartComposer.k();
        // The scope is null when nothing was read that could trigger recomposition. In that case
        // no restart lambda is registered.
        if (scope != null) {
            v1.m_2 finalModifier = currentModifier;
            scope.a((nextComposer, forcedFlags) -> VaultSelectionLoadingVaultItemRestart(finalModifier, changed, defaults, (androidx.compose.runtime.m_2) nextComposer, (Integer) forcedFlags));
        }
    }

    // Restart entry used when the scope is recomposed.
    private static final Unit VaultSelectionLoadingVaultItemRestart(v1.m_2 modifier, int changed, int defaults, androidx.compose.runtime.m_2 composer, int forcedFlags) {
        // OR-ing 1 into changed forces the restart to recompose instead of skipping. The original
        // defaults are passed on so that omitted parameters are resolved again.
        VaultSelectionBottomSheetLoadingVaultItem(modifier, composer, e3_2.a(changed | 1), defaults);
        return Unit.a;
    }
}
