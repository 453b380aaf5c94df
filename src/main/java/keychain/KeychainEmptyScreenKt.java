/*
 * Renders the keychain's empty state as a centered box that fills whatever space the caller's
 * modifier allows. The vault access state alone picks the content: a Default state with a
 * non-empty search query shows the no-results screen, and every other state shows the default
 * empty screen with the keychain icon, title and message. The function follows the Compose restart
 * protocol: it records which arguments changed, skips its body when neither did, and registers
 * recomposeKeychainEmptyScreen so the runtime can rerun it with the same arguments.
 */
package keychain;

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

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.NoResultsDefaultEmptyScreenKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import vault.VaultAccessState;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class KeychainEmptyScreenKt {

    /**
     * The changed word packs three bits per parameter above bit 0, the force flag: the state uses
     * bits 1 to 3 and the modifier bits 4 to 6. In defaults, bit 0 marks the state and bit 1 the
     * modifier as omitted.
     */
    public static final void KeychainEmptyScreen(final VaultAccessState emptyScreenState, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        // A null state fails here with an exception before any group is opened.
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Composer restartComposer = composer.startRestartGroup(-1333457218);
        // Work out which parameters changed since the last composition.
        int stateDefault = defaults & 1;
        if (stateDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // When the caller left the state slot unknown, the composer decides: plain changed
            // when the value 8 is clear in changed, changedInstance when it is set; the answer
            // becomes 4 for changed or 2 for unchanged.
            dirty = (((changed & 8) == 0 ? restartComposer.changed(emptyScreenState) : restartComposer.changedInstance(emptyScreenState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // An omitted modifier is marked static (48 is 6 shifted into the second slot), which
            // the skip test below treats the same as unchanged.
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each slot, and 18 means both slots read unchanged
        // or static with no force flag. For example, a state marked 2 and a modifier marked 16
        // give 18, so the body is skipped when the composer allows it.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1333457218, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainEmptyScreen (KeychainEmptyScreen.kt:25)");
            }
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, bridges.FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null));
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is created from the factory; on later passes
            // the node already at this position is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insertion or when it differs from the
            // copy remembered at this slot.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Each branch sits in its own replace group with a distinct key, so switching screens
            // replaces the group's content instead of matching slots across branches. A Default
            // state whose query is empty falls into the else branch.
            if (emptyScreenState instanceof VaultAccessState.Default && ((VaultAccessState.Default) emptyScreenState).getSearchQuery().length() > 0) {
                restartComposer.startReplaceGroup(745107081);
                NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(restartComposer, 0);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(745172987);
                DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_keychain, restartComposer, 54), StringResources_androidKt.stringResource(R.string.nes_keychain_empty_title, restartComposer, 6), StringResources_androidKt.stringResource(R.string.nes_keychain_empty_message, restartComposer, 6), restartComposer, 0);
                restartComposer.endReplaceGroup();
            }
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Modifier modifier2 = modifier;
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            // The lambda captures the modifier as it stands after the default was applied,
            // together with the original changed and defaults words.
            scopeUpdate.updateScope((p, i6) -> recomposeKeychainEmptyScreen(emptyScreenState, modifier2, changed, defaults, p, i6));
        }
    }

    private static final Unit recomposeKeychainEmptyScreen(VaultAccessState vaultAccessState, Modifier modifier, int changed, int defaults, Composer composer, int changedOnRecompose) {
        // Setting bit 0 forces the rerun past the skip test, because (dirty & 19) can then never
        // equal 18.
        KeychainEmptyScreen(vaultAccessState, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
