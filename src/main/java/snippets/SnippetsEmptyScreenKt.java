/*
 * Fills the available space with a centred box that shows the empty state of the snippets list,
 * chosen from a vault access state. A Default state with a non-blank search query shows the
 * no-results screen. Every other case shows the snippets icon with a title and a message, picked
 * by edit permission and by whether the list is inside a package. As elsewhere, change flags
 * decide whether to skip, and a restart reruns the function with the same arguments.
 */
package snippets;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.NoResultsDefaultEmptyScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import vault.VaultAccessState;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class SnippetsEmptyScreenKt {
   /**
    * The modifier is optional through bit 2 of defaults, and the body replaces an omitted modifier
    * with the plain Modifier companion.
    */
   public static final void snippetsEmptyScreen(VaultAccessState emptyScreenState, Modifier modifier, Composer parentComposer, int changed, int defaults) {
      Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
      Composer composer = parentComposer.startRestartGroup(1316987506);
      int dirty = changed;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         // Bit 8 of changed chooses identity comparison (changedInstance) over changed for the
         // state; the result then sets 4 for changed or 2 for same.
         boolean stateChanged;
         if ((changed & 8) == 0) {
            stateChanged = composer.changed(emptyScreenState);
         } else {
            stateChanged = composer.changedInstance(emptyScreenState);
         }

         dirty = changed;
         if (stateChanged) {
            dirty = changed | 4;
         } else {
            dirty = changed | 2;
         }
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= (composer.changed(modifier) ? 32 : 16);
      }

      // The mask 19 covers the 'same' bits of both slots (2 and 16) plus the force bit 1, so 18
      // means both arguments are unchanged and no rerun is forced.
      if ((dirty & 19) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if ((defaults & 2) != 0) {
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1316987506, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsEmptyScreen (SnippetsEmptyScreen.kt:27)");
         }

         Alignment alignment = Alignment.Companion.getCenter();
         // The box fills its parent with the default fraction (mask 1) and centres its single
         // child.
         Modifier boxModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null);
         MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
         int hash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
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
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         // Only Default carries query, permission and package data; any other state is treated as
         // no query, no edit rights and outside a package.
         boolean isDefault = emptyScreenState instanceof VaultAccessState.Default;
         int hasSearchQuery;
         // Example: a query of length 2 selects the no-results screen, while length 0 falls
         // through to the icon screen.
         if (isDefault && ((VaultAccessState.Default) emptyScreenState).getSearchQuery().length() > 0) {
            hasSearchQuery = 1;
         } else {
            hasSearchQuery = 0;
         }

         String title;
         if (hasSearchQuery != 0) {
            // The two branches use separate replace-group keys, so switching between query and no
            // query replaces the whole subtree.
            composer.startReplaceGroup(1465110101);
            NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(composer, 0);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1465201892);
            ImageVector icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_snippets, composer, 54);
            boolean hasEditPermissions;
            if (isDefault && ((VaultAccessState.Default) emptyScreenState).getHasEditPermissions()) {
               hasEditPermissions = true;
            } else {
               hasEditPermissions = false;
            }

            int insideGroup;
            if (isDefault && ((VaultAccessState.Default) emptyScreenState).isInsideGroup()) {
               insideGroup = 1;
            } else {
               insideGroup = 0;
            }

            int resId;
            // Edit rights plus being inside a package gives the in-package texts. Being inside a
            // package without edit rights selects the resources whose names say "viewer", and
            // outside a package the general empty texts are used.
            if (hasEditPermissions && insideGroup != 0) {
               resId = R.string.nes_snippets_in_package_empty_title;
            } else if (insideGroup != 0) {
               resId = R.string.nes_snippets_in_package_viewer_empty_title;
            } else {
               resId = R.string.nes_snippets_empty_title;
            }

            title = StringResources_androidKt.stringResource(resId, composer, 0);
            String message;
            // The message follows the same three-way choice as the title, so title and message
            // always come from the same case. Example: inside a package without edit rights gives
            // the viewer pair, and edit rights outside a package still give the general pair.
            if (hasEditPermissions && insideGroup != 0) {
               resId = R.string.nes_snippets_in_package_empty_message;
               message = StringResources_androidKt.stringResource(resId, composer, 0);
            } else {
               if (insideGroup != 0) {
                  resId = R.string.nes_snippets_in_package_viewer_empty_message;
               } else {
                  resId = R.string.nes_snippets_empty_message;
               }

               message = StringResources_androidKt.stringResource(resId, composer, 0);
            }

            DefaultEmptyScreenKt.DefaultEmptyScreen(icon, title, message, composer, 0);
            composer.endReplaceGroup();
         }

         composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The modifier may have been swapped for the default above; it is copied into a final
         // local for the restart lambda.
         Modifier finalModifier = modifier;
         scope.updateScope((nextComposer, nextChanged) -> recompose(emptyScreenState, finalModifier, changed, defaults, nextComposer, nextChanged));
      }

   }

   /**
    * Setting bit 0 of changed fails the 18 test, so a restart runs the body instead of skipping.
    */
   private static final Unit recompose(VaultAccessState emptyScreenState, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
      snippetsEmptyScreen(emptyScreenState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
