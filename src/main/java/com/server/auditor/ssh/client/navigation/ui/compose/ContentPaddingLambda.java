/*
 * Supplies the body slot of a Scaffold. Given the inner padding, it emits a top-start box padded
 * by that inset. Inside the box is an AndroidFragment hosting ColorSchemeSettingsFragment, sized
 * by the caller's modifier. AndroidFragment passes the fragment to a remembered onUpdate function,
 * which registers a listener on it. Every change the fragment reports is sent to onResult and then
 * to onDismissRequest. Only the padding argument is compared when deciding whether to skip.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.fragments.editors.choisemanagers.TypefaceModel;

import kotlin.Unit;

import androidx.compose.ui.layout.MeasurePolicy;

import charset.ui.ColorSchemeSettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingValues;

final class ContentPaddingLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Caller's modifier, applied to the fragment; the Scaffold padding goes on the enclosing box
     * instead.
     */
    final Modifier modifier;
    /**
     * Receives the number, text and TypefaceModel from each reported change, always before
     * onDismissRequest runs.
     */
    final kotlin.jvm.functions.Function3 onResult;
    final kotlin.jvm.functions.Function0 onDismissRequest;

    ContentPaddingLambda(Modifier modifier, kotlin.jvm.functions.Function3 onResult, kotlin.jvm.functions.Function0 onDismissRequest) {
        this.modifier = modifier;
        this.onResult = onResult;
        this.onDismissRequest = onDismissRequest;
    }

    /**
     * Called from the remembered onUpdate lambda with the fragment that AndroidFragment supplies;
     * it returns Unit so it fits that Function1.
     */
    public static Unit configureFragment(kotlin.jvm.functions.Function3 onResult, kotlin.jvm.functions.Function0 onDismissRequest, ColorSchemeSettingsFragment fragment) {
        return invoke$lambda$4$lambda$3$lambda$2(onResult, onDismissRequest, fragment);
    }

    private static final Unit invoke$lambda$4$lambda$3$lambda$2(kotlin.jvm.functions.Function3 onResult, kotlin.jvm.functions.Function0 onDismissRequest, ColorSchemeSettingsFragment fragment) {
        // A null fragment throws here, before any listener is set.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The listener keeps the callbacks captured at this call, not those of any later
        // composition.
        fragment.setOnFontSettingsChangedListener((number, text, typefaceModel) -> deliverResult(onResult, onDismissRequest, number, text, typefaceModel));
        return Unit.INSTANCE;
    }

    // Passes the selection on, then closes the dialog
    private static final void deliverResult(kotlin.jvm.functions.Function3 onResult, kotlin.jvm.functions.Function0 onDismissRequest, Integer number, String text, TypefaceModel typefaceModel) {
        // If onResult throws, onDismissRequest is not reached.
        onResult.invoke(number, text, typefaceModel);
        onDismissRequest.invoke();
    }

    @Override
    public Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // Untyped Function3 entry: it casts the arguments and unboxes the flags, so a wrong
        // argument type throws ClassCastException.
        invoke((PaddingValues) paddingArg, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(PaddingValues innerPaddings, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // The caller left the padding's state uncertain, so it is compared here: 4 records it as
        // different and 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPaddings) ? 4 : 2;
        }
        // Skips only when the padding is flagged unchanged, nothing forces recomposition and the
        // composer allows skipping; the UI from the last pass is then kept.
        if ((changed & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(862071037, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.FontStyleDialog.<anonymous>.<anonymous> (FontStyleDialog.kt:129)");
        }
        // The Scaffold's inner padding goes on the box, so the fragment is laid out inside the
        // Scaffold's content area.
        Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, innerPaddings);
        Modifier modifier = this.modifier;
        kotlin.jvm.functions.Function3 onResult = this.onResult;
        kotlin.jvm.functions.Function0 onDismissRequest = this.onDismissRequest;
        // Top-start alignment, without propagating minimum constraints to the child.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 nodeFactory = node.getConstructor();
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A node is created only on first insertion; on recomposition the existing node is reused
        // and updated by the setters below.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The key hash is applied only when inserting or when it differs from the remembered
        // value, which avoids a redundant update on each pass.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(modifier, 0.0F, 1, null);
        float padding = 15;
        // The fragment fills the box, with 15 dp padding on start, end and bottom; top is left at
        // its default.
        Modifier fragmentModifier = bridges.FoundationLayoutBridges.padding$default(fillModifier, padding, 0.0F, padding, padding, 2, null);
        composer.startReplaceGroup(-1633490746);
        // Both callbacks are compared, so onUpdate is rebuilt when either changes; otherwise the
        // remembered instance is reused.
        boolean callbacksChanged = composer.changed(onResult) | composer.changed(onDismissRequest);
        Object cached = composer.rememberedValue();
        if (callbacksChanged || cached == Composer.Companion.getEmpty()) {
            cached = (kotlin.jvm.functions.Function1) fragment -> configureFragment(onResult, onDismissRequest, (ColorSchemeSettingsFragment) fragment);
            composer.updateRememberedValue(cached);
        }
        kotlin.jvm.functions.Function1 onUpdate = (kotlin.jvm.functions.Function1) cached;
        composer.endReplaceGroup();
        composer.startReplaceableGroup(1765406104);
        // Uses empty arguments and a remembered fragment state; onUpdate receives the hosted
        // fragment instance.
        androidx.fragment.compose.AndroidFragmentKt.AndroidFragment(ColorSchemeSettingsFragment.class, fragmentModifier, androidx.fragment.compose.FragmentStateKt.rememberFragmentState(composer, 0), Bundle.EMPTY, onUpdate, composer, 0, 0);
        composer.endReplaceableGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
