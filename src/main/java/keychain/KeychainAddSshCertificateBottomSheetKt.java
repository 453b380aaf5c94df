/*
 * Shows a modal bottom sheet with two items, paste and import an SSH certificate. Each item first
 * calls onDismissRequest and then its own action. keychainAddSshCertificateBottomSheet works out
 * which inputs changed, fills in defaults for omitted arguments, and then either skips or passes a
 * column of BottomSheetItem entries to ModalBottomSheet. When recomposition is needed,
 * endRestartGroup returns a scope, and recomposeBottomSheet calls the same method again with the
 * original arguments.
 */
package keychain;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.graphics.painter.Painter;

import ui.compose.components.BottomSheetItemKt;

public abstract class KeychainAddSshCertificateBottomSheetKt {
   /**
    * $default bits 1, 2, 4 and 8 mark onDismissRequest, sheetState, onPasteClick and onImportClick
    * as omitted. Each parameter gets a field in $changed/$dirty with masks 6, 48, 384 and 3072. In
    * each field the lower value means unchanged (2, 16, 128, 1024) and the higher value means
    * changed (4, 32, 256, 2048). Only onDismissRequest is checked for null.
    */
   public static final void keychainAddSshCertificateBottomSheet(Function0 onDismissRequest, SheetState sheetState, Function0 onPasteClick, Function0 onImportClick, Composer $composer, int $changed, int $default) {
      int $dirty = $changed;
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      $composer = $composer.startRestartGroup(-15157523);
      // Bit 1 of $default sets the full mask 6 for onDismissRequest. In practice this branch is
      // reached only when the caller leaves the field empty, since the later test for the value 2
      // then fails and forces a render.
      if ((1 & $default) != 0) {
         $dirty |= 6;
      } else if (($changed & 6) == 0) {
         $dirty |= $composer.changedInstance(onDismissRequest) ? 4 : 2;
      }

      if (($changed & 48) == 0) {
         // Because && short-circuits, an omitted sheetState is never compared and is recorded as
         // unchanged (16). It is replaced by a default further down.
         $dirty |= ($default & 2) == 0 && $composer.changed(sheetState) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer.changedInstance(onPasteClick) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changedInstance(onImportClick) ? 2048 : 1024;
      }

      // Skipping needs $dirty & 1171 to equal 1170, which means all four parameters are unchanged
      // and bit 1 is clear. Example: 2 | 16 | 128 | 1024 = 1170, so with a skipping composer the
      // body is skipped. If onDismissRequest changed (4), the result is 1168 and the sheet
      // renders.
      if (($dirty & 1171) != 1170 || !$composer.getSkipping()) {
         $composer.startDefaults();
         // Bit 1 is set only by the restart path through recomposeBottomSheet. If the composer
         // still holds valid defaults, they are kept rather than rebuilt.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 2) != 0) {
               // -113 is ~112, which clears the sheetState bits 16, 32 and 64 so the defaulted
               // value is not reported as an unchanged argument.
               $dirty &= -113;
            }
         } else {
            if (($default & 2) != 0) {
               // The omitted sheetState is replaced by a remembered Material 3 sheet state, so it
               // survives recomposition.
               sheetState = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, $composer, 6, 2);
               $dirty &= -113;
            }

            if (($default & 4) != 0) {
               // The no-op default is remembered inside its own replace group, so it is created
               // only on the first pass and the same object is reused afterwards. That keeps the
               // callback stable for the change checks inside the sheet.
               $composer.startReplaceGroup(1849434622);
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> defaultActionOne();
                  $composer.updateRememberedValue(remembered);
               }
               onPasteClick = (Function0) remembered;
               $composer.endReplaceGroup();
            }

            // This is the same pattern for onImportClick. It uses a separate group with the same
            // key, so the two remembered slots stay apart.
            if (($default & 8) != 0) {
               $composer.startReplaceGroup(1849434622);
               Object remembered = $composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                  remembered = (Function0) () -> defaultActionTwo();
                  $composer.updateRememberedValue(remembered);
               }
               onImportClick = (Function0) remembered;
               $composer.endReplaceGroup();
            }
         }

         // endDefaults must pair with startDefaults on both branches; code after this line only
         // reads the final parameter values.
         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-15157523, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshCertificateBottomSheet (KeychainAddSshCertificateBottomSheet.kt:29)");
         }

         // onPasteClick and onImportClick may be reassigned above, so they are not effectively
         // final. These copies are what the anonymous content class is allowed to capture.
         Function0 pasteClick = onPasteClick;
         Function0 importClick = onImportClick;
         // The flags pass onDismissRequest's field in place ($dirty & 14) and shift sheetState's
         // field three bits left into the callee's third slot ($dirty << 3 & 896). For example, an
         // unchanged sheetState 16 becomes 128. The content lambda is remembered under key
         // 1572601295 and marked as tracked (true).
         bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, null, sheetState, 0.0F, false, null,
            0L, 0L, 0.0F, 0L, null, null, null,
            (Function3) ComposableLambdaKt.rememberComposableLambda(1572601295, true, new Function3() {

               // Each sheet item closes the sheet first, then runs its own action.
               private static final Unit dismissThenPaste(Function0 $onDismissRequest, Function0 $onPasteClick) {
                  $onDismissRequest.invoke();
                  $onPasteClick.invoke();
                  return Unit.INSTANCE;
               }

               private static final Unit dismissThenImport(Function0 $onDismissRequest, Function0 $onImportClick) {
                  $onDismissRequest.invoke();
                  $onImportClick.invoke();
                  return Unit.INSTANCE;
               }

               // The body is skipped when ($changed & 17) equals 16 and the composer allows it.
               // Otherwise it emits one column node by hand and places the two sheet items in it,
               // in order: paste, then import.
               public final void content(ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
                  Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
                  if (($changed & 17) != 16 || !$composer.getSkipping()) {
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1572601295, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshCertificateBottomSheet.<anonymous> (KeychainAddSshCertificateBottomSheet.kt:34)");
                     }

                     Arrangement arrangement = Arrangement.INSTANCE;
                     // 10 serves as both the vertical gap between items and the column's bottom
                     // padding.
                     float spacing = 10;
                     Arrangement.Vertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                     // The column wraps its content height. Only the bottom padding is set
                     // explicitly, to the spacing value; the other three sides keep their
                     // defaults.
                     Modifier modifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0F, 0.0F, 0.0F, spacing, 7, null);
                     Function0 $onDismissRequest = onDismissRequest;
                     Function0 $onPasteClick = pasteClick;
                     Function0 $onImportClick = importClick;
                     MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), $composer, 6);
                     int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                     CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                     Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
                     ComposeUiNode.Companion node = ComposeUiNode.Companion;
                     Function0 constructor = node.getConstructor();
                     // A missing applier is reported through invalidApplier before any node is
                     // started.
                     if ($composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                     }

                     // startReusableNode must be balanced by endNode after the second item. On the
                     // first pass a node is created; on later passes the existing one is reused.
                     $composer.startReusableNode();
                     if ($composer.getInserting()) {
                        $composer.createNode(constructor);
                     } else {
                        $composer.useNode();
                     }

                     Composer updater = $composer;
                     bridges.RuntimeBridges.set(updater, columnMeasurePolicy, node.getSetMeasurePolicy());
                     bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
                     Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                     // The composite key hash is written only when a node is being inserted or the
                     // remembered hash differs. This avoids reapplying an unchanged value on every
                     // pass.
                     if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                     }

                     bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
                     ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                     Painter pasteIcon = PainterResources_androidKt.painterResource(R.drawable.ic_paste_key_from_clipboard, $composer, 6);
                     String pasteDescription = StringResources_androidKt.stringResource(R.string.pate_ssh_certificate, $composer, 6);
                     $composer.startReplaceGroup(-1633490746);
                     // Non-short-circuit | makes both changed calls run on every pass. The paste
                     // action is rebuilt when either callback changes and reused otherwise.
                     boolean pasteChanged = $composer.changed($onDismissRequest) | $composer.changed($onPasteClick);
                     Object pasteRemembered = $composer.rememberedValue();
                     if (pasteChanged || pasteRemembered == Composer.Companion.getEmpty()) {
                        pasteRemembered = (Function0) () -> dismissThenPaste($onDismissRequest, $onPasteClick);
                        $composer.updateRememberedValue(pasteRemembered);
                     }

                     Function0 pasteAction = (Function0) pasteRemembered;
                     $composer.endReplaceGroup();
                     // The paste item is emitted before the import item, so it appears first in
                     // the column.
                     BottomSheetItemKt.BottomSheetItem(pasteIcon, null, pasteDescription, pasteAction, $composer, 0, 2);
                     Painter importIcon = PainterResources_androidKt.painterResource(R.drawable.ic_import, $composer, 6);
                     String importDescription = StringResources_androidKt.stringResource(R.string.import_ssh_certificate, $composer, 6);
                     $composer.startReplaceGroup(-1633490746);
                     // The import action gets the same treatment: both changed calls always run,
                     // and the action is rebuilt only when onDismissRequest or onImportClick
                     // changes.
                     boolean importChanged = $composer.changed($onDismissRequest) | $composer.changed($onImportClick);
                     Object importRemembered = $composer.rememberedValue();
                     if (importChanged || importRemembered == Composer.Companion.getEmpty()) {
                        importRemembered = (Function0) () -> dismissThenImport($onDismissRequest, $onImportClick);
                        $composer.updateRememberedValue(importRemembered);
                     }

                     Function0 importAction = (Function0) importRemembered;
                     $composer.endReplaceGroup();
                     BottomSheetItemKt.BottomSheetItem(importIcon, null, importDescription, importAction, $composer, 0, 2);
                     $composer.endNode();
                     if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                     }
                  } else {
                     $composer.skipToGroupEnd();
                  }
               }

               @Override
               public Object invoke(Object scope, Object composer, Object changed) {
                  this.content((ColumnScope) scope, (Composer) composer, ((Number) changed).intValue());
                  return Unit.INSTANCE;
               }
            }, $composer, 54), $composer, $dirty & 14 | $dirty << 3 & 896, 3072, 8186);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when no restart scope is needed. In that case no recompose
      // callback is registered.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // These effectively final copies hold the values after defaulting, so a restart reuses
         // the same sheet state and callbacks.
         SheetState finalSheetState = sheetState;
         Function0 finalPasteClick = onPasteClick;
         Function0 finalImportClick = onImportClick;
         scope.updateScope((composer, changed) -> recomposeBottomSheet(onDismissRequest, finalSheetState, finalPasteClick, finalImportClick, $changed, $default, composer, changed));
      }

   }

   /**
    * The no-op used when onPasteClick is omitted.
    */
   private static final Unit defaultActionOne() {
      return Unit.INSTANCE;
   }

   /**
    * The no-op used when onImportClick is omitted.
    */
   private static final Unit defaultActionTwo() {
      return Unit.INSTANCE;
   }

   private static final Unit recomposeBottomSheet(Function0 onDismissRequest, SheetState sheetState, Function0 onPasteClick, Function0 onImportClick, int changed, int defaults, Composer composer, int force) {
      // The original $changed is passed with bit 1 set through updateChangedFlags, and the
      // original $default is passed unchanged. On a restart the method therefore reuses valid
      // defaults instead of rebuilding them.
      keychainAddSshCertificateBottomSheet(onDismissRequest, sheetState, onPasteClick, onImportClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
