package app.keyselector.components;

import material.Icon2;
import material.Text;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.e_2;
import androidx.compose.foundation.layout.e0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.node.c_2;

import graphics.OptionalText;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import text.TextStyle;

import shape.RoundedShape;
import shape.RoundedShapes;

import vector.ImageVector;

import style.TextAlignment;

import functions.Callback;
import functions.Function2;

import internal.Intrinsics;

import ui.LayoutModifiers;
import ui.Modifier;
import ui.Alignment;

import layout.Arrangements;
import layout.RowMeasurePolicies;
import layout.RowWeights;
import layout.Spacer;
import layout.ShortcutBuilderFactory;

import draw.ClipModifiers;
import measure.MeasurePolicy;
import res.VectorResources;
import theme.AppTheme;
import unit.Dps;

public abstract class KeySelectorActionsListItemKt {
    public static final void KeySelectorActionsListItem(Modifier modifier, final boolean selected, final ImageVector iconImage, final String title, int topCornerFactor, int bottomCornerFactor, boolean showProIcon, final Callback onClickAction, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(iconImage, "iconImage");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Composer group = composer.h(1771770067);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            // When the caller omits a parameter (its defaults bit set), its slot is marked both
            // same and changed (6). That way the value is not read from the composer; the default
            // is used instead.
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= group.V(modifier) ? 4 : 2;
        }
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.a(selected) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.V(iconImage) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.V(title) ? 2048 : 1024;
        }
        int topDefault = defaults & 16;
        if (topDefault != 0) {
            dirty |= 24576;
        } else {
            if ((changed & 24576) == 0) {
                dirty |= group.c(topCornerFactor) ? 16384 : 8192;
            }
        }
        int bottomDefault = defaults & 32;
        if (bottomDefault != 0) {
            dirty |= 196608;
        } else {
            if ((changed & 196608) == 0) {
                dirty |= group.c(bottomCornerFactor) ? 131072 : 65536;
            }
        }
        int proDefault = defaults & 64;
        if (proDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= group.a(showProIcon) ? 1048576 : 524288;
        }
        int clickDefault = defaults & 128;
        if (clickDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 12582912) == 0) {
            dirty |= group.G(onClickAction) ? 8388608 : 4194304;
        }
        // Nothing changed since the last composition: skip the body
        if ((4793491 & dirty) == 4793490 && group.i()) {
            group.M();
        } else {
            Modifier itemModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
            // An omitted corner factor becomes 1, which gives a radius of 5 dp. A factor of 0
            // gives square corners on that edge. A factor of 2 gives 10 dp.
            int topFactor = topDefault != 0 ? 1 : topCornerFactor;
            int bottomFactor = bottomDefault != 0 ? 1 : bottomCornerFactor;
            boolean showPro = proDefault != 0 ? false : showProIcon;
            if (w_2.R()) {
                w_2.b0(1771770067, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorActionsListItem (KeySelectorActionsListItem.kt:43)");
            }
            float corner = 5;
            // Top corners scale with topFactor, bottom corners with bottomFactor
            RoundedShape shape = RoundedShapes.of(Dps.of(Dps.of(corner) * topFactor), Dps.of(Dps.of(corner) * topFactor), Dps.of(Dps.of(corner) * bottomFactor), Dps.of(Dps.of(corner) * bottomFactor));
            Modifier.Companion companion = Modifier.Companion;
            long background;
            if (selected) {
                group.W(1949597948);
                background = AppTheme.INSTANCE.colors(group, 6).getSelectedBackground();
                group.Q();
            } else {
                group.W(1949686391);
                background = AppTheme.INSTANCE.colors(group, 6).getBackground();
                group.Q();
            }
            // The background is drawn with the same shape used for the clip. This keeps the fill
            // and the click ripple inside the rounded corners.
            Modifier clipped = ClipModifiers.clip(b_2.c(companion, background, shape), shape);
            Modifier sized = e0_2.i(e0_2.h(clipped, 0.0F, 1, null), Dps.of(60));
            group.W(5004770);
            // The remembered click lambda is rebuilt only when onClickAction is reported as
            // changed. It is also built on first composition, when the slot holds the empty
            // sentinel. Otherwise the cached lambda is reused so the clickable modifier stays
            // stable.
            boolean changedClick = ((dirty & 29360128) == 8388608);
            Object remembered = group.E();
            if (changedClick || remembered == Composer.a.a()) {
                remembered = new Callback() {
                    @Override
                    public final Object invoke() {
                        return KeySelectorActionsListItemKt.invokeOnClick(onClickAction);
                    }
                };
                group.v(remembered);
            }
            Callback clickAction = (Callback) remembered;
            group.Q();
            Modifier clickable = e_2.j(sized, false, null, null, null, clickAction, 15, null);
            Modifier padded = androidx.compose.foundation.layout.z_2.p(clickable, Dps.of(16), 0.0F, 2, null);
            Alignment.Vertical verticalAlignment = Alignment.Companion.i();
            MeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangements.INSTANCE.horizontal(), verticalAlignment, group, 48);
            int hashCode = Long.hashCode(androidx.compose.runtime.h_2.b(group, 0));
            i0_2 localMap = group.s();
            Modifier materialized = LayoutModifiers.materialize(group, padded);
            c_2.a_2 nodeFactory = c_2.i;
            Callback constructor = nodeFactory.a();
            // Emitting a layout node requires an applier. Without one, the runtime error call runs
            // before the node is created.
            if (group.j() == null) {
                androidx.compose.runtime.h_2.d();
            }
            group.J();
            // While inserting, a new Row node is created with the factory. On recomposition the
            // existing node is reused instead.
            if (group.e()) {
                group.q(constructor);
            } else {
                group.t();
            }
            Composer updater = q5_2.b(group);
            q5_2.e(updater, measurePolicy, nodeFactory.c());
            q5_2.e(updater, localMap, nodeFactory.e());
            Function2 setKeyHash = nodeFactory.b();
            // The key hash is written only on insert or when it differs from the stored value.
            // This avoids redundant updates to the node.
            if (updater.e() || !Intrinsics.areEqual(updater.E(), hashCode)) {
                updater.v(hashCode);
                updater.u(hashCode, setKeyHash);
            }
            q5_2.e(updater, materialized, nodeFactory.d());
            ShortcutBuilderFactory shortcutBuilderFactory = ShortcutBuilderFactory.INSTANCE;
            // Bits 6–8 of dirty hold the iconImage slot. Shifting by 6 and masking with 14
            // forwards that slot's same/changed state to the icon's first parameter. The added 48
            // marks the null content description as static.
            Icon2.icon(iconImage, null, e0_2.i(e0_2.u(itemModifier, Dps.of(16)), Dps.of(16)), AppTheme.INSTANCE.colors(group, 6).getIconTint(), group, ((dirty >> 6) & 14) | 48, 0);
            Spacer.place(e0_2.u(companion, Dps.of(10)), group, 6);
            TextStyle textStyle = AppTheme.INSTANCE.typography(group, 6).getBody();
            // Bits 9–11 hold the title slot. Shifting by 9 forwards its state to Text's first
            // parameter.
            Text.text(title, null, AppTheme.INSTANCE.colors(group, 6).getTextColor(), null, 0L, null, null, null, 0L, null, TextAlignment.box(TextAlignment.Companion.getDefault()), 0L, 0, false, 0, 0, null, textStyle, group, (dirty >> 9) & 14, 0, 130042);
            // This weighted spacer takes all remaining width. It pushes the optional pro icon to
            // the trailing edge.
            Spacer.place(RowWeights.weight(shortcutBuilderFactory, companion, 1.0f, false, 2, null), group, 0);
            // The pro icon sits in its own replaceable group. Toggling showPro then adds or
            // removes only that icon without shifting the slots around it.
            group.W(1902332272);
            if (showPro) {
                Icon2.icon(VectorResources.load(ImageVector.Companion, R.drawable.upgrade_pro_icon, group, 54), null, e0_2.p(itemModifier, Dps.of(14)), OptionalText.Companion.getDefault(), group, 3120, 0);
            }
            group.Q();
            group.x();
            if (w_2.R()) {
                w_2.a0();
            }
            // The resolved defaults are written back into the parameters. This lets the restart
            // lambda below capture the effective values rather than the caller's raw ones.
            topCornerFactor = topFactor;
            bottomCornerFactor = bottomFactor;
            showProIcon = showPro;
            modifier = itemModifier;
        }
        // Lets the runtime recompose this item with the same arguments
        z3_2 scope = group.k();
        if (scope != null) {
            final Modifier finalModifier = modifier;
            final int finalTop = topCornerFactor;
            final int finalBottom = bottomCornerFactor;
            final boolean finalShowPro = showProIcon;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    // Recomposition reuses the original changed and defaults masks. Omitted
                    // parameters therefore stay defaulted on restart.
                    return KeySelectorActionsListItemKt.keySelectorActionsListItemUpdate(finalModifier, selected, iconImage, title, finalTop, finalBottom, finalShowPro, onClickAction, changed, defaults, (Composer) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    private static final Unit invokeOnClick(Callback onClickAction) {
        onClickAction.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit keySelectorActionsListItemUpdate(Modifier modifier, boolean selected, ImageVector iconImage, String title, int topCornerFactor, int bottomCornerFactor, boolean showProIcon, Callback onClickAction, int changed, int defaults, Composer composer, int force) {
        // Setting bit 0 of changed forces this restarted call to run the body instead of skipping
        // it.
        KeySelectorActionsListItem(modifier, selected, iconImage, title, topCornerFactor, bottomCornerFactor, showProIcon, onClickAction, composer, e3_2.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
