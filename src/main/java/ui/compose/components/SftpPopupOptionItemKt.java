/*
 * Draws one tappable popup option row: a size-16 icon tinted with the theme icon color, a width-10
 * gap, and the text filling the rest. SftpPopupOptionItem turns the caller's flags into dirty
 * flags with per-argument change checks and skips when nothing changed. Otherwise it emits a Row
 * layout node by hand and adds the children. After the restart group closes, a lambda that reruns
 * the call with the same arguments is handed to the returned scope.
 */
package ui.compose.components;

import bridges.FoundationLayoutBridges;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class SftpPopupOptionItemKt {
    public static final void SftpPopupOptionItem(String text, ImageVector imageVector, Function0 onClick, Composer composer, int flags) {
        int dirty;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(imageVector, "imageVector");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer restartComposer = composer.startRestartGroup(-931048968);
        // Each argument contributes one pair of values for changed or same: text 4 or 2,
        // imageVector 32 or 16, onClick 256 or 128. Bits the caller already set are kept without a
        // check.
        if ((flags & 6) == 0) {
            dirty = (restartComposer.changed(text) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= restartComposer.changed(imageVector) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            // onClick is compared by instance, so a new lambda object counts as changed.
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the three "same" values, and the mask adds the low bit. The body is
        // skipped only when all three arguments are unchanged, the low bit is clear and the
        // composer can skip. Example: a new text gives 4 instead of 2, so the row redraws.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-931048968, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.SftpPopupOptionItem (SftpPopupOptionItem.kt:31)");
            }

            // Here clickable comes first, then full width, then 20/10 padding, so the padding lies
            // inside the tapped area.
            Modifier modifier = bridges.FoundationLayoutBridges.padding(FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.clickable$default(Modifier.Companion, false, null, null, null, onClick, 15, null), 0.0f, 1, null), 20, 10, 20, 10);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
            // The steps up to endNode lay out a Row with start arrangement and vertically centered
            // children.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Must be matched by endNode. A node is created only when inserting; otherwise the
            // existing node is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, rowMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is reapplied only on insert or when it differs from the remembered
            // value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, companion.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Modifier iconModifier = bridges.FoundationLayoutBridges.size(Modifier.Companion, 16);
            AppTheme appTheme = AppTheme.INSTANCE;
            long icon = appTheme.getColors(restartComposer, 6).getIcon();
            ImageVector imageVector2 = imageVector;
            String str = text;
            // Argument bits are moved into Icon's positions. imageVector's 32 shifted right by 3
            // becomes 4 for the first argument, and text's 4 shifted left by 3 becomes 32 for the
            // content description. 384 sets both bits of the third position.
            bridges.Material3Bridges.Icon(imageVector2, str, iconModifier, icon, restartComposer, (dirty << 3) & 112 | ((dirty >> 3) & 14 | 384), 0);
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 10), restartComposer, 6);
            TextStyle body = appTheme.getTypography(restartComposer, 6).getBody();
            long textColor = appTheme.getColors(restartComposer, 6).getText();
            // dirty & 14 keeps text's bits for the first argument, and 48 sets both bits of the
            // modifier position; the text gets a full-width modifier and the theme text color.
            bridges.Material3Bridges.Text(str, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, restartComposer, dirty & 14 | 48, 0, 131064);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when this call needs no restarting.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope((nextComposer, force) -> SftpPopupOptionItem$lambda$0(text, imageVector, onClick, flags, nextComposer, force));
        }
    }

    private static final Unit SftpPopupOptionItem$lambda$0(String text, ImageVector imageVector, Function0 onClick, int flags, Composer composer, int force) {
        // The rerun sets the low bit on the original flags and passes them through
        // updateChangedFlags.
        SftpPopupOptionItem(text, imageVector, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
