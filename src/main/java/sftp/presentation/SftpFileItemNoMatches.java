/*
 * Draws a centred empty-result message: a full-width column holding a search-off icon, a 10 dp gap
 * and a localized no-matches text, all in the theme's on-surface colour. The function follows the
 * Compose restart-group steps. It skips its body when the caller reports no changes and the
 * composer can skip. It builds or reuses the column's layout node by hand. At the end it registers
 * itself so the runtime can call it again on its own.
 */
package sftp.presentation;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.R;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchOffKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class SftpFileItemNoMatches {

    public static final void NoMatchesFoundContent(Composer composer, int i10) {
        Composer startRestartGroup = composer.startRestartGroup(-1409777272);
        // With no parameters, the change flags are the only input; a zero value with a skipping
        // composer lets the whole body be skipped.
        if (i10 != 0 || !startRestartGroup.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1409777272, i10, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpFileItemNoMatchesFound (SftpFileItemNoMatchesFound.kt:29)");
            }
            Modifier fillMaxWidth$default = FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Items are stacked from the top and centred horizontally.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), centerHorizontally, startRestartGroup, 54);
            // The composite key hash identifies this position in the composition and is passed to
            // the node further down.
            int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(startRestartGroup, fillMaxWidth$default);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // Composing without an applier to build nodes is reported as an error before any node
            // work starts.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // A new node is created only while inserting; on later passes the existing node is
            // reused, and its settings are applied through the updater below.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer then = bridges.RuntimeBridges.Updater_constructor(startRestartGroup);
            RuntimeBridges.set(then, columnMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(then, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 compositeKeyHash = companion.getSetCompositeKeyHash();
            // The hash is applied only on first insertion or when it differs from the remembered
            // one, so the node is not reset on every pass.
            if (then.getInserting() || !Intrinsics.areEqual(then.rememberedValue(), Integer.valueOf(hash))) {
                then.updateRememberedValue(Integer.valueOf(hash));
                then.apply(Integer.valueOf(hash), compositeKeyHash);
            }
            // The modifier is set last, after the measure policy and composition locals.
            RuntimeBridges.set(then, materialize, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            ImageVector icon = SearchOffKt.getSearchOff(Icons.Filled.INSTANCE);
            AppTheme theme = AppTheme.INSTANCE;
            long iconColor = theme.getColors(startRestartGroup, 6).getOnSurface();
            // A null content description marks the 25 dp icon as decorative for accessibility
            // services.
            bridges.Material3Bridges.Icon(icon, null, FoundationLayoutBridges.size(Modifier.Companion, ((float) 25)), iconColor, startRestartGroup, 432, 0);
            SpacerKt.Spacer(FoundationLayoutBridges.height(Modifier.Companion, ((float) 10)), startRestartGroup, 6);
            // The message comes from a string resource, so unlike literal strings it follows the
            // device language.
            String text = StringResources_androidKt.stringResource(R.string.sftp_no_matches_found, startRestartGroup, 6);
            TextStyle bodyMedium = theme.getTypography(startRestartGroup, 6).getBodyMedium();
            bridges.Material3Bridges.Text(text, null, theme.getColors(startRestartGroup, 6).getOnSurface(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyMedium, startRestartGroup, 0, 0, 131066);
            // Closes the column node opened by startReusableNode; the two calls must stay paired.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when the runtime needs no restart for this group, in which
        // case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The stored lambda lets the runtime rerun just this function with the original flags
            // when the group is invalidated.
            endRestartGroup.updateScope((updatedComposer, changed) -> noMatchesFoundPreview$lambda$1(i10, updatedComposer, changed));
        }
    }

    private static final Unit noMatchesFoundPreview$lambda$1(int i10, Composer composer, int i11) {
        // Setting bit 0 of the flags makes the rerun redraw instead of skipping;
        // updateChangedFlags adjusts the remaining bits for the new pass.
        NoMatchesFoundContent(composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1));
        return Unit.INSTANCE;
    }
}
