/*
 * Lays out a full-size tag list on the theme's background colour, using a fixed list of three
 * tags. The render method emits a Box layout node directly. It computes the modifier, measure
 * policy, composite key hash and composition locals, creates or reuses the node, and applies those
 * values through the ComposeUiNode setters. It then calls TagSelectScreenKt.TagList with the tags
 * and three remembered callbacks before closing the node. Each callback takes a tag id and returns
 * Unit.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.foundation.BackgroundKt;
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

import kotlin.collections.CollectionsKt;

import java.util.List;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

final class TagListLambda implements Function2 {
    public static final TagListLambda INSTANCE = new TagListLambda();

    TagListLambda() {
    }

    private static final Unit renderTagList$lambda$0(long tagId) {
        return Unit.INSTANCE;
    }

    private static final Unit renderTagList$lambda$1(long tagId) {
        return Unit.INSTANCE;
    }

    private static final Unit renderTagList$lambda$2(long tagId) {
        return Unit.INSTANCE;
    }

    public final void renderTagList(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-315285522, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$TagSelectScreenKt.lambda$-315285522.<anonymous> (TagSelectScreen.kt:504)");
            }

            // The background colour is read from the app theme through the composer, so it follows
            // the active theme.
            Modifier modifier = bridges.FoundationBridges.background$default(Modifier.Companion, AppTheme.INSTANCE.getColors(composer, 6).getBackground(), null, 2, null);
            // Children align to the top start, and false means the box does not pass its minimum
            // constraints on to its children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The long key hash is folded to an int by XORing its upper and lower 32 bits. For
            // example, 0x1_00000002 becomes 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Materializing resolves composed modifier elements against this composer before the
            // node receives the modifier.
            modifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // A missing applier fails here, before any node is started, because node creation
            // needs an applier.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            // Opens this node; it stays open until endNode below, and every setter call in between
            // configures it.
            composer.startReusableNode();
            // While inserting, a fresh node is built from the factory. On recomposition the node
            // already in the slot table is reused instead.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            composer = composer;
            Function2 setter = node.getSetMeasurePolicy();
            bridges.RuntimeBridges.set(composer, measurePolicy, setter);
            setter = node.getSetResolvedCompositionLocals();
            bridges.RuntimeBridges.set(composer, localMap, setter);
            setter = node.getSetCompositeKeyHash();
            // The hash is re-applied only when inserting or when the remembered hash differs. For
            // example, a remembered 42 and a new 42 skip the setter, while a new 43 updates the
            // slot and calls it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                composer.updateRememberedValue(compositeKeyHash);
                composer.apply(compositeKeyHash, setter);
            }

            setter = node.getSetModifier();
            bridges.RuntimeBridges.set(composer, modifier, setter);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The tags have ids 1 to 3 with flags true, false and true. A new list is built on
            // every pass through this branch.
            List<TagItemModel> tags = CollectionsKt.listOf(new TagItemModel[]{new TagItemModel(1L, "Tag One", true), new TagItemModel(2L, "Tag Two", false), new TagItemModel(3L, "Tag Three", true)});
            Modifier listModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0F, 1, null);
            // Each of the three callbacks gets its own replace group. When the slot is Empty the
            // lambda is created and stored once, and later recompositions reuse it.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            Function1 onTagEdit;
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1)(tagId) -> renderTagList$lambda$0(((Number)tagId).longValue());
                composer.updateRememberedValue(remembered);
            }

            Function1 onTagClick = (Function1)remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1)(tagId) -> renderTagList$lambda$1(((Number)tagId).longValue());
                composer.updateRememberedValue(remembered);
            }

            onTagEdit = (Function1)remembered;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1849434622);
            remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1)(tagId) -> renderTagList$lambda$2(((Number)tagId).longValue());
                composer.updateRememberedValue(remembered);
            }

            Function1 onTagRemove = (Function1)remembered;
            composer.endReplaceGroup();
            // The callbacks go in the order click, edit, remove, after the tag list and before the
            // full-size modifier.
            TagSelectScreenKt.TagList(tags, onTagClick, onTagEdit, onTagRemove, listModifier, composer, 28080, 0);
            // Must come after the TagList call so the list is composed as a child of this box; it
            // closes the node opened by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.renderTagList((Composer)composer, ((Number)changed).intValue());
        return Unit.INSTANCE;
    }
}
