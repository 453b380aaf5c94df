/*
 * Draws SftpPageToolbar on a full-size themed background using fixed inputs: the path
 * "/home/user", no filter, no selection, name-ascending sort, every boolean false, and no-op
 * callbacks. render opens a Box layout node by hand and sets its measure policy, composition
 * locals, key hash and modifier. It then composes the toolbar inside the node and closes it. Each
 * of the four callbacks is remembered in its own replace group, so the same instances survive
 * recomposition. SftpPageToolbarSingletons registers this content under key -552018916.
 */
package sftp.presentation;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

final class SftpPageToolbarContentLambda implements Function2 {
    /**
     * The lambda holds no state, so one shared instance serves every composition.
     */
    public static final SftpPageToolbarContentLambda INSTANCE = new SftpPageToolbarContentLambda();

    /**
     * This Boolean callback ignores its value. Two separate no-ops are kept so that each has its
     * own remembered lambda.
     */
    private static final Unit noopFirstFlagAction(boolean value) {
        return Unit.INSTANCE;
    }

    private static final Unit noopSecondFlagAction(boolean value) {
        return Unit.INSTANCE;
    }

    /**
     * The Kotlin null check still rejects a null string before the method does nothing.
     */
    private static final Unit noopStringAction(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Like the string no-op, this still fails on a null entry before doing nothing.
     */
    private static final Unit noopToolbarAction(filesystem.FileSystemEntry it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-552018916, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-552018916.<anonymous> (SftpPageToolbar.kt:216)");
        }
        // Fills all available space. Mask 1 in fillMaxSize$default leaves the fraction at its
        // default, and mask 2 in background$default leaves the shape at its default.
        Modifier backgroundModifier = bridges.FoundationBridges.background$default(FoundationLayoutBridges.fillMaxSize$default(Modifier.Companion, 0.0f, 1, null), AppTheme.INSTANCE.getColors(composer, 6).getBackgroundColor(), null, 2, null);
        // Box children align to the top-start corner, and the false argument stops min constraints
        // from being passed on to them.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 nodeFactory = nodeCompanion.getConstructor();
        // invalidApplier throws when no applier is attached, so the layout node is never created
        // without one.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // A new node is created while the composition is inserting; otherwise the existing node is
        // reused. Every property below must be set before endNode closes it.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // The key hash reaches the node only on insertion or when it differs from the remembered
        // value, which avoids a redundant update on recomposition.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
        FilterState.NoFilter filter = FilterState.NoFilter.INSTANCE;
        SftpSortType sortType = SftpSortType.ByNameAscending;
        SelectionModeState.None selectionMode = SelectionModeState.None.INSTANCE;
        // All four remember blocks share key 1849434622. Wrapping each block in its own replace
        // group keeps its slot separate and positional, so the order of these blocks must not
        // change.
        composer.startReplaceGroup(1849434622);
        Object firstFlagCallback = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // An Empty slot means this is the first composition. The lambda is created once, and later
        // passes reuse the stored instance.
        if (firstFlagCallback == composerCompanion.getEmpty()) {
            firstFlagCallback = (Function1) value -> noopFirstFlagAction((Boolean) value);
            composer.updateRememberedValue(firstFlagCallback);
        }
        Function1 onFirstFlagChange = (Function1) firstFlagCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object secondFlagCallback = composer.rememberedValue();
        if (secondFlagCallback == composerCompanion.getEmpty()) {
            secondFlagCallback = (Function1) value -> noopSecondFlagAction((Boolean) value);
            composer.updateRememberedValue(secondFlagCallback);
        }
        Function1 onSecondFlagChange = (Function1) secondFlagCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object stringCallback = composer.rememberedValue();
        if (stringCallback == composerCompanion.getEmpty()) {
            stringCallback = (Function1) value -> noopStringAction((String) value);
            composer.updateRememberedValue(stringCallback);
        }
        Function1 onStringAction = (Function1) stringCallback;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1849434622);
        Object toolbarActionCallback = composer.rememberedValue();
        if (toolbarActionCallback == composerCompanion.getEmpty()) {
            toolbarActionCallback = (Function1) value -> noopToolbarAction((filesystem.FileSystemEntry) value);
            composer.updateRememberedValue(toolbarActionCallback);
        }
        Function1 onToolbarAction = (Function1) toolbarActionCallback;
        composer.endReplaceGroup();
        // The last mask 8704 is 8192 + 512, which sets bits 13 and 9. Those bits are the positions
        // of the two null arguments, so both fall back to the toolbar's defaults.
        SftpPageToolbarKt.SftpPageToolbar("/home/user", filter, selectionMode, false, sortType, false, false, false, false, null, onFirstFlagChange, onSecondFlagChange, onStringAction, null, onToolbarAction, composer, 115043766, 25014, 8704);
        // Closes the Box node opened by startReusableNode. The toolbar is its only child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
