/*
 * Renders a full-size box that centers either a no-results message or the port forwarding empty
 * screen, chosen from the given VaultAccessState. The composable first builds change flags for its
 * two parameters and skips its body when neither changed. Otherwise it emits a layout node, sets
 * the node's measure policy, locals, key hash and modifier, and then composes one of the two
 * screens inside it. At the end it registers updatePortForwardingEmptyScreen as a restart lambda,
 * so the runtime can re-run it with the same arguments.
 */
package portforwarding;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import ui.compose.components.DefaultEmptyScreenKt;
import ui.compose.components.NoResultsDefaultEmptyScreenKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.res.VectorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import vault.VaultAccessState;

public abstract class PortForwardingEmptyScreenKt {
    public static final void PortForwardingEmptyScreen(final VaultAccessState emptyScreenState, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty;
        boolean matched;
        Intrinsics.checkNotNullParameter(emptyScreenState, "emptyScreenState");
        Composer restartedComposer = composer.startRestartGroup(2132743226);
        // In defaults, bit 0 marks the state as omitted and bit 1 marks the modifier as omitted;
        // an omitted modifier becomes Modifier.Companion further down.
        int modifierDefault = defaults & 2;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                matched = restartedComposer.changed(emptyScreenState);
            } else {
                matched = restartedComposer.changedInstance(emptyScreenState);
            }
            dirty = (matched ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier's flags live in mask 48: 32 means changed and 16 means unchanged, while a
        // defaulted modifier is marked 48.
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartedComposer.changed(modifier) ? 32 : 16;
        }
        // Mask 19 gives 18 only when the lowest bit is clear and both parameters are flagged
        // unchanged. For example, dirty = 2|16 = 18 allows a skip, but a changed state gives 4|16
        // = 20, and 20 & 19 = 16 forces the body to run.
        if ((dirty & 19) == 18 && restartedComposer.getSkipping()) {
            restartedComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(2132743226, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.PortForwardingEmptyScreen (PortForwardingEmptyScreen.kt:25)");
            }
            Alignment contentAlignment = Alignment.Companion.getCenter();
            // The default mask 1 leaves the fraction argument unused, so the box fills all
            // available space.
            Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            Composer composer2 = restartedComposer;
            // The composite key hash identifies this position in the composition and is stored on
            // the node below.
            int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer2, fillModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 constructor = node.getConstructor();
            // A node can only be created or reused when the composer has an applier.
            if (restartedComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartedComposer.startReusableNode();
            // The first composition inserts a fresh node, while a recomposition reuses the
            // existing one.
            if (restartedComposer.getInserting()) {
                restartedComposer.createNode(constructor);
            } else {
                restartedComposer.useNode();
            }
            Composer updater = restartedComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setHashCode = node.getSetCompositeKeyHash();
            // The hash is reapplied only on insert or when it differs from the remembered value,
            // which avoids a redundant node update on each recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(hashCode))) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setHashCode);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // A search without results shows the no-results screen instead of the default one
            matched = false;
            // Only a Default state with a non-empty query picks the no-results branch. A query of
            // "ab" has length 2, so it matches, whereas an empty query or any other state type
            // falls through to the default screen.
            if (emptyScreenState instanceof VaultAccessState.Default) {
                VaultAccessState.Default vaultAccessDefault = (VaultAccessState.Default) emptyScreenState;
                if (vaultAccessDefault.getSearchQuery().length() <= 0) {
                    matched = false;
                } else {
                    matched = true;
                }
            }
            if (matched) {
                // Each branch uses its own replace-group key, so switching branches replaces the
                // slot content instead of matching it against the other screen.
                restartedComposer.startReplaceGroup(-1542935283);
                NoResultsDefaultEmptyScreenKt.NoResultsDefaultEmptyScreen(restartedComposer, 0);
                restartedComposer.endReplaceGroup();
            } else {
                restartedComposer.startReplaceGroup(-1542868726);
                DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_nav_port_forwarding, composer2, 54), StringResources_androidKt.stringResource(R.string.nes_port_forwarding_empty_title, composer2, 6), StringResources_androidKt.stringResource(R.string.nes_port_forwarding_empty_message, composer2, 6), restartedComposer, 0);
                restartedComposer.endReplaceGroup();
            }
            // This closes the node opened by startReusableNode; both screens are composed as its
            // children.
            restartedComposer.endNode();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        Modifier modifier3 = modifier;
        // A null result means no restart scope needs updating, so no lambda is registered.
        ScopeUpdateScope scopeUpdate = restartedComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Modifier finalModifier = modifier3;
            Function2 function2 = new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object flags) {
                    return PortForwardingEmptyScreenKt.updatePortForwardingEmptyScreen(emptyScreenState, finalModifier, changed, defaults, (Composer) composerArg, ((Integer) flags).intValue());
                }
            };

            scopeUpdate.updateScope(function2);
        }
    }

    /**
     * The restart entry reuses the captured arguments and defaults, ORs 1 into changed before
     * updating the flags, and returns Unit to satisfy Function2.
     */
    private static final Unit updatePortForwardingEmptyScreen(VaultAccessState vaultAccessState, Modifier mod, int changed, int defaults, Composer composer, int flags) {
        PortForwardingEmptyScreen(vaultAccessState, mod, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
