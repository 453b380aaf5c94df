package app.connections.ui;

import a1.b5_2;
import a1.ud_2;
import a1.we_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import c2.a3_2;
import c2.o0_2;
import c2.q1_2;
import c2.r1_2;

import com.valmenex.terminal.view.TerminalPreviewView;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import du.m0_2;

import e3.i3_2;

import g0.g_2;

import p3.v_2;

import palette.PaletteColors;

import ru.l_2;
import ru.p_2;

import su.t_2;

import t.b1_2;

import theme.AppTheme;
import theme.ThemedColors;

import v1.m_2;

import z.a1_2;
import z.q_2;
import z.v0_2;
import z.y0_2;
import z.z0_2;

public abstract class SelectableTerminalConnectionsListCellKt {

    public static final void SelectableTerminalConnectionsListCell(ConnectionStyle itemData, boolean isActive,
            boolean isConnected, l_2 onClickAction, l_2 onCloseClick, l_2 onSelectAction, m_2 modifier,
            Composer composer, int changed, int changedDefault) {
        // dirty packs three bits per parameter in parameter order: itemData uses mask 0xe,
        // isActive 0x70, isConnected 0x380, onClickAction 0x1c00, onCloseClick 0xe000,
        // onSelectAction 0x70000 and modifier 0x380000. Within each slot, 4 means changed and 2
        // means unchanged, so isActive changed is 4 << 3 = 32.
        int dirty = changed;
        t_2.f(itemData, "itemData");
        t_2.f(onClickAction, "onClickAction");
        t_2.f(onCloseClick, "onCloseClick");
        t_2.f(onSelectAction, "onSelectAction");
        Composer currentComposer = composer.h(226128059);
        // A set bit in changedDefault fills the slot with 6. That is neither 4 nor 2, so the later
        // "changed" tests at 140, 149 and 448 do not fire for this parameter.
        if ((changedDefault & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (currentComposer.V(itemData) ? 4 : 2);
        }
        if ((changedDefault & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            // Booleans and lambdas are compared here rather than trusting the caller. The result
            // is written as 4 or 2 into the parameter's own slot, shifted left by three bits per
            // parameter.
            dirty |= currentComposer.a(isActive) ? 32 : 16;
        }
        if ((changedDefault & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= currentComposer.a(isConnected) ? 256 : 128;
        }
        if ((changedDefault & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= currentComposer.G(onClickAction) ? 2048 : 1024;
        }
        if ((changedDefault & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= currentComposer.G(onCloseClick) ? 16384 : 8192;
        }
        if ((changedDefault & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= currentComposer.G(onSelectAction) ? 131072 : 65536;
        }
        // Bit 0x40 of changedDefault means the caller omitted modifier. The default is applied
        // only at 123, once the body actually runs.
        int modifierDefault = changedDefault & 0x40;
        m_2 cellModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            cellModifier = modifier;
        } else {
            cellModifier = modifier;
            if ((changed & 0x180000) == 0) {
                dirty |= currentComposer.V(modifier) ? 1048576 : 524288;
            }
        }
        // 0x92493 keeps the low two bits of every slot. 599186 is 0x92492, the value where every
        // slot reads "unchanged". Only then, and only if the composer allows skipping, is the
        // whole body skipped and the previous output kept.
        if ((dirty & 0x92493) == 599186 && currentComposer.i()) {
            currentComposer.M();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is substituted here and not in the skip branch.
                // recomposeCell passes the caller's modifier and changedDefault through, so the
                // default is re-derived on every run.
                cellModifier = m_2.a_5;
            }
            if (ComposerKt.R()) {
                ComposerKt.b0(226128059, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell (SelectableTerminalConnectionsListCell.kt:61)");
            }
            // The whole cell is clipped to 16 rounded corners. The row shape rounds only the
            // bottom two corners, so a terminal preview above it joins the row without a seam.
            float cornerRadius = 16;
            g0.f_2 cellShape = g_2.c(q3.h_2.k(cornerRadius));
            float zero = 0;
            float topStart = q3.h_2.k(zero);
            float topEnd = q3.h_2.k(zero);
            float bottomStart = q3.h_2.k(cornerRadius);
            g0.f_2 rowShape = g_2.d(topStart, topEnd, q3.h_2.k(cornerRadius), bottomStart);
            m_2 clippedModifier = z1.g_2.a(cellModifier, cellShape);
            currentComposer.W(-1633490746);
            int selectActionFlags = 0x70000 & dirty;
            int itemDataFlags = dirty & 0xe;
            // The long-press callback is rebuilt only when itemData (slot value 4) or
            // onSelectAction (131072) changed. Otherwise the remembered lambda is reused, so the
            // clickable modifier stays the same object across recompositions.
            int selectChanged = (itemDataFlags == 4 ? 1 : 0) | (selectActionFlags == 131072 ? 1 : 0);
            Object selectValue = currentComposer.E();
            if (selectChanged != 0 || selectValue == Composer.Companion.a()) {
                selectValue = (ru.a_2) () -> invokeSelectAction(onSelectAction, itemData);
                currentComposer.v(selectValue);
            }
            ru.a_2 onLongClick = (ru.a_2) selectValue;
            currentComposer.Q();
            currentComposer.W(-1224400529);
            // The tap callback reads five inputs: isConnected (256), isActive (32),
            // onSelectAction, itemData and onClickAction (2048). A change in any one of them
            // rebuilds it, because handleCellClick captures all five.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | (selectActionFlags == 131072 ? 1 : 0) | (itemDataFlags == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object clickValue = currentComposer.E();
            if (clickChanged != 0 || clickValue == Composer.Companion.a()) {
                ru.a_2 newClickCallback = () -> handleCellClick(isActive, isConnected, onSelectAction, itemData,
                        onClickAction);
                currentComposer.v(newClickCallback);
                clickValue = newClickCallback;
            }
            ru.a_2 onClick = (ru.a_2) clickValue;
            currentComposer.Q();
            // Long press always selects the item. A tap goes through handleCellClick, whose result
            // depends on isActive and isConnected.
            m_2 clickableModifier = ClickableKt.n(clippedModifier, false, null, null, null, onLongClick, null, false,
                    null, onClick, 239, null);
            z.e_2 arrangement = z.e_2.a;
            z.e_2.m_2 verticalArrangement = arrangement.h();
            v1.e_2.a_2 alignment = v1.e_2.a;
            // The cell is a vertical column holding the optional preview and then the row.
            s2.e0_2 columnPolicy = z.m_2.a(verticalArrangement, alignment.k(), currentComposer, 0);
            int columnKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap columnLocals = currentComposer.s();
            m_2 columnModifier = v1.k_2.e(currentComposer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            ru.a_2 columnFactory = node.a();
            // The node-creation sequence below requires an applier. Without one, the call on the
            // next line is made first.
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            // A node is created when inserting for the first time. Otherwise the existing node is
            // reused and its properties are updated below.
            currentComposer.J();
            if (currentComposer.e()) {
                currentComposer.q(columnFactory);
            } else {
                currentComposer.t();
            }
            Composer columnUpdater = Updater.b(currentComposer);
            Updater.e(columnUpdater, columnPolicy, node.c());
            Updater.e(columnUpdater, columnLocals, node.e());
            p_2 setColumnKeyHash = node.b();
            // The key hash is stored and pushed to the node only when inserting or when it differs
            // from the remembered value, which avoids a redundant node update.
            if (columnUpdater.e() || !t_2.b(columnUpdater.E(), columnKeyHash)) {
                columnUpdater.v(columnKeyHash);
                columnUpdater.u(columnKeyHash, setColumnKeyHash);
            }
            Updater.e(columnUpdater, columnModifier, node.d());
            q_2 columnScope = q_2.a;
            currentComposer.W(-1403730167);
            // Terminal sessions show a live preview above the row
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                // The preview background mixes the accent color over the item background, with the
                // same formula as rowColor at 234, so the preview and the row below it share one
                // color.
                m_2 previewBackground = BackgroundKt.d(m_2.a_5,
                        r1_2.g(q1_2.n(itemData.getAccentColor(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null),
                                itemData.getBackgroundColor()),
                        null, 2, null);
                // Padding is 15 on the left, top and right and 0 at the bottom, so the preview
                // sits directly on the row.
                float previewPadding = 15;
                float previewTop = q3.h_2.k(previewPadding);
                float previewBottom = q3.h_2.k(zero);
                m_2 paddedPreview = PaddingKt.q(previewBackground, q3.h_2.k(previewPadding), previewTop,
                        q3.h_2.k(previewPadding), previewBottom);
                // Only the preview's top corners are rounded, 6 each. Its bottom edge meets the
                // row's square top edge.
                float previewCorner = 6;
                float previewTopStart = q3.h_2.k(previewCorner);
                float previewTopEnd = q3.h_2.k(previewCorner);
                float previewBottomStart = q3.h_2.k(zero);
                m_2 previewModifier = z1.g_2.a(paddedPreview,
                        g_2.d(previewTopStart, previewTopEnd, q3.h_2.k(zero), previewBottomStart));
                // The view factory is remembered with no key, so one TerminalPreviewView is
                // created per position and then kept. Switching itemData does not recreate the
                // view; the update lambda rebinds it instead.
                currentComposer.W(1849434622);
                Object factoryValue = currentComposer.E();
                Composer.Companion composerCompanion = Composer.Companion;
                if (factoryValue == composerCompanion.a()) {
                    factoryValue = (l_2) viewContext -> createTerminalPreview((Context) viewContext);
                    currentComposer.v(factoryValue);
                }
                l_2 factory = (l_2) factoryValue;
                currentComposer.Q();
                currentComposer.W(5004770);
                // The update lambda is rebuilt only when itemData changed, so the preview is
                // rebound to the new session id.
                int updateChanged = itemDataFlags == 4 ? 1 : 0;
                Object updateValue = currentComposer.E();
                if (updateChanged != 0 || updateValue == composerCompanion.a()) {
                    updateValue = (l_2) previewView -> bindTerminalPreview(itemData,
                            (TerminalPreviewView) previewView);
                    currentComposer.v(updateValue);
                }
                l_2 update = (l_2) updateValue;
                currentComposer.Q();
                AndroidView_androidKt.a(factory, previewModifier, update, currentComposer, 6, 0);
            }
            currentComposer.Q();
            v1.e_2.c_2 centerVertically = alignment.i();
            m_2.a_2 modifierCompanion = m_2.a_5;
            currentComposer.W(-1403680866);
            // Terminal rows take their color from the item. Other connection types use the themed
            // primary or secondary cell background.
            long rowColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? r1_2.g(q1_2.n(itemData.getAccentColor(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null),
                            itemData.getBackgroundColor())
                    : ThemedColors.pick(PaletteColors.getCellBackgroundPrimary(),
                            PaletteColors.getCellBackgroundSecondary(), currentComposer, 54);
            currentComposer.Q();
            // The row fills the full width and uses the bottom-rounded rowShape, matching the cell
            // clip.
            m_2 rowBackground = SizeKt.h(BackgroundKt.c(modifierCompanion, rowColor, rowShape), 0.0F, 1, null);
            float rowPadding = 10;
            m_2 paddedRow = PaddingKt.n(rowBackground, q3.h_2.k(rowPadding));
            s2.e0_2 rowPolicy = v0_2.b(arrangement.g(), centerVertically, currentComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap rowLocals = currentComposer.s();
            m_2 rowModifier = v1.k_2.e(currentComposer, paddedRow);
            ru.a_2 rowFactory = node.a();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.J();
            if (currentComposer.e()) {
                currentComposer.q(rowFactory);
            } else {
                currentComposer.t();
            }
            Composer rowUpdater = Updater.b(currentComposer);
            Updater.e(rowUpdater, rowPolicy, node.c());
            Updater.e(rowUpdater, rowLocals, node.e());
            p_2 setRowKeyHash = node.b();
            if (rowUpdater.e() || !t_2.b(rowUpdater.E(), rowKeyHash)) {
                rowUpdater.v(rowKeyHash);
                rowUpdater.u(rowKeyHash, setRowKeyHash);
            }
            Updater.e(rowUpdater, rowModifier, node.d());
            z0_2 rowScope = z0_2.a;
            m_2 iconSize = SizeKt.p(modifierCompanion, q3.h_2.k(34));
            long surfaceColor = q1_2.b.f();
            ud_2.c(iconSize, g_2.c(q3.h_2.k(rowPadding)), surfaceColor, 0L, 0.0F, 0.0F, null,
                    q1.h_2.d(-626674330, true, new p_2() {
                        private static final m0_2 invokeClickAction(l_2 action, ConnectionStyle item) {
                            action.invoke(item.getTypedSessionId());
                            return m0_2.a;
                        }

                        public final void content(Composer iconComposer, int iconChanged) {
                            if ((iconChanged & 3) == 2 && iconComposer.i()) {
                                iconComposer.M();
                                return;
                            }
                            if (ComposerKt.R()) {
                                ComposerKt.b0(-626674330, iconChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectableTerminalConnectionsListCell.kt:147)");
                            }
                            m_2.a_2 companion = m_2.a_5;
                            Bitmap bitmap = null;
                            m_2 fillModifier = SizeKt.f(companion, 0.0F, 1, null);
                            iconComposer.W(-938603777);
                            // An active item shows the theme's selected background behind a check
                            // mark. An inactive one uses a tinted mix of accent over background.
                            long iconBackground = isActive
                                    ? AppTheme.INSTANCE.getColors(iconComposer, 6).getSelectedBackground()
                                    : r1_2.g(q1_2.n(itemData.getAccentColor(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                                            itemData.getBackgroundColor());
                            iconComposer.Q();
                            float iconCorner = 10;
                            m_2 iconBackgroundModifier = BackgroundKt.c(fillModifier, iconBackground,
                                    g_2.c(q3.h_2.k(iconCorner)));
                            iconComposer.W(-1633490746);
                            // Inside this lambda the outer dirty bits are not available, so
                            // onSelectAction and itemData are compared directly to decide whether
                            // the icon-click callback must be rebuilt.
                            boolean selectChanged = iconComposer.V(onSelectAction) | iconComposer.V(itemData);
                            l_2 selectAction = onSelectAction;
                            ConnectionStyle item = itemData;
                            Object callbackValue = iconComposer.E();
                            if (selectChanged || callbackValue == Composer.Companion.a()) {
                                // A click on the icon always selects, even when a tap on the rest
                                // of the cell would run onClickAction.
                                callbackValue = (ru.a_2) () -> invokeClickAction(selectAction, item);
                                iconComposer.v(callbackValue);
                            }
                            ru.a_2 onIconClick = (ru.a_2) callbackValue;
                            iconComposer.Q();
                            m_2 clickableIcon = ClickableKt.j(iconBackgroundModifier, false, null, null, null,
                                    onIconClick, 15, null);
                            v1.e_2 center = v1.e_2.a.e();
                            boolean active = isActive;
                            ConnectionStyle style = itemData;
                            s2.e0_2 boxPolicy = BoxKt.i(center, false);
                            int boxKeyHash = Long.hashCode(ComposablesKt.b(iconComposer, 0));
                            CompositionLocalMap boxLocals = iconComposer.s();
                            m_2 boxModifier = v1.k_2.e(iconComposer, clickableIcon);
                            ComposeUiNode.Companion boxNode = ComposeUiNode.Companion;
                            ru.a_2 boxFactory = boxNode.a();
                            if (iconComposer.j() == null) {
                                ComposablesKt.d();
                            }
                            iconComposer.J();
                            if (iconComposer.e()) {
                                iconComposer.q(boxFactory);
                            } else {
                                iconComposer.t();
                            }
                            Composer boxUpdater = Updater.b(iconComposer);
                            Updater.e(boxUpdater, boxPolicy, boxNode.c());
                            Updater.e(boxUpdater, boxLocals, boxNode.e());
                            p_2 setBoxKeyHash = boxNode.b();
                            if (boxUpdater.e() || !t_2.b(boxUpdater.E(), boxKeyHash)) {
                                boxUpdater.v(boxKeyHash);
                                boxUpdater.u(boxKeyHash, setBoxKeyHash);
                            }
                            Updater.e(boxUpdater, boxModifier, boxNode.d());
                            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                            // An active item replaces the connection icon with an 18-sized check
                            // icon.
                            if (active) {
                                iconComposer.W(1035429603);
                                h2.d_2 checkIcon = w0.c_2.a(u0.a_2.a.a());
                                long checkTint = q1_2.b.h();
                                b5_2.e(checkIcon, null, SizeKt.p(companion, q3.h_2.k(18)), checkTint, iconComposer,
                                        3504, 0);
                                iconComposer.Q();
                            } else {
                                iconComposer.W(1035787250);
                                Context context = (Context) iconComposer.n(AndroidCompositionLocals_androidKt.g());
                                int iconRes = style.getIcon().getResId();
                                iconComposer.W(5004770);
                                // The bitmap is remembered per resource id, so the drawable is
                                // decoded only when the id changes.
                                boolean iconResChanged = iconComposer.c(iconRes);
                                Object bitmapValue = iconComposer.E();
                                // The icon drawable is converted to a bitmap once per resource id
                                if (iconResChanged || bitmapValue == Composer.Companion.a()) {
                                    Drawable drawable = context.getDrawable(style.getIcon().getResId());
                                    // If the drawable is missing, null is remembered and no icon
                                    // is drawn, rather than retrying on every recomposition.
                                    if (drawable != null) {
                                        bitmap = e4.b_2.b(drawable, 0, 0, null, 7, null);
                                    }
                                    iconComposer.v(bitmap);
                                    bitmapValue = bitmap;
                                }
                                Bitmap cachedBitmap = (Bitmap) bitmapValue;
                                iconComposer.Q();
                                // A null cached bitmap leaves the icon box empty apart from its
                                // background.
                                if (cachedBitmap != null) {
                                    a3_2 image = o0_2.c(cachedBitmap);
                                    // The icon bitmap is tinted with the item's text color.
                                    ColorFilter tint = ColorFilter.Companion.b(ColorFilter.Companion,
                                            style.getTextColor(), 0, 2, null);
                                    s2.h_2 scale = s2.h_2.a.b();
                                    b1_2.g(image, null,
                                            SizeKt.p(PaddingKt.n(companion, q3.h_2.k(iconCorner)), q3.h_2.k(34)),
                                            null, scale, 0.0F, tint, 0, iconComposer, 25008, 168);
                                    m0_2 unit = m0_2.a;
                                }
                                iconComposer.Q();
                            }
                            iconComposer.x();
                            if (ComposerKt.R()) {
                                ComposerKt.a0();
                            }
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            content((Composer) composerArg, ((Number) changedArg).intValue());
                            return m0_2.a;
                        }
                    }, currentComposer, 54), currentComposer, 12583302, 120);
            // A fixed 10-wide gap separates the icon from the text column.
            a1_2.a(SizeKt.u(modifierCompanion, q3.h_2.k(rowPadding)), currentComposer, 6);
            s2.e0_2 textPolicy = z.m_2.a(arrangement.h(), alignment.k(), currentComposer, 0);
            int textKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
            CompositionLocalMap textLocals = currentComposer.s();
            m_2 textModifier = v1.k_2.e(currentComposer, modifierCompanion);
            ru.a_2 textFactory = node.a();
            if (currentComposer.j() == null) {
                ComposablesKt.d();
            }
            currentComposer.J();
            if (currentComposer.e()) {
                currentComposer.q(textFactory);
            } else {
                currentComposer.t();
            }
            Composer textUpdater = Updater.b(currentComposer);
            Updater.e(textUpdater, textPolicy, node.c());
            Updater.e(textUpdater, textLocals, node.e());
            p_2 setTextKeyHash = node.b();
            if (textUpdater.e() || !t_2.b(textUpdater.E(), textKeyHash)) {
                textUpdater.v(textKeyHash);
                textUpdater.u(textKeyHash, setTextKeyHash);
            }
            Updater.e(textUpdater, textModifier, node.d());
            String title = itemData.getTitle();
            AppTheme appTheme = AppTheme.INSTANCE;
            i3_2 titleStyle = appTheme.getTypography(currentComposer, 6).getTitleStyle();
            currentComposer.W(-1081166732);
            long titleColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? itemData.getTextColor()
                    : appTheme.getColors(currentComposer, 6).getTextPrimary();
            currentComposer.Q();
            v_2.a_2 overflow = v_2.a;
            // The title is limited to one line and uses the overflow mode from overflow.b() when
            // it is too long.
            we_2.j(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 1, 0,
                    null, titleStyle, currentComposer, 0, 24960, 110586);
            // The subtitle is the raw enum constant name of the connection type, not a localized
            // label.
            String connectionType = itemData.getTypedSessionId().getConnectionType().name();
            i3_2 subtitleStyle = appTheme.getTypography(currentComposer, 6).getSubtitleStyle();
            currentComposer.W(-1081149783);
            long subtitleColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? itemData.getTextColor()
                    : appTheme.getColors(currentComposer, 6).getTextSecondary();
            currentComposer.Q();
            we_2.j(connectionType, null, subtitleColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(),
                    false, 1, 0, null, subtitleStyle, currentComposer, 0, 24960, 110586);
            currentComposer.x();
            // This weighted spacer, weight 1, takes all remaining width and pushes the close
            // button to the row's end.
            a1_2.a(y0_2.c(rowScope, modifierCompanion, 1.0F, false, 2, null), currentComposer, 0);
            currentComposer.W(1526538124);
            // The close button is shown only for items that are not connected.
            if (!isConnected) {
                v1.e_2 closeAlignment = alignment.e();
                m_2 closeSize = SizeKt.p(modifierCompanion, q3.h_2.k(26));
                currentComposer.W(1526544924);
                long closeBackground = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                        ? r1_2.g(q1_2.n(itemData.getAccentColor(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                                itemData.getBackgroundColor())
                        : appTheme.getColors(currentComposer, 6).getCloseButtonBackground();
                currentComposer.Q();
                float closeCorner = 8;
                // The background and the clip use the same 8-cornered shape, so the clickable
                // ripple stays inside the rounded square.
                m_2 closeModifier = z1.g_2.a(
                        BackgroundKt.c(closeSize, closeBackground, g_2.c(q3.h_2.k(closeCorner))),
                        g_2.c(q3.h_2.k(closeCorner)));
                currentComposer.W(-1633490746);
                // The close callback is rebuilt when onCloseClick (slot value 16384) or itemData
                // changed.
                int closeChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | (itemDataFlags == 4 ? 1 : 0);
                Object closeValue = currentComposer.E();
                if (closeChanged != 0 || closeValue == Composer.Companion.a()) {
                    closeValue = (ru.a_2) () -> invokeCloseClick(onCloseClick, itemData);
                    currentComposer.v(closeValue);
                }
                ru.a_2 onClose = (ru.a_2) closeValue;
                currentComposer.Q();
                m_2 clickableClose = ClickableKt.j(closeModifier, false, null, null, null, onClose, 15, null);
                s2.e0_2 closePolicy = BoxKt.i(closeAlignment, false);
                int closeKeyHash = Long.hashCode(ComposablesKt.b(currentComposer, 0));
                CompositionLocalMap closeLocals = currentComposer.s();
                m_2 closeNodeModifier = v1.k_2.e(currentComposer, clickableClose);
                ru.a_2 closeFactory = node.a();
                if (currentComposer.j() == null) {
                    ComposablesKt.d();
                }
                currentComposer.J();
                if (currentComposer.e()) {
                    currentComposer.q(closeFactory);
                } else {
                    currentComposer.t();
                }
                Composer closeUpdater = Updater.b(currentComposer);
                Updater.e(closeUpdater, closePolicy, node.c());
                Updater.e(closeUpdater, closeLocals, node.e());
                p_2 setCloseKeyHash = node.b();
                if (closeUpdater.e() || !t_2.b(closeUpdater.E(), closeKeyHash)) {
                    closeUpdater.v(closeKeyHash);
                    closeUpdater.u(closeKeyHash, setCloseKeyHash);
                }
                Updater.e(closeUpdater, closeNodeModifier, node.d());
                BoxScopeInstance closeScope = BoxScopeInstance.INSTANCE;
                h2.d_2 closeIcon = w0.e_2.a(u0.a_2.a.a());
                currentComposer.W(-1018331666);
                long closeTint = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                        ? itemData.getAccentColor()
                        : appTheme.getColors(currentComposer, 6).getTextSecondary();
                currentComposer.Q();
                b5_2.e(closeIcon, null, SizeKt.p(modifierCompanion, q3.h_2.k(15)), closeTint, currentComposer, 432, 0);
                currentComposer.x();
                // A 5-wide gap keeps the close button off the row's end padding.
                a1_2.a(SizeKt.u(modifierCompanion, q3.h_2.k(5)), currentComposer, 6);
            }
            // These calls end, in reverse order, the close-button group, the row and the column
            // opened above. The order must match the openings.
            currentComposer.Q();
            currentComposer.x();
            currentComposer.x();
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        }
        // A restart scope exists only when the body may be re-run on its own. It is given the
        // original arguments so the cell can recompose without its parent.
        ScopeUpdateScope scope = currentComposer.k();
        if (scope != null) {
            m_2 finalModifier = cellModifier;
            scope.a((nextComposer, flags) -> recomposeCell(itemData, isActive, isConnected, onClickAction,
                    onCloseClick, onSelectAction, finalModifier, changed, changedDefault, (Composer) nextComposer,
                    (Integer) flags));
        }
    }

    /**
     * This always passes the session id, never the whole item, to the callback.
     */
    private static final m0_2 invokeSelectAction(l_2 onSelectAction, ConnectionStyle itemData) {
        onSelectAction.invoke(itemData.getTypedSessionId());
        return m0_2.a;
    }

    private static final m0_2 invokeCloseClick(l_2 onCloseClick, ConnectionStyle itemData) {
        onCloseClick.invoke(itemData.getTypedSessionId());
        return m0_2.a;
    }

    private static final TerminalPreviewView createTerminalPreview(Context it) {
        t_2.f(it, "it");
        return new TerminalPreviewView(it);
    }

    private static final m0_2 bindTerminalPreview(ConnectionStyle itemData, TerminalPreviewView terminalPreview) {
        t_2.f(terminalPreview, "terminalPreview");
        // Padding is reset on every bind so that a reused view gets no extra inset.
        terminalPreview.setPadding(0, 0, 0, 0);
        // The view is pointed at the current item's session before being marked attached and laid
        // out again.
        terminalPreview.setTerminalSessionId(itemData.getTypedSessionId().getSessionId());
        terminalPreview.setAttachedView(true);
        terminalPreview.requestLayout();
        return m0_2.a;
    }

    private static final m0_2 recomposeCell(ConnectionStyle itemData, boolean isActive, boolean isConnected,
            l_2 onClickAction, l_2 onCloseClick, l_2 onSelectAction, m_2 modifier, int changed, int changedDefault,
            Composer composer, int flags) {
        SelectableTerminalConnectionsListCell(itemData, isActive, isConnected, onClickAction, onCloseClick,
                onSelectAction, modifier, composer, RecomposeScopeImplKt.a(changed | 1), changedDefault);
        return m0_2.a;
    }

    // Items that are neither active nor connected run the click action; all others are selected
    private static final m0_2 handleCellClick(boolean isActive, boolean isConnected, l_2 onSelectAction,
            ConnectionStyle itemData, l_2 onClickAction) {
        if (!isActive && !isConnected) {
            onClickAction.invoke(itemData.getTypedSessionId());
        } else {
            onSelectAction.invoke(itemData.getTypedSessionId());
        }
        return m0_2.a;
    }
}
