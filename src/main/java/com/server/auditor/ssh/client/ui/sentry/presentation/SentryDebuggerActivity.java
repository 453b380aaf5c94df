/*
 * Hosts the debug screen. onCreate enables edge-to-edge and sets content that wraps
 * DebuggerContentLambda in AppTheme, and that lambda calls renderScreen back with handlers bound
 * to a view model. SentryDebuggerScreenContent decides whether it can skip, fills any omitted
 * handler with a remembered no-op and remembers four Boolean flags. It then shows
 * ScreenContentLambda inside PopUpWhenTabletSimple, with the theme's surface colour and a close
 * action that finishes the activity. The row and dialog classes read and write the flags through
 * the public static accessors.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import androidx.compose.material3.MaterialTheme;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;

import androidx.activity.compose.ComponentActivityKt;

import app.ui.components.PopUpWhenTabletKt;

import np.SentryTestEvent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppThemeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class SentryDebuggerActivity extends ComponentActivity {

    /**
     * The public accessors forward to private helpers; a setter stores a boxed Boolean in the
     * MutableState, so any composable that read the flag is recomposed.
     */
    public static final void setFirstFlag(MutableState state, boolean value) {
        writeFirstFlag(state, value);
    }

    public static final boolean getSecondFlag(MutableState state) {
        return readSecondFlag(state);
    }

    public static final void setSecondFlag(MutableState state, boolean value) {
        writeSecondFlag(state, value);
    }

    public static final void setThirdFlag(MutableState state, boolean value) {
        writeThirdFlag(state, value);
    }

    public static final boolean getFourthFlag(MutableState state) {
        return readFourthFlag(state);
    }

    public static final void setFourthFlag(MutableState state, boolean value) {
        writeFourthFlag(state, value);
    }

    /**
     * changed carries the caller's per-parameter change flags, and defaultsMask marks omitted
     * handlers. In defaultsMask, 1 is onAddBreadcrumb, 2 onClearBreadcrumbs, 4 onAddTag, 8
     * onRemoveTag, 16 onClearTags and 32 onSendTestEvent, while 64 is tested for the activity
     * itself.
     */
    private final void SentryDebuggerScreenContent(Function2 onAddBreadcrumb, Function0 onClearBreadcrumbs, Function2 onAddTag, Function1 onRemoveTag, Function0 onClearTags, Function1 onSendTestEvent, Composer composer, int changed, int defaultsMask) {
        // dirty starts as the caller's flags and collects this function's own comparisons.
        int dirty = changed;
        Composer composer2 = composer.startRestartGroup(-1456583537);
        // i is non-zero when onAddBreadcrumb was omitted, and the same local later chooses whether
        // to fill in its default.
        int i = defaultsMask & 1;
        Function2 onAddBreadcrumb2 = onAddBreadcrumb;
        // An omitted handler is marked with both bits (6). Otherwise, unless the caller already
        // set these bits, the composer compares the instance: 4 if it differs from last time, 2 if
        // it is the same.
        if (i != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer2.changedInstance(onAddBreadcrumb2) ? 4 : 2;
        }
        int i2 = defaultsMask & 2;
        Function0 onClearBreadcrumbs2 = onClearBreadcrumbs;
        // onClearBreadcrumbs follows the same rule with 48, 32 and 16.
        if (i2 != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer2.changedInstance(onClearBreadcrumbs2) ? 32 : 16;
        }
        // onAddTag, onClearTags and onSendTestEvent repeat it with 384/256/128, 24576/16384/8192
        // and 196608/131072/65536.
        int i3 = defaultsMask & 4;
        Function2 onAddTag2 = onAddTag;
        if (i3 != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer2.changedInstance(onAddTag2) ? 256 : 128;
        }
        int i7 = defaultsMask & 16;
        Function0 onClearTags2 = onClearTags;
        if (i7 != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer2.changedInstance(onClearTags2) ? 16384 : 8192;
        }
        int i8 = defaultsMask & 32;
        Function1 onSendTestEvent2 = onSendTestEvent;
        if (i8 != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer2.changedInstance(onSendTestEvent2) ? 131072 : 65536;
        }
        // The activity instance gets the same treatment with 1572864, 1048576 and 524288, so a
        // different activity object blocks the skip.
        if ((defaultsMask & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 1572864) == 0) {
            dirty |= composer2.changedInstance(this) ? 1048576 : 524288;
        }
        Function1 onRemoveTag2;
        // The mask keeps the 'same' bit of each compared slot plus bit 0. Example: with every
        // instance unchanged, dirty holds 2+16+128+8192+65536+524288 = 598162, so the group is
        // skipped and the handlers keep their passed-in values. A changed onAddTag adds 256
        // instead of 128, and the test fails.
        if ((dirty & 0x92093) == 598162 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            // On a skip, onRemoveTag2 still needs a value for the restart lambda below.
            onRemoveTag2 = onRemoveTag;
        } else {
            // Defaults are filled only when the body runs. Each no-op lambda is remembered on
            // first use, so later passes pass the same instance on.
            if (i != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function2) (first, second) -> defaultAddBreadcrumb((String) first, (String) second);
                    composer2.updateRememberedValue(remembered);
                }
                onAddBreadcrumb2 = (Function2) remembered;
                composer2.endReplaceGroup();
            }
            if (i2 != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultClearBreadcrumbs();
                    composer2.updateRememberedValue(remembered);
                }
                onClearBreadcrumbs2 = (Function0) remembered;
                composer2.endReplaceGroup();
            }
            if (i3 != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function2) (first, second) -> defaultAddTag((String) first, (String) second);
                    composer2.updateRememberedValue(remembered);
                }
                onAddTag2 = (Function2) remembered;
                composer2.endReplaceGroup();
            }
            // onRemoveTag has no local flag like the others, so its default bit 8 is tested
            // inline.
            if ((defaultsMask & 8) != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function1) tag -> defaultRemoveTag((String) tag);
                    composer2.updateRememberedValue(remembered);
                }
                onRemoveTag2 = (Function1) remembered;
                composer2.endReplaceGroup();
            } else {
                onRemoveTag2 = onRemoveTag;
            }
            if (i7 != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultClearTags();
                    composer2.updateRememberedValue(remembered);
                }
                onClearTags2 = (Function0) remembered;
                composer2.endReplaceGroup();
            }
            if (i8 != 0) {
                composer2.startReplaceGroup(1849434622);
                Object remembered = composer2.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function1) event -> defaultSendTestEvent((SentryTestEvent) event);
                    composer2.updateRememberedValue(remembered);
                }
                onSendTestEvent2 = (Function1) remembered;
                composer2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1456583537, dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent (SentryDebuggerActivity.kt:70)");
            }
            // four remembered boolean states, all starting as false
            composer2.startReplaceGroup(1849434622);
            // The slots are filled only on first composition. Later passes get the same
            // MutableState objects back, which is what lets the rows and dialogs remember lambdas
            // that capture them without checking again.
            Object rememberedFirst = composer2.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedFirst == companion.getEmpty()) {
                rememberedFirst = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer2.updateRememberedValue(rememberedFirst);
            }
            MutableState firstFlag = (MutableState) rememberedFirst;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(1849434622);
            Object rememberedSecond = composer2.rememberedValue();
            if (rememberedSecond == companion.getEmpty()) {
                rememberedSecond = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer2.updateRememberedValue(rememberedSecond);
            }
            MutableState secondFlag = (MutableState) rememberedSecond;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(1849434622);
            Object rememberedThird = composer2.rememberedValue();
            if (rememberedThird == companion.getEmpty()) {
                rememberedThird = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer2.updateRememberedValue(rememberedThird);
            }
            MutableState thirdFlag = (MutableState) rememberedThird;
            composer2.endReplaceGroup();
            composer2.startReplaceGroup(1849434622);
            Object rememberedFourth = composer2.rememberedValue();
            if (rememberedFourth == companion.getEmpty()) {
                rememberedFourth = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer2.updateRememberedValue(rememberedFourth);
            }
            MutableState fourthFlag = (MutableState) rememberedFourth;
            composer2.endReplaceGroup();
            // The pop-up background is the surface colour of the current MaterialTheme colour
            // scheme.
            long background = bridges.Material3Bridges.getSurface(MaterialTheme.INSTANCE.getColorScheme(composer2, MaterialTheme.$stable));
            composer2.startReplaceGroup(5004770);
            // The close action is rebuilt when the activity instance changes, so the activity it
            // captures is the one currently rendering.
            boolean changedInstance = composer2.changedInstance(this);
            Object rememberedClose = composer2.rememberedValue();
            if (changedInstance || rememberedClose == companion.getEmpty()) {
                SentryDebuggerActivity activity = this;
                rememberedClose = (Function0) () -> closeScreen(activity);
                composer2.updateRememberedValue(rememberedClose);
            }
            Function0 onClose = (Function0) rememberedClose;
            composer2.endReplaceGroup();
            // The content is a remembered composable lambda around a new ScreenContentLambda that
            // receives the resolved handlers and all four flags.
            PopUpWhenTabletKt.PopUpWhenTabletSimple(background, 0L, onClose, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1174042548, true,
                    new ScreenContentLambda(onAddBreadcrumb2, onAddTag2, onSendTestEvent2, onClearBreadcrumbs2, onClearTags2, firstFlag, secondFlag, thirdFlag, fourthFlag), composer2, 54), composer2, 24576,
                    10);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a restart scope is returned, it is given a lambda that runs this function again.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The handlers are copied to final locals after the defaults were filled. A restart
            // passes them along with the original changed and defaultsMask.
            final Function2 addBreadcrumb = onAddBreadcrumb2;
            final Function0 clearBreadcrumbs = onClearBreadcrumbs2;
            final Function2 addTag = onAddTag2;
            final Function1 removeTag = onRemoveTag2;
            final Function0 clearTags = onClearTags2;
            final Function1 sendTestEvent = onSendTestEvent2;
            endRestartGroup.updateScope((composer3, changed3) -> restartScreenContent(this, addBreadcrumb, clearBreadcrumbs, addTag, removeTag, clearTags, sendTestEvent, changed, defaultsMask, composer3,
                    changed3));
        }
    }

    /**
     * Default handlers: each one only null-checks its arguments and returns Unit.
     */
    private static final Unit defaultAddBreadcrumb(String title, String descriptionText) {
        Intrinsics.checkNotNullParameter(title, "<unused var>");
        Intrinsics.checkNotNullParameter(descriptionText, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit defaultSendTestEvent(SentryTestEvent it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * The read helpers unbox the stored value, so a MutableState holding null or a non-Boolean
     * would throw here.
     */
    private static final boolean readFirstFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void writeFirstFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final boolean readSecondFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void writeSecondFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final void writeThirdFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    private static final boolean readFourthFlag(MutableState state) {
        return (Boolean) state.getValue();
    }

    private static final void writeFourthFlag(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * The close action passed to PopUpWhenTabletSimple lands here and finishes this activity.
     */
    private static final Unit closeScreen(SentryDebuggerActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it ORs 1 into the original flags, the bit the skip check requires to be
     * clear, and passes the result through updateChangedFlags. It then reruns
     * SentryDebuggerScreenContent with the same handlers and defaultsMask.
     */
    private static final Unit restartScreenContent(SentryDebuggerActivity activity, Function2 onAddBreadcrumb, Function0 onClearBreadcrumbs, Function2 onAddTag, Function1 onRemoveTag, Function0 onClearTags,
            Function1 onSendTestEvent, int changed, int defaultsMask, Composer composer, int changed2) {
        activity.SentryDebuggerScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags, onSendTestEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsMask);
        return Unit.INSTANCE;
    }

    private static final Unit defaultClearBreadcrumbs() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultAddTag(String tagName, String tagValue) {
        Intrinsics.checkNotNullParameter(tagName, "<unused var>");
        Intrinsics.checkNotNullParameter(tagValue, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit defaultRemoveTag(String tagName) {
        Intrinsics.checkNotNullParameter(tagName, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit defaultClearTags() {
        return Unit.INSTANCE;
    }

    /**
     * Public bridge that DebuggerContentLambda uses to reach the private composable; it forwards
     * all arguments unchanged.
     */
    public static final void renderScreen(SentryDebuggerActivity activity, Function2 onAddBreadcrumb, Function0 onClearBreadcrumbs, Function2 onAddTag, Function1 onRemoveTag, Function0 onClearTags,
            Function1 onSendTestEvent, Composer composer, int changed, int defaultsMask) {
        activity.SentryDebuggerScreenContent(onAddBreadcrumb, onClearBreadcrumbs, onAddTag, onRemoveTag, onClearTags, onSendTestEvent, composer, changed, defaultsMask);
    }

    public static final boolean getFirstFlag(MutableState state) {
        return readFirstFlag(state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate and before setContent, so the window is
        // set up before any content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // The root lambda applies AppTheme around DebuggerContentLambda, which receives this
        // activity.
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(22611652, true, new Function2() {
            public final void invoke(Composer composer, int i) {
                if ((i & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(22611652, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.onCreate.<anonymous> (SentryDebuggerActivity.kt:47)");
                }
                AppThemeKt.AppTheme(false,
                        (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1089180480, true, new DebuggerContentLambda(SentryDebuggerActivity.this), composer, 54),
                        composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                // Unboxes the flags and calls the typed invoke above.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }));
    }
}
