/*
 * Renders a sample search field: a white box of width 450, aligned to the top start, holding a
 * full-width search field padded by 10 with the hint "Search hosts or groups". compose builds the
 * box layout node step by step, then remembers three callbacks so the same instances reach the
 * field on every recomposition. All three callbacks only return Unit, and the text value is
 * rebuilt empty on every pass.
 */
package ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;

final class SearchFieldComposable implements Function2 {
    public static final SearchFieldComposable INSTANCE = new SearchFieldComposable();

    /**
     * Change callback for the field: fails the Kotlin null check on a null value, and otherwise
     * discards the new value.
     */
    private static final kotlin.Unit compose$lambda$3$lambda$0(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.Unit.INSTANCE;
    }

    /**
     * First and second action callbacks for the field; both do nothing.
     */
    private static final kotlin.Unit compose$lambda$3$lambda$1() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit compose$lambda$3$lambda$2() {
        return kotlin.Unit.INSTANCE;
    }

    public final void compose(Composer composer, int changed) {
        // Skips the whole body when the caller reports no change and the composer may skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-838694300, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$TermiusSearchFieldKt.lambda$-838694300.<anonymous> (TermiusSearchField.kt:386)");
        }
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // White background first, then a fixed width of 450, applied to an empty Modifier chain.
        androidx.compose.ui.Modifier boxModifier = bridges.FoundationLayoutBridges.width(bridges.FoundationBridges.background$default(modifier, bridges.UiGraphicsBridges.getWhite(), null, 2, null), 450);
        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        // The composite key hash identifies this position in the composition; it is stored on the
        // node below and compared on later passes.
        int keyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = nodeCompanion.getConstructor();
        // A layout node needs an applier, so a missing one is reported through invalidApplier
        // before any node is touched.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Opens the box node: the first composition creates it from the node constructor, while
        // later passes reuse the existing node, and the property updates below run against
        // whichever node is current.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, locals, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the remembered hash differs; an
        // unchanged position skips the apply entirely.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
            updater.updateRememberedValue(keyHash);
            updater.apply(keyHash, setHash);
        }
        bridges.RuntimeBridges.set(updater, materialized, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // Empty text, with the remaining fields left at their defaults.
        TextFieldValue fieldValue = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
        // Padding of 10 first, then full width, so the field spans the box minus that inset.
        androidx.compose.ui.Modifier fieldModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding(modifier, 10), 0.0F, 1, null);
        // Each callback is cached in its own replace group: the first composition finds the Empty
        // marker, builds the lambda and stores it, and later passes read the stored one back, so
        // the field always receives the same instance.
        composer.startReplaceGroup(1849434622);
        Object rememberedValueChange = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        if (rememberedValueChange == composerCompanion.getEmpty()) {
            rememberedValueChange = new Function1() {
                @Override
                public final Object invoke(Object value) {
                    return SearchFieldComposable.compose$lambda$3$lambda$0((TextFieldValue) value);
                }
            };
            composer.updateRememberedValue(rememberedValueChange);
        }
        Function1 onValueChange = (Function1) rememberedValueChange;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedFirstCallback = composer.rememberedValue();
        if (rememberedFirstCallback == composerCompanion.getEmpty()) {
            rememberedFirstCallback = new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    return SearchFieldComposable.compose$lambda$3$lambda$1();
                }
            };
            composer.updateRememberedValue(rememberedFirstCallback);
        }
        kotlin.jvm.functions.Function0 firstCallback = (kotlin.jvm.functions.Function0) rememberedFirstCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object rememberedSecondCallback = composer.rememberedValue();
        if (rememberedSecondCallback == composerCompanion.getEmpty()) {
            rememberedSecondCallback = new kotlin.jvm.functions.Function0() {
                @Override
                public final Object invoke() {
                    return SearchFieldComposable.compose$lambda$3$lambda$2();
                }
            };
            composer.updateRememberedValue(rememberedSecondCallback);
        }
        kotlin.jvm.functions.Function0 secondCallback = (kotlin.jvm.functions.Function0) rememberedSecondCallback;
        composer.endReplaceGroup();
        // Calls the shared search field with the empty value, the three cached callbacks, the
        // padded full-width modifier and the hint text.
        TermiusSearchFieldKt.TermiusSearchField(fieldValue, false, onValueChange, firstCallback, secondCallback, fieldModifier, false, false, false, null, "Search hosts or groups", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer, 224646, 196614, 0, 33520578);
        // Closes the box node, so the search field is its only child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Generic entry point: unboxes the change flags into compose and returns Unit.
        compose((Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
