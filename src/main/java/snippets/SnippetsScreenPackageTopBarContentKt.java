/*
 * Renders the top-bar title for an open snippet package. It is a centred row holding a 20 dp
 * package icon between 10 dp spacers, followed by the package name on one line, cut with an
 * ellipsis and trailed by a 5 dp spacer. Only currentPackageName drives recomposition; it is
 * compared with changed. When the parent reports it unchanged and skipping is allowed, the row is
 * not rebuilt, and a restart lambda reruns the function with the same name.
 */
package snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.unit.DpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.PainterResources_androidKt;



import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public abstract class SnippetsScreenPackageTopBarContentKt {
   public static final void snippetsScreenPackageTopBarContent(String currentPackageName, Composer parentComposer, int changed) {
      Intrinsics.checkNotNullParameter(currentPackageName, "currentPackageName");
      Composer composer = parentComposer.startRestartGroup(765235430);
      int dirty;
      // When the caller left the name's slot (bits 1 and 2) unset, the composer compares the name
      // and sets 4 for changed or 2 for same.
      if ((changed & 6) == 0) {
         if (composer.changed(currentPackageName)) {
            dirty = 4;
         } else {
            dirty = 2;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      // Example: changed = 0 with an equal name gives dirty = 2, which skips; bit 0 set by a
      // restart gives 3, which composes.
      if ((dirty & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(765235430, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsScreenPackageTopBarContent (SnippetsScreenPackageTopBarContent.kt:26)");
         }

         Arrangement.HorizontalOrVertical arrangement = Arrangement.INSTANCE.getCenter();
         Alignment.Companion alignments = Alignment.Companion;
         Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
         Modifier modifierCompanion = Modifier.Companion;
         // The row wraps its width around its content and centres horizontally in the parent; mask
         // 2 keeps the unbounded flag at its default.
         Modifier rowModifier = bridges.FoundationLayoutBridges.wrapContentWidth$default(modifierCompanion, alignments.getCenterHorizontally(), false, 2, null);
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = composer;
         bridges.RuntimeBridges.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash)) {
            updater.updateRememberedValue(hash);
            updater.apply(hash, setHash);
         }

         bridges.RuntimeBridges.set(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, DpKt.getDp(10)), composer, 6);
         // The null content description gives accessibility services no label for this icon.
         bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_snippet_package, composer, 6), null, bridges.FoundationLayoutBridges.size(modifierCompanion, DpKt.getDp(20)), 0L, composer, 432, 8);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, DpKt.getDp(10)), composer, 6);
         // dirty & 14 forwards the name's change bits into Text's first slot, so Text gets the
         // same changed or same verdict; overflow uses an ellipsis and maxLines is 1.
         bridges.Material3Bridges.Text(currentPackageName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, AppTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, dirty & 14, 24960, 110590);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, DpKt.getDp(5)), composer, 6);
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((nextComposer, nextChanged) -> recompose(currentPackageName, changed, nextComposer, nextChanged));
      }

   }

   /**
    * OR-ing 1 sets the force bit, so (dirty & 3) becomes 3 rather than 2 and the restart composes
    * the body.
    */
   private static final Unit recompose(String currentPackageName, int changed, Composer composer, int scopeChanged) {
      snippetsScreenPackageTopBarContent(currentPackageName, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
      return Unit.INSTANCE;
   }
}
