/*
 * Supplies the content of the plus button's surface: a centered 20-size Add icon in the given
 * color, plus the connection variant popup while the button is selected. TabPlusButtonKt builds an
 * instance with the resolved content color, the selected flag and both popup callbacks, and passes
 * it to rememberComposableLambda. Compose then calls invoke, which unboxes the flags and runs
 * composeVariant. The popup callbacks reach ConnectionVariantsPopup through wrappers remembered in
 * the composition, and each wrapper is rebuilt only when its callback changes.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import com.server.auditor.ssh.client.navigation.ui.compose.ConnectionVariantsPopup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.material.icons.filled.AddKt;

/**
 * The fields are set once in the constructor and only read in composeVariant, which copies them
 * into locals before emitting the layout.
 */
final class TabPlusButtonContent implements Function2 {
   final long contentColor;
   final boolean selected;
   final Function1 onNewConnectionVariantSelected;
   final Function0 onDismissNewConnectionVariantsPopup;

   TabPlusButtonContent(long $contentColor, boolean $selected, Function1 $onNewConnectionVariantSelected, Function0 $onDismissNewConnectionVariantsPopup) {
      this.contentColor = $contentColor;
      this.selected = $selected;
      this.onNewConnectionVariantSelected = $onNewConnectionVariantSelected;
      this.onDismissNewConnectionVariantsPopup = $onDismissNewConnectionVariantsPopup;
   }

   /**
    * Forwards a chosen variant string to the caller. A null string fails the non-null check before
    * the callback runs.
    */
   private static final Unit selectVariant(Function1 $onNewConnectionVariantSelected, String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      $onNewConnectionVariantSelected.invoke(it);
      return Unit.INSTANCE;
   }

   /**
    * Forwards a popup dismissal to the caller's dismiss callback.
    */
   private static final Unit dismissPopup(Function0 $onDismissNewConnectionVariantsPopup) {
      $onDismissNewConnectionVariantsPopup.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Skips only when the low two change bits read 2 (no change, no force bit) and the composer
    * allows skipping.
    */
   public final void composeVariant(Composer $composer, int it) {
      if ((it & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1600271210, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabPlusButton.<anonymous>.<anonymous> (TabPlusButton.kt:58)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // Wrapping content in both directions makes the Box take the size of its content instead
         // of the surface's size.
         Modifier modifier = bridges.FoundationLayoutBridges.wrapContentWidth$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(companion, null, false, 3, null), null, false, 3, null);
         long contentColor = this.contentColor;
         boolean showPopup = this.selected;
         Function1 onVariantSelected = this.onNewConnectionVariantSelected;
         Function0 onDismissPopup = this.onDismissNewConnectionVariantsPopup;
         // Inlined Box layout node.
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         // The key hash and composition locals are read before the node starts, then written onto
         // it, in the same sequence as any inlined layout node.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer, modifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // startReusableNode is closed by the endNode at the end. The node is created on first
         // composition and reused afterwards.
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         // The Box's measure policy, locals, key hash and modifier are set before its children.
         // The key hash is written only on insertion or when it changed.
         Composer updater = bridges.RuntimeBridges.Updater_constructor($composer);
         bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         bridges.RuntimeBridges.set(updater, materialized, node.getSetModifier());
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // The icon has no content description and is fixed at 20; its tint is the content color
         // that TabPlusButtonKt computed.
         bridges.Material3Bridges.Icon(AddKt.getAdd(Icons.INSTANCE.getDefault()), null, bridges.FoundationLayoutBridges.size(companion, 20), contentColor, $composer, 432, 0);
         // This replace group lets the popup's slots appear and disappear as selected flips
         // without shifting the slots that follow.
         $composer.startReplaceGroup(1023754763);
         if (showPopup) {
            $composer.startReplaceGroup(5004770);
            // changed compares by equality, so the wrapper is rebuilt only when the caller passes
            // a different callback, and the popup keeps the same lambda across passes.
            boolean variantSelectedChanged = $composer.changed(onVariantSelected);
            Object remembered = $composer.rememberedValue();
            if (variantSelectedChanged || remembered == Composer.Companion.getEmpty()) {
               remembered = (Function1) variant -> selectVariant(onVariantSelected, (String) variant);
               $composer.updateRememberedValue(remembered);
            }

            Function1 rememberedOnVariantSelected = (Function1) remembered;
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(5004770);
            boolean dismissChanged = $composer.changed(onDismissPopup);
            Object rememberedDismiss = $composer.rememberedValue();
            if (dismissChanged || rememberedDismiss == Composer.Companion.getEmpty()) {
               rememberedDismiss = (Function0) () -> dismissPopup(onDismissPopup);
               $composer.updateRememberedValue(rememberedDismiss);
            }

            Function0 rememberedOnDismissPopup = (Function0) rememberedDismiss;
            $composer.endReplaceGroup();
            // The popup is composed on every pass where selected is true, and this code never
            // clears that flag itself. Choosing a variant sends its string to the caller;
            // dismissing calls the dismiss callback.
            ConnectionVariantsPopup.show(rememberedOnVariantSelected, rememberedOnDismissPopup, $composer, 0, 0);
         }

         $composer.endReplaceGroup();
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Generic entry used by Compose: casts the arguments and delegates to composeVariant.
      this.composeVariant((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }
}
