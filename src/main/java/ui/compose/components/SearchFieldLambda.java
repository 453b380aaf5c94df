/*
 * Composable content that shows SftpSearchField inside a white box of width 450, fed an empty
 * TextFieldValue and callbacks that do nothing. Content emits the box node, builds three callbacks
 * once, and on later passes reuses them from the composer's remembered slots. It then calls
 * SftpSearchField and closes the box. Typed text is dropped by the value-change callback, so each
 * composition hands the field an empty value again.
 */
package ui.compose.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;

final class SearchFieldLambda implements Function2 {
    /**
     * The one shared instance, wrapped by SftpSearchFieldSingletons.
     */
    public static final SearchFieldLambda Instance = new SearchFieldLambda();

    SearchFieldLambda() {
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Requires a non-null value and then ignores it, so edits never change the text shown.
     */
    private static final kotlin.Unit onQueryChangeIgnored(TextFieldValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The search and clear callbacks both return without any effect.
     */
    private static final kotlin.Unit onSearchNoOp() {
        return kotlin.Unit.INSTANCE;
    }

    private static final kotlin.Unit onClearNoOp() {
        return kotlin.Unit.INSTANCE;
    }

    public final void Content(androidx.compose.runtime.Composer $composer, int $changed) {
        // The body is skipped when the low two flag bits read 2 and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1504051688, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.ComposableSingletons$SftpSearchFieldKt.lambda$1504051688.<anonymous> (SftpSearchField.kt:321)");
        }
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // The box is white, fixed at width 450, and places its child from the top start.
        androidx.compose.ui.Modifier backgroundModifier = bridges.FoundationBridges.background$default(modifierCompanion, bridges.UiGraphicsBridges.getWhite(), null, 2, null);
        androidx.compose.ui.Modifier modifier$iv = bridges.FoundationLayoutBridges.width(backgroundModifier, 450);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy$iv = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int $changed$iv = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
        androidx.compose.runtime.CompositionLocalMap localMap$iv = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier composed$iv = androidx.compose.ui.ComposedModifierKt.materializeModifier($composer, modifier$iv);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory$iv$iv = uiNode.getConstructor();
        // Emitting a node needs an applier; without one, invalidApplier reports the error.
        if ($composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // The node is created on first composition and reused afterwards.
        if ($composer.getInserting()) {
            $composer.createNode(factory$iv$iv);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer $composer$iv$iv = $composer;
        Function2 setMeasurePolicy = uiNode.getSetMeasurePolicy();
        bridges.RuntimeBridges.set($composer$iv$iv, measurePolicy$iv, setMeasurePolicy);
        Function2 setLocalMap = uiNode.getSetResolvedCompositionLocals();
        bridges.RuntimeBridges.set($composer$iv$iv, localMap$iv, setLocalMap);
        Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is set only on insertion or when it differs from the remembered one.
        if ($composer$iv$iv.getInserting() || !Intrinsics.areEqual($composer$iv$iv.rememberedValue(), Integer.valueOf($changed$iv))) {
            $composer$iv$iv.updateRememberedValue(Integer.valueOf($changed$iv));
            $composer$iv$iv.apply(Integer.valueOf($changed$iv), setCompositeKeyHash);
        }
        Function2 setModifier = uiNode.getSetModifier();
        bridges.RuntimeBridges.set($composer$iv$iv, composed$iv, setModifier);
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        // Mask 6 defaults the selection and composition arguments, so the value is empty text with
        // its default selection.
        TextFieldValue state = bridges.UiTextInputBridges.TextFieldValue("", 0L, null, 6, null);
        // Padding of 10 is applied before fillMaxWidth, so the field fills the box width minus
        // that padding.
        androidx.compose.ui.Modifier fieldModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationLayoutBridges.padding(modifierCompanion, 10), 0.0f, 1, null);
        // Each callback has its own replace group. On first composition the slot holds
        // Composer.Empty, so the callback is created and stored; later passes get the same
        // instance back, which keeps the argument stable for SftpSearchField.
        $composer.startReplaceGroup(1849434622);
        Object cachedOnValueChange = $composer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        if (cachedOnValueChange == composerCompanion.getEmpty()) {
            cachedOnValueChange = new Function1() {
                public final Object invoke(Object value) {
                    return SearchFieldLambda.onQueryChangeIgnored((TextFieldValue) value);
                }
            };
            $composer.updateRememberedValue(cachedOnValueChange);
        }
        Function1 onValueChange = (Function1) cachedOnValueChange;
        $composer.endReplaceGroup();
        // Same remember pattern, for the search callback.
        $composer.startReplaceGroup(1849434622);
        Object cachedOnSearch = $composer.rememberedValue();
        if (cachedOnSearch == composerCompanion.getEmpty()) {
            cachedOnSearch = new kotlin.jvm.functions.Function0() {
                public final Object invoke() {
                    return SearchFieldLambda.onSearchNoOp();
                }
            };
            $composer.updateRememberedValue(cachedOnSearch);
        }
        kotlin.jvm.functions.Function0 onSearch = (kotlin.jvm.functions.Function0) cachedOnSearch;
        $composer.endReplaceGroup();
        // Same remember pattern, for the clear callback.
        $composer.startReplaceGroup(1849434622);
        Object cachedOnClear = $composer.rememberedValue();
        if (cachedOnClear == composerCompanion.getEmpty()) {
            cachedOnClear = new kotlin.jvm.functions.Function0() {
                public final Object invoke() {
                    return SearchFieldLambda.onClearNoOp();
                }
            };
            $composer.updateRememberedValue(cachedOnClear);
        }
        kotlin.jvm.functions.Function0 onClear = (kotlin.jvm.functions.Function0) cachedOnClear;
        $composer.endReplaceGroup();
        // The string "Search" and the three remembered callbacks go in with the empty value; the
        // trailing flag and default masks decide which of the other arguments keep their defaults.
        SftpSearchFieldKt.SftpSearchField(state, false, onValueChange, onSearch, onClear, fieldModifier, false, false, false, null, "Search", null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, $composer, 224646, 196614, 0, 33520578);
        // Closes the box node opened above.
        $composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
