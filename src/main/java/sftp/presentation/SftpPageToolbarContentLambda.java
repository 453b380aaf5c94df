package sftp.presentation;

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

/**
 * Preview-like toolbar content on a full-width box with the background color, using fixed state
 * and no-op callbacks.
 */
final class SftpPageToolbarContentLambda implements Function2 {
    public static final SftpPageToolbarContentLambda INSTANCE = new SftpPageToolbarContentLambda();

    /**
     * No-op callback for the first flag; it ignores the value it receives.
     */
    private static final Unit noopFirstFlagAction(boolean value) {
        return Unit.a;
    }

    private static final Unit noopSecondFlagAction(boolean value) {
        return Unit.a;
    }

    private static final Unit noopStringAction(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.a;
    }

    private static final Unit noopToolbarAction(ra.a_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.a;
    }

    /**
     * Skip the whole body when nothing changed and skipping is allowed.
     */
    public final void render(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-552018916, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.ComposableSingletons$SftpPageToolbarKt.lambda$-552018916.<anonymous> (SftpPageToolbar.kt:216)");
        }
        Modifier backgroundModifier = bridges.FoundationBridges.background$default(SizeKt.fillMaxSize$default(Modifier.a_5, 0.0f, 1, null), AppTheme.INSTANCE.getColors(composer, 6).getBackgroundColor(), null, 2, null);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.a.o(), false);
        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.s();
        Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, backgroundModifier);
        ComposeUiNode.a_2 nodeCompanion = ComposeUiNode.i;
        Function0 nodeFactory = nodeCompanion.a();
        if (composer.j() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer.J();
        if (composer.e()) {
            composer.q(nodeFactory);
        } else {
            composer.t();
        }
        Composer updater = composer;
        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.c());
        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.e());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (updater.e() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(compositeKeyHash))) {
            updater.v(compositeKeyHash);
            updater.u(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.d());
        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
        FilterState.NoFilter filter = FilterState.NoFilter.INSTANCE;
        SftpSortType sortType = SftpSortType.ByNameAscending;
        SelectionModeState.None selectionMode = SelectionModeState.None.INSTANCE;
        // Every callback is remembered so its identity stays stable between recompositions;
        // otherwise the toolbar would recompose each time.
        composer.W(1849434622);
        Object firstFlagCallback = composer.E();
        Composer.Companion composerCompanion = Composer.a;
        if (firstFlagCallback == composerCompanion.a()) {
            firstFlagCallback = (Function1) value -> noopFirstFlagAction((Boolean) value);
            composer.v(firstFlagCallback);
        }
        Function1 onFirstFlagChange = (Function1) firstFlagCallback;
        composer.Q();
        composer.W(1849434622);
        Object secondFlagCallback = composer.E();
        if (secondFlagCallback == composerCompanion.a()) {
            secondFlagCallback = (Function1) value -> noopSecondFlagAction((Boolean) value);
            composer.v(secondFlagCallback);
        }
        Function1 onSecondFlagChange = (Function1) secondFlagCallback;
        composer.Q();
        composer.W(1849434622);
        Object stringCallback = composer.E();
        if (stringCallback == composerCompanion.a()) {
            stringCallback = (Function1) value -> noopStringAction((String) value);
            composer.v(stringCallback);
        }
        Function1 onStringAction = (Function1) stringCallback;
        composer.Q();
        composer.W(1849434622);
        Object toolbarActionCallback = composer.E();
        if (toolbarActionCallback == composerCompanion.a()) {
            toolbarActionCallback = (Function1) value -> noopToolbarAction((ra.a_2) value);
            composer.v(toolbarActionCallback);
        }
        Function1 onToolbarAction = (Function1) toolbarActionCallback;
        composer.Q();
        // The fixed path string is display data only. The last three ints encode stability and
        // default bits for the toolbar's many parameters, and must stay in line with its
        // signature.
        SftpPageToolbarKt.SftpPageToolbar("/home/user", filter, selectionMode, false, sortType, false, false, false, false, null, onFirstFlagChange, onSecondFlagChange, onStringAction, null, onToolbarAction, composer, 115043766, 25014, 8704);
        composer.x();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.a;
    }
}
