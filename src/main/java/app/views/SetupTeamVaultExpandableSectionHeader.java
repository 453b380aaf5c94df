package app.views;

import a1.b5_2;
import a1.we_2;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import app.helpers.ComposeExtensionsKt;

import c2.g1_2;
import c2.q1_2;

import com.server.auditor.ssh.client.R;

import du.NoWhenBranchMatchedException;
import du.Unit;

import e3.i3_2;

import eu.CollectionsKt;

import g0.g_2;

import h2.d_2;

import i3.c0_2;

import q3.h_2;

import r.e_2;
import r.l_2;

import rl.AppTheme;

import ru.Function0;
import ru.Function2;

import su.Intrinsics;

import t.b1_2;

import v1.m_2;

import x.k_2;

import z.a1_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

import app.ui.graphics.i_2;

public abstract class SetupTeamVaultExpandableSectionHeader {
    /**
     * Each parameter takes a group of bits in changed and defaults. The first six parameters take
     * 3 bits of changed each, starting at bit 1 (icon 0x6, text 0x30 and so on), and each has one
     * defaults bit. If the group's bits are zero, the value is compared now: the upper bit means
     * changed and the lower bit means same.
     */
    public static final void SetupTeamVaultExpandableSectionHeader(d_2 icon, final String text, boolean isEnabled, final boolean isExpanded, final int selectedItemsCount, final d3.a_2 checkmarkToggleableState, final int duration, final Function0 onHeaderClicked, final Function0 onCheckmarkClicked, m_2 modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.f(icon, "icon");
        Intrinsics.f(text, "text");
        Intrinsics.f(checkmarkToggleableState, "checkmarkToggleableState");
        Intrinsics.f(onHeaderClicked, "onHeaderClicked");
        Intrinsics.f(onCheckmarkClicked, "onCheckmarkClicked");
        Composer startedComposer = composer.h(-665226072);

        // When the defaults bit is set, the slot is marked 0b11 so its state is taken as known and
        // no comparison is made.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (startedComposer.V(icon) ? 4 : 2) | changed;
        }

        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= startedComposer.V(text) ? 32 : 16;
        }

        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= startedComposer.a(isEnabled) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= startedComposer.a(isExpanded) ? 2048 : 1024;
        }

        if ((defaults & 16) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= startedComposer.c(selectedItemsCount) ? 16384 : 8192;
        }

        if ((defaults & 32) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= startedComposer.c(checkmarkToggleableState.ordinal()) ? 131072 : 65536;
        }

        if ((defaults & 64) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= startedComposer.c(duration) ? 1048576 : 524288;
        }

        if ((defaults & 128) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= startedComposer.G(onHeaderClicked) ? 8388608 : 4194304;
        }

        if ((defaults & 256) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= startedComposer.G(onCheckmarkClicked) ? 67108864 : 33554432;
        }

        int modifierDefault = defaults & 512;
        m_2 currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30000000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 0x30000000) == 0) {
                dirty |= startedComposer.V(modifier) ? 536870912 : 268435456;
            }
        }

        // The mask takes the low bit of each slot. Skipping happens only when every slot reads
        // "same" (0b10 pattern) and the composer allows skipping. Defaults are resolved only on
        // the non-skipping path.
        if ((dirty & 306783379) == 306783378 && startedComposer.i()) {
            startedComposer.M();
        } else {
            if (enabledDefault != 0) {
                isEnabled = true;
            }
            if (modifierDefault != 0) {
                currentModifier = m_2.a_5;
            }
            if (w_2.R()) {
                w_2.b0(-665226072, dirty, -1, "com.server.auditor.ssh.client.views.SetupTeamVaultExpandableSectionHeader (SetupTeamVaultExpandableSectionHeader.kt:58)");
            }

            // Expanded gives 0 degrees and collapsed gives 180, so the expand-less arrow points
            // down when collapsed. The change is animated over the given duration.
            float targetValue = isExpanded ? 0.0f : 180.0f;
            l5_2 animateAsState = e_2.e(targetValue, l_2.l(duration, 0, null, 6, null), 0.0f, "arrowRotationDegree", null, startedComposer, 3072, 20);

            v1.e_2.c_2 verticalAlignment = v1.e_2.a.i();
            m_2 modifier2 = e0_2.h(e0_2.y(currentModifier, null, false, 3, null), 0.0f, 1, null);
            // The interaction source is remembered for each call site, so clicks keep a stable
            // source across recompositions.
            startedComposer.W(1849434622);
            Object rememberedValue = startedComposer.E();
            Composer.a_2 composerCompanion = Composer.a;

            if (rememberedValue == composerCompanion.a()) {
                rememberedValue = k_2.a();
                startedComposer.v(rememberedValue);
            }
            x.l_2 interactionSource = (x.l_2) rememberedValue;
            startedComposer.Q();
            // The whole row is clickable and is disabled together with isEnabled.
            m_2 modifier3 = androidx.compose.foundation.e_2.f(modifier2, interactionSource, null, isEnabled, null, null, onHeaderClicked, 24, null);
            m_2 modifier4 = z_2.o(modifier3, h_2.k(10), h_2.k(15));
            s2.e0_2 measurePolicy = v0_2.b(z.e_2.a.g(), verticalAlignment, startedComposer, 48);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.h_2.b(startedComposer, 0));
            i0_2 rememberedLocal = startedComposer.s();
            m_2 modifier5 = v1.k_2.e(startedComposer, modifier4);
            c_2.a_2 nodeFactory = c_2.i;
            Function0 constructor = nodeFactory.a();
            if (startedComposer.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            // Opens the Row layout node. A new node is created when inserting, otherwise the
            // existing one is reused. It is closed by x() further down.
            startedComposer.J();
            if (startedComposer.e()) {
                startedComposer.q(constructor);
            } else {
                startedComposer.t();
            }
            Composer bTreeUpdater = q5_2.b(startedComposer);
            q5_2.e(bTreeUpdater, measurePolicy, nodeFactory.c());
            q5_2.e(bTreeUpdater, rememberedLocal, nodeFactory.e());
            Function2 updateBlock = nodeFactory.b();
            // The composite key is written only on insert or when it changed, which avoids
            // redundant node updates.
            if (bTreeUpdater.e() || !Intrinsics.b(bTreeUpdater.E(), compositeKeyHash)) {
                bTreeUpdater.v(compositeKeyHash);
                bTreeUpdater.u(compositeKeyHash, updateBlock);
            }

            q5_2.e(bTreeUpdater, modifier5, nodeFactory.d());
            z0_2 rowScope = z0_2.a;
            androidx.compose.ui.graphics.d_2 tint = androidx.compose.ui.graphics.d_2.a_2.b(androidx.compose.ui.graphics.d_2.b, q1_2.b.h(), 0, 2, null);

            m_2 companionModifier = m_2.a_5;
            m_2 modifier6 = e0_2.p(companionModifier, h_2.k(25));
            g1_2 brush = g1_2.a_2.e(g1_2.b, CollectionsKt.q(new q1_2[]{q1_2.j(z2.a_2.a(R.color.palette_blue, startedComposer, 6)), q1_2.j(z2.a_2.a(R.color.palette_green, startedComposer, 6))}), 0L, 0L, 0, 14, null);

            m_2 modifier7 = z_2.n(androidx.compose.foundation.b_2.b(modifier6, brush, g_2.c(h_2.k(5)), 0.0f, 4, null), h_2.k(5));

            // dirty & 0xe passes the icon's changed bits on to the child.
            b1_2.d(icon, null, modifier7, null, null, 0.0f, tint, startedComposer, dirty & 0xe | 0x180030, 56);

            m_2 modifier8 = e0_2.u(companionModifier, h_2.k(10));
            a1_2.a(modifier8, startedComposer, 6);

            i3_2 headerTextStyle = AppTheme.INSTANCE.getTypography(startedComposer, 6).getHeaderStyle();
            // dirty >> 3 moves the text's slot (bits 4-6) down to the child's first slot.
            we_2.j(text, null, 0L, null, 0L, null, c0_2.b.a(), null, 0L, null, null, 0L, 0, false, 0, 0, null, headerTextStyle, startedComposer, dirty >> 3 & 0xe | 0x180000, 0, 131006);

            m_2 modifier9 = e0_2.u(companionModifier, h_2.k(10));
            a1_2.a(modifier9, startedComposer, 6);

            d_2 iconIsExpanded = i_2.b(d_2.k, R.drawable.ic_expand_less, startedComposer, 54);
            long colorResolver = ComposeExtensionsKt.colorAttribute(16842808, startedComposer, 6);
            b5_2.e(iconIsExpanded, null, z1.l_2.a(companionModifier, getArrowRotation(animateAsState)), colorResolver, startedComposer, 48, 0);
            // The weight 1 spacer pushes the count and checkbox to the end of the row.
            m_2 modifier10 = y0_2.c(rowScope, companionModifier, 1.0f, false, 2, null);
            a1_2.a(modifier10, startedComposer, 0);
            String text2 = String.valueOf(selectedItemsCount);
            long color = ComposeExtensionsKt.colorAttribute(16842808, startedComposer, 6);

            we_2.j(text2, companionModifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, startedComposer, 48, 0, 262136);

            m_2 modifier11 = e0_2.u(companionModifier, h_2.k(10));
            a1_2.a(modifier11, startedComposer, 6);

            // Shifting dirty by 15 moves the toggle-state slot (bits 16-18) to the child's first
            // slot.
            int checkboxChanged = (dirty >> 15) & 14;
            d_2 checkboxIcon = getCheckboxIconByState(checkmarkToggleableState, startedComposer, checkboxChanged);
            m_2 modifier12 = e0_2.p(companionModifier, h_2.k(16));

            startedComposer.W(1849434622);
            Object rememberedValue2 = startedComposer.E();
            if (rememberedValue2 == composerCompanion.a()) {
                rememberedValue2 = k_2.a();
                startedComposer.v(rememberedValue2);
            }
            x.l_2 interactionSource2 = (x.l_2) rememberedValue2;
            startedComposer.Q();
            // The checkbox has its own click handler and interaction source, separate from the
            // header click.
            b1_2.d(checkboxIcon, null, androidx.compose.foundation.e_2.f(modifier12, interactionSource2, null, isEnabled, null, null, onCheckmarkClicked, 24, null), null, null, 0.0f, null, startedComposer, 48, 120);
            startedComposer.x();
            if (w_2.R()) {
                w_2.a0();
            }
        }

        z3_2 scopeUpdateBlock = startedComposer.k();
        if (scopeUpdateBlock != null) {
            boolean isEnabled2 = isEnabled;
            m_2 lambdaModifier = currentModifier;
            // Restarts the function with the same arguments. changed|1 forces it to recompose, and
            // the original defaults mask is reapplied.
            scopeUpdateBlock.a((lambdaComposer, lambdaChanged) -> renderSectionHeader(icon, text, isEnabled2, isExpanded, selectedItemsCount, checkmarkToggleableState, duration, onHeaderClicked, onCheckmarkClicked, lambdaModifier, changed, defaults, (Composer) lambdaComposer, (Integer) lambdaChanged));
        }
    }

    private static final float getArrowRotation(l5_2 rotationState) {
        return ((Number) rotationState.getValue()).floatValue();
    }

    private static final Unit renderSectionHeader(d_2 icon, String text, boolean isEnabled, boolean isExpanded, int selectedItemsCount, d3.a_2 checkmarkToggleableState, int duration, Function0 onHeaderClicked, Function0 onCheckmarkClicked, m_2 modifier, int changed, int defaults, Composer composer, int updatedChanged) {
        SetupTeamVaultExpandableSectionHeader(icon, text, isEnabled, isExpanded, selectedItemsCount, checkmarkToggleableState, duration, onHeaderClicked, onCheckmarkClicked, modifier, composer, e3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Maps the toggle state to a checkbox drawable. An unknown state throws.
     */
    private static final d_2 getCheckboxIconByState(d3.a_2 state, Composer composer, int changed) {
        int drawableRes;
        composer.W(-1998025496);
        if (w_2.R()) {
            w_2.b0(-1998025496, changed, -1, "com.server.auditor.ssh.client.views.getCheckboxIconByState (SetupTeamVaultExpandableSectionHeader.kt:148)");
        }
        switch (state) {
            case On:
                drawableRes = R.drawable.ic_circle_checkbox_checked;
                break;
            case Indeterminate:
                drawableRes = R.drawable.ic_circle_checkbox_indeterminate;
                break;
            case Off:
                drawableRes = R.drawable.ic_circle_checkbox_unchecked;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        d_2 icon = i_2.b(d_2.k, drawableRes, composer, 6);
        if (w_2.R()) {
            w_2.a0();
        }
        composer.Q();
        return icon;
    }
}
