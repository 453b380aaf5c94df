/*
 * Keeps two composable lambdas as static singletons so each is created once and shared. One draws
 * the auto-mirrored back arrow labelled with the back_label string. The other composes
 * VaultsTopBarBackNavItem with a fixed single-vault selector state and a click handler that does
 * nothing. Each lambda is a Function2 whose invoke unpacks the Composer and the changed flags and
 * delegates to a typed render method.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.collections.CollectionsKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import vault.VaultListItem;
import vault.VaultsSelectorState;

public final class VaultsTopBarSingletons {
    public static final VaultsTopBarSingletons INSTANCE = new VaultsTopBarSingletons();
    /**
     * Wraps BackLabelLambda.instance under its own group key, so every use of this Function2
     * shares one composable lambda object.
     */
    private static Function2 backLabelIconLambda = ComposableLambdaKt.composableLambdaInstance(637516258,
            false,
            BackLabelLambda.instance);
    private static Function2 vaultLabelLambda = ComposableLambdaKt.composableLambdaInstance(
            -741752885, false, VaultLabelLambda.instance);

    public final Function2 getBackLabelIconLambda() {
        return backLabelIconLambda;
    }

    static final class BackLabelLambda implements Function2 {
        public static final BackLabelLambda instance = new BackLabelLambda();

        public final void renderBackIcon(Composer $composer, int $changed) {
            // Skips only when the caller reports the inputs as equal (low bits 2) and the composer
            // allows skipping.
            if ((($changed & 3) == 2 && $composer.getSkipping())) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            637516258,
                            $changed,
                            -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$VaultsTopBarBackNavItemKt.lambda$637516258.<anonymous> (VaultsTopBarBackNavItem.kt:78)"
                    );
                }
                // The arrow gets no modifier and the default tint; the resolved string becomes its
                // content description.
                bridges.Material3Bridges.Icon(
                        ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                        StringResources_androidKt.stringResource(
                                R.string.back_label,
                                $composer,
                                6
                        ),
                        null,
                        0L,
                        $composer,
                        0,
                        12
                );
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            int changed = ((Number) p2).intValue();
            this.renderBackIcon(composer, changed);
            return Unit.INSTANCE;
        }
    }

    static final class VaultLabelLambda implements Function2 {
        public static final VaultLabelLambda instance = new VaultLabelLambda();

        /**
         * Body of the remembered click handler; it returns Unit and has no effect.
         */
        private static final Unit noOp() {
            return Unit.INSTANCE;
        }

        public final void renderVaultLabel(Composer $composer, int $changed) {
            if (($changed & 3) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                            -741752885,
                            $changed,
                            -1,
                            "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$VaultsTopBarBackNavItemKt.lambda$-741752885.<anonymous> (VaultsTopBarBackNavItem.kt:90)"
                    );
                }

                // The selector state holding one VaultItem is rebuilt on every composition that
                // runs the body; only the click handler below is remembered.
                VaultsSelectorState selectorState = new VaultsSelectorState(true, CollectionsKt.listOf(
                        new VaultListItem.VaultItem(1L, "Vault", false, null, 8, null)));
                // The handler is stored once, when the slot is still empty, so later
                // recompositions pass the same Function0 and VaultsTopBarBackNavItem sees an
                // unchanged onClick.
                $composer.startReplaceGroup(1849434622);
                Object it$iv = $composer.rememberedValue();
                if ((it$iv == Composer.Companion.getEmpty())) {
                    it$iv = (Function0) () -> noOp();
                    $composer.updateRememberedValue(it$iv);
                }

                Function0 onClick = (Function0) it$iv;
                $composer.endReplaceGroup();
                VaultsTopBarBackNavItemKt.VaultsTopBarBackNavItem(false, selectorState, onClick, $composer, 384, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            this.renderVaultLabel((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
