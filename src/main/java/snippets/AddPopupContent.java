/*
 * Builds the body of the add popup: a column with 10 dp between rows, holding two bottom-sheet
 * rows, one for a new snippet package and one for a new snippet. Each row's click runs the dismiss
 * callback first and then its own action. The three callbacks are captured at construction and
 * read on every composition. Each click lambda is cached in the composer's slots and rebuilt only
 * when the dismiss callback or that row's action changes. The class is called through Function2
 * with a composer and an integer of change flags.
 */
package snippets;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;

import ui.compose.components.BottomSheetItemKt;

import androidx.compose.ui.unit.DpKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class AddPopupContent implements Function2 {
   /**
    * These callbacks come from the popup and are stored as given; content compares them through
    * the composer to decide whether a cached click handler is stale.
    */
   final Function0 onDismissRequest;
   final Function0 onNewPackageClick;
   final Function0 onNewSnippetClick;

   AddPopupContent(Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick) {
      this.onDismissRequest = onDismissRequest;
      this.onNewPackageClick = onNewPackageClick;
      this.onNewSnippetClick = onNewSnippetClick;
   }

   /**
    * The order is fixed: dismiss runs before the action, so if dismiss throws, the package action
    * never runs.
    */
   private static final Unit content$dismissAndNewPackage(Function0 dismiss, Function0 action) {
      dismiss.invoke();
      action.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Uses the same dismiss-then-action order as the package helper, but backs the second row's
    * lambda.
    */
   private static final Unit content$dismissAndNewSnippet(Function0 dismiss, Function0 action) {
      dismiss.invoke();
      action.invoke();
      return Unit.INSTANCE;
   }

   /**
    * The low two bits of changed equal 2 only when the parent reports nothing changed and no rerun
    * is forced; only then, and only if the composer allows skipping, is the group skipped.
    * Example: changed = 2 with skipping on skips; changed = 3 composes.
    */
   public final void content(Composer composer, int changed) {
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282376667, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup.<anonymous>.<anonymous> (SnippetsAddPopup.kt:49)");
         }

         Arrangement.HorizontalOrVertical arrangement = bridges.FoundationLayoutBridges.spacedBy(Arrangement.INSTANCE, DpKt.getDp(10));
         Modifier modifier = Modifier.Companion;
         float padding = DpKt.getDp(10);
         // Mask 5 (first and third bits) leaves start and end padding at their defaults, so only
         // top and bottom get 10 dp; the height wraps the rows.
         modifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(modifier, null, false, 3, null), 0.0F, padding, 0.0F, DpKt.getDp(10), 5, null);
         Function0 dismiss = this.onDismissRequest;
         Function0 newPackage = this.onNewPackageClick;
         Function0 newSnippet = this.onNewSnippetClick;
         // The measure policy is built before the node exists because it is written into the node
         // right after creation or reuse.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), composer, 6);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         Function0 constructor = ComposeUiNode.Companion.getConstructor();
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // On first composition a new layout node is created; on recomposition the node already at
         // this position is reused, so the setters below update it instead of rebuilding it.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = composer;
         bridges.RuntimeBridges.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The composite key hash is written into the node only when inserting or when it differs
         // from the remembered value, so an unchanged position causes no node update.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), hash)) {
            updater.updateRememberedValue(hash);
            updater.apply(hash, setHash);
         }

         bridges.RuntimeBridges.set(updater, materialized, ComposeUiNode.Companion.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Painter icon = PainterResources_androidKt.painterResource(R.drawable.ic_snippet_package, composer, 6);
         String label = StringResources_androidKt.stringResource(R.string.new_snippet_package_menu_item, composer, 6);
         // The replace group brackets the cached click lambda so its slot keeps a stable position
         // across recompositions.
         composer.startReplaceGroup(-1633490746);
         boolean dismissChanged = composer.changed(dismiss);
         boolean actionChanged = composer.changed(newPackage);
         Object onClick = composer.rememberedValue();
         // A new lambda is built when either captured callback differs from the last composition
         // or when the slot is still empty on the first run; otherwise the same lambda instance is
         // passed again.
         if (dismissChanged || actionChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> content$dismissAndNewPackage(dismiss, newPackage);
            composer.updateRememberedValue(onClick);
         }

         composer.endReplaceGroup();
         // The null second argument and the trailing 2 leave BottomSheetItem's second parameter at
         // its default.
         BottomSheetItemKt.BottomSheetItem(icon, null, label, (Function0) onClick, composer, 0, 2);
         icon = PainterResources_androidKt.painterResource(R.drawable.ic_snippets_fam, composer, 6);
         label = StringResources_androidKt.stringResource(R.string.snippet_new, composer, 6);
         // This second group reuses the first group's key; the two are siblings in sequence, so
         // the composer tells their slots apart by position.
         composer.startReplaceGroup(-1633490746);
         dismissChanged = composer.changed(dismiss);
         actionChanged = composer.changed(newSnippet);
         onClick = composer.rememberedValue();
         if (dismissChanged || actionChanged || onClick == Composer.Companion.getEmpty()) {
            onClick = (Function0) () -> content$dismissAndNewSnippet(dismiss, newSnippet);
            composer.updateRememberedValue(onClick);
         }

         composer.endReplaceGroup();
         BottomSheetItemKt.BottomSheetItem(icon, null, label, (Function0) onClick, composer, 0, 2);
         // This closes the column node, so both rows must be emitted before this call.
         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      // Adapts the generic Function2 call by casting the composer and unboxing the flags; a second
      // argument that is not a Number throws ClassCastException.
      this.content((Composer) composerArg, ((Number) changedArg).intValue());
      return Unit.INSTANCE;
   }
}
