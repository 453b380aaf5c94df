/*
 * Supplies the root screen content: it gets a SentryDebuggerViewModel for the current composition
 * and wraps five of its operations as remembered function objects. It hands those objects,
 * together with a clear-tags lambda, to SentryDebuggerActivity.renderScreen. Each wrapper is
 * cached in its own replace group and rebuilt only when the view model instance changes.
 * Recompositions with the same view model therefore pass the same function objects on, which lets
 * the screen's skip check succeed.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.ui.sentry.domain.SentryDebuggerViewModel;

import kotlin.Unit;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

final class DebuggerContentLambda implements Function2 {
    final SentryDebuggerActivity activity;

    public final void renderContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1089180480, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous>.<anonymous> (SentryDebuggerActivity.kt:48)");
        }
        // The view model is looked up with the library defaults, so recompositions under the same
        // owner get the same instance back.
        SentryDebuggerViewModel viewModel = ViewModelKt.viewModel(SentryDebuggerViewModel.class, null, null, null, null, composer, 0, 30);
        SentryDebuggerActivity sentryDebuggerActivity = this.activity;
        composer.startReplaceGroup(5004770);
        boolean changedInstance$iv = composer.changedInstance(viewModel);
        Object it$iv = composer.rememberedValue();
        // A new adapter is built when the view model differs from the cached one or when the slot
        // is still empty on first composition; otherwise the cached adapter is reused.
        if (changedInstance$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new BreadcrumbAdapter(viewModel);
            composer.updateRememberedValue(it$iv);
        }
        KFunction addBreadcrumbRef = (KFunction) it$iv;
        composer.endReplaceGroup();
        // The same remember pattern repeats below for clearBreadcrumbs, addTag, removeTag and
        // sendTestEvent. Each sits in its own group, so the remembered slots are visited in the
        // same order on every pass.
        Function2 addBreadcrumb = (Function2) addBreadcrumbRef;
        composer.startReplaceGroup(5004770);
        boolean changedInstance$iv2 = composer.changedInstance(viewModel);
        Object it$iv2 = composer.rememberedValue();
        if (changedInstance$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
            it$iv2 = new ClearBreadcrumbsAdapter(viewModel);
            composer.updateRememberedValue(it$iv2);
        }
        KFunction clearBreadcrumbsRef = (KFunction) it$iv2;
        composer.endReplaceGroup();
        Function0 clearBreadcrumbs = (Function0) clearBreadcrumbsRef;
        composer.startReplaceGroup(5004770);
        boolean changedInstance$iv3 = composer.changedInstance(viewModel);
        Object it$iv3 = composer.rememberedValue();
        if (changedInstance$iv3 || it$iv3 == Composer.Companion.getEmpty()) {
            it$iv3 = new TagAdapter(viewModel);
            composer.updateRememberedValue(it$iv3);
        }
        KFunction addTagRef = (KFunction) it$iv3;
        composer.endReplaceGroup();
        Function2 addTag = (Function2) addTagRef;
        composer.startReplaceGroup(5004770);
        boolean changedInstance$iv4 = composer.changedInstance(viewModel);
        Object it$iv4 = composer.rememberedValue();
        if (changedInstance$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
            it$iv4 = new RemoveTagAdapter(viewModel);
            composer.updateRememberedValue(it$iv4);
        }
        KFunction removeTagRef = (KFunction) it$iv4;
        composer.endReplaceGroup();
        Function1 removeTag = (Function1) removeTagRef;
        composer.startReplaceGroup(5004770);
        boolean changedInstance$iv5 = composer.changedInstance(viewModel);
        Object it$iv5 = composer.rememberedValue();
        if (changedInstance$iv5 || it$iv5 == Composer.Companion.getEmpty()) {
            it$iv5 = new TestEventAdapter(viewModel);
            composer.updateRememberedValue(it$iv5);
        }
        KFunction testEventRef = (KFunction) it$iv5;
        composer.endReplaceGroup();
        // The clear-tags lambda captures viewModel and is not remembered, so each pass creates a
        // new instance. Passing defaultsMask 0 means the screen uses none of its default no-op
        // handlers.
        SentryDebuggerActivity.renderScreen(sentryDebuggerActivity, addBreadcrumb, clearBreadcrumbs, addTag, removeTag, (Function0) () -> {
            viewModel.clearTags();
            return Unit.INSTANCE;
        }, (Function1) testEventRef, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // invoke unboxes the Number flags to int before delegating.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    DebuggerContentLambda(SentryDebuggerActivity sentryDebuggerActivity) {
        this.activity = sentryDebuggerActivity;
    }
}
