package ui.compose.components;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import e3.i3_2;

import h2.d_2;

import p3.v_2;

import ru.p_2;

import su.t_2;

import theme.AppTheme;

import z.a1_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

/**
 * Popup menu row: an icon, a label that takes the remaining width, and an optional check icon at
 * the end.
 */
public abstract class SftpPopupOptionItemKt2 {
    /**
     * text, imageVector and onClick must be non-null; a null checkedIcon leaves out the trailing
     * icon.
     */
    public static final void SftpPopupOptionItemWithAdditional(final String text, final d_2 imageVector, final d_2 checkedIcon, final ru.a_2 onClick, androidx.compose.runtime.m_2 $composer, final int $changed) {
        int $dirty;
        androidx.compose.runtime.m_2 scopeComposer;
        t_2.f((Object) text, "text");
        t_2.f((Object) imageVector, "imageVector");
        t_2.f((Object) onClick, "onClick");
        androidx.compose.runtime.m_2 startedComposer = $composer.h(-2058617968);
        if (($changed & 6) == 0) {
            $dirty = $changed | (startedComposer.V(text) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= startedComposer.V(imageVector) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= startedComposer.V(checkedIcon) ? 256 : 128;
        }
        // onClick is compared by instance, unlike the other parameters; its bit group is 2048
        // (changed) or 1024 (same).
        if (($changed & 3072) == 0) {
            $dirty |= startedComposer.G(onClick) ? 2048 : 1024;
        }
        // Skip when none of the parameters changed since the last composition.
        if (($dirty & 1171) == 1170 && startedComposer.i()) {
            startedComposer.M();
            scopeComposer = startedComposer;
        } else {
            if (w_2.R()) {
                w_2.b0(-2058617968, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItemWithAdditional (SftpPopupOptionItemWithAdditional.kt:40)");
            }
            v1.m_2.a_2 modifierCompanion = v1.m_2.a_5;
            v1.m_2 baseModifier = modifierCompanion;
            v1.m_2 fillWidthModifier = e0_2.h(baseModifier, 0.0f, 1, null);
            // The whole row, padding included, is the click target, because the clickable modifier
            // sits before the padding.
            v1.m_2 clickablePopupItem = e_2.j(fillWidthModifier, false, null, null, null, onClick, 15, null);
            // Padding of 20 dp horizontally and 10 dp vertically lies inside the clickable area.
            v1.m_2 modifier = z_2.q(clickablePopupItem, q3.h_2.k(20), q3.h_2.k(10), q3.h_2.k(20), q3.h_2.k(10));
            v1.e_2.c_2 verticalAlignment = v1.e_2.a.i();
            s2.e0_2 rowMeasurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, startedComposer, 48);
            int $changed$iv = Long.hashCode(androidx.compose.runtime.h_2.b(startedComposer, 0));
            androidx.compose.runtime.i0_2 localMap$iv = startedComposer.s();
            v1.m_2 composed$iv = v1.k_2.e(startedComposer, modifier);
            c_2.a_2 uiNode = c_2.i;
            ru.a_2 factory$iv$iv = uiNode.a();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            startedComposer.J();
            if (startedComposer.e()) {
                startedComposer.q(factory$iv$iv);
            } else {
                startedComposer.t();
            }
            androidx.compose.runtime.m_2 $composer$iv$iv = androidx.compose.runtime.q5_2.b(startedComposer);
            p_2 setMeasurePolicy = uiNode.c();
            androidx.compose.runtime.q5_2.e($composer$iv$iv, rowMeasurePolicy, setMeasurePolicy);
            p_2 setLocalMap = uiNode.e();
            androidx.compose.runtime.q5_2.e($composer$iv$iv, localMap$iv, setLocalMap);
            p_2 setCompositeKeyHash = uiNode.b();
            if ($composer$iv$iv.e() || !t_2.b($composer$iv$iv.E(), Integer.valueOf($changed$iv))) {
                $composer$iv$iv.v(Integer.valueOf($changed$iv));
                $composer$iv$iv.u(Integer.valueOf($changed$iv), setCompositeKeyHash);
            }
            p_2 setModifier = uiNode.d();
            androidx.compose.runtime.q5_2.e($composer$iv$iv, composed$iv, setModifier);
            z0_2 rowScope = z0_2.a;
            v1.m_2 iconModifier = e0_2.p(modifierCompanion, q3.h_2.k(16));
            AppTheme appTheme = AppTheme.Instance;
            // The label doubles as the icon's content description; the flags combine the vector's
            // bits, the label's bits shifted into slot two, and a constant-modifier flag (384).
            b5_2.e(imageVector, text, iconModifier, appTheme.getColors(startedComposer, 6).getTextSecondary(), startedComposer, (($dirty >> 3) & 14) | 384 | (($dirty << 3) & 112), 0);
            a1_2.a(e0_2.u(modifierCompanion, q3.h_2.k(10)), startedComposer, 6);
            int overflow = v_2.a.b();
            // A weight of 1 lets the label take every bit of width left over, pushing the check
            // icon to the row's end.
            v1.m_2 textModifier = y0_2.c(rowScope, modifierCompanion, 1.0f, false, 2, null);
            i3_2 textStyle = appTheme.getTypography(startedComposer, 6).getBody();
            // Label is limited to one line, with the given overflow.
            we_2.j(text, textModifier, appTheme.getColors(startedComposer, 6).getTextPrimary(), null, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, textStyle, startedComposer, $dirty & 14, 24960, 110584);
            // The optional icon sits in its own group, so adding or removing it does not move the
            // slots that follow.
            startedComposer.W(1686402578);
            if (checkedIcon == null) {
                scopeComposer = startedComposer;
            } else {
                scopeComposer = startedComposer;
                b5_2.e(checkedIcon, "Checked", e0_2.p(modifierCompanion, q3.h_2.k(16)), appTheme.getColors(startedComposer, 6).getTextSecondary(), scopeComposer, (($dirty >> 6) & 14) | 432, 0);
            }
            // Closes the optional-icon group, then the row.
            scopeComposer.Q();
            scopeComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // Register how to recompose this call when its restart scope is invalidated.
        z3_2 endScope = scopeComposer.k();
        if (endScope != null) {
            endScope.a(new p_2() {
                public final Object invoke(Object restartComposer, Object force) {
                    return SftpPopupOptionItemKt2.SftpPopupOptionItemWithAdditionalRecompose(text, imageVector, checkedIcon, onClick, $changed, (androidx.compose.runtime.m_2) restartComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    private static final du.m0_2 SftpPopupOptionItemWithAdditionalRecompose(String text, d_2 imageVector, d_2 checkedIcon, ru.a_2 onClick, int $changed, androidx.compose.runtime.m_2 composer, int force) {
        // Bit 0 is forced on in $changed, so a restart always recomposes.
        SftpPopupOptionItemWithAdditional(text, imageVector, checkedIcon, onClick, composer, androidx.compose.runtime.e3_2.a($changed | 1));
        return du.m0_2.a;
    }
}
