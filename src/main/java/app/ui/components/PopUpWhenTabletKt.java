/*
 * Shows content full screen on phones and in a size-capped dialog card on tablets. PopUpWhenTablet
 * first resolves defaults for the colors, the PopUpWhenTabletProperties and the tablet content. It
 * then calls ScreenUtilKt.isTablet each time its body runs. Phones get a full-size Surface in
 * backgroundColor holding contentMobile; tablets get a Surface in the properties' outside color
 * that hosts a Dialog with a Card holding contentTablet. PopUpWhenTabletSimple resolves its own
 * defaults and passes one content lambda as both mobile and tablet content. Both functions
 * register restart callbacks that rerun them with the already resolved values.
 */
package app.ui.components;

import android.view.ViewParent;
import android.view.Window;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import bridges.FoundationLayoutBridges;
import bridges.Material3Bridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class PopUpWhenTabletKt {

    /**
     * i2 is the defaults mask: bit 1 is backgroundColor, 2 contentColor, 4 the properties, and 32
     * contentTablet. onDismissPopUpRequest and contentMobile must not be null.
     */
    public static final void PopUpWhenTablet(long backgroundColor, long contentColor, PopUpWhenTabletProperties popUpWhenTabletProperties, final Function0<Unit> onDismissPopUpRequest, final Function2<? super Composer, ? super Integer, Unit> contentMobile, Function2<? super Composer, ? super Integer, Unit> contentTablet, Composer composer, final int i, final int i2) {
        int i3;
        int i6;
        Intrinsics.checkNotNullParameter(onDismissPopUpRequest, "onDismissPopUpRequest");
        Intrinsics.checkNotNullParameter(contentMobile, "contentMobile");
        Composer composerStartRestartGroup = composer.startRestartGroup(637698782);
        // When a value's default bit is set, its slot is marked "same" (2, 16, 128 or 65536)
        // without asking the composer, because the caller's placeholder will be replaced anyway.
        if ((i & 6) == 0) {
            i3 = i | (((i2 & 1) == 0 && composerStartRestartGroup.changed(backgroundColor)) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            if ((i2 & 2) == 0 && composerStartRestartGroup.changed(contentColor)) {
                i6 = 32;
            } else {
                i6 = 16;
            }
            i3 |= i6;
        }
        if ((i & 384) == 0) {
            i3 |= ((i2 & 4) == 0 && composerStartRestartGroup.changed(popUpWhenTabletProperties)) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onDismissPopUpRequest) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(contentMobile) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= ((i2 & 32) == 0 && composerStartRestartGroup.changedInstance(contentTablet)) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the "same" bit of all six slots (1 + 2 + 16 + 128 + 1024 + 8192 +
        // 65536). The body is skipped only if every parameter reported same, no restart forced it,
        // and the composer permits skipping.
        if ((74899 & i3) != 74898 || !composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.startDefaults();
            // Defaults are resolved only on a fresh call (bit 0 of i clear) or when the composer
            // marks them invalid. A restart sets bit 0 and passes back values that are already
            // resolved, so the else branch keeps them.
            if ((i & 1) == 0 || composerStartRestartGroup.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    backgroundColor = Material3Bridges.getSurface(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, androidx.compose.material3.MaterialTheme.$stable));
                    // -15 is ~14, which resets the background slot to unknown (0). Later calls
                    // then compare the resolved color themselves instead of trusting the "same"
                    // claim made for the placeholder.
                    i3 &= -15;
                }
                if ((i2 & 2) != 0) {
                    // contentColor is derived from the background just resolved, so this step must
                    // come after the background default. i3 & 14 passes the background's slot
                    // along.
                    contentColor = Material3Bridges.contentColorFor(backgroundColor, composerStartRestartGroup, i3 & 14);
                    i3 &= -113;
                }
                if ((i2 & 4) != 0) {
                    // Mask 63 sets all six default bits, so every property takes its default and
                    // the zero and null arguments are ignored.
                    popUpWhenTabletProperties = new PopUpWhenTabletProperties(0L, 0.0f, 0.0f, null, 0.0f, null, 63, null);
                    i3 &= -897;
                }
                if ((i2 & 32) != 0) {
                    i3 &= -458753;
                    // When no tablet-specific lambda is given, the tablet dialog shows the mobile
                    // content.
                    contentTablet = contentMobile;
                }
            } else {
                // On the reuse path, the values passed in are already resolved. Only the slot
                // flags of defaulted parameters are cleared, matching the branch above.
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
                if ((i2 & 2) != 0) {
                    i3 &= -113;
                }
                if ((i2 & 4) != 0) {
                    i3 &= -897;
                }
                if ((i2 & 32) != 0) {
                    i3 &= -458753;
                }
            }
            composerStartRestartGroup.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(637698782, i3, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet (PopUpWhenTablet.kt:52)");
            }
            // Phones show the content directly; tablets show it inside a dialog.
            final boolean isPhone = !ScreenUtilKt.isTablet(composerStartRestartGroup, 0);
            // On tablets, the full-screen surface behind the dialog takes the properties' outside
            // color, which is transparent by default; on phones it is filled with backgroundColor.
            long surfaceColor = isPhone ? backgroundColor : popUpWhenTabletProperties.getOutsideColor();
            // Java lambdas can only capture effectively final locals, and the parameters were
            // reassigned above, so these final copies carry the resolved values into the nested
            // composable lambdas.
            final long cardContainerColor = backgroundColor;
            final long cardContentColor = contentColor;
            final PopUpWhenTabletProperties properties = popUpWhenTabletProperties;
            final Function2<? super Composer, ? super Integer, Unit> tabletContent = contentTablet;
            // ((i3 << 6) & 7168) moves contentColor's slot (16..64) up into the 1024..4096 range
            // of the Surface's fourth argument, which is where contentColor is passed.
            Material3Bridges.Surface(androidx.compose.foundation.layout.SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, surfaceColor, contentColor, 0.0f, 0.0f, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1817596317, true, new Function2<Composer, Integer, Unit>() {
                public final void invoke(Composer composer2, int i4) {
                    if ((i4 & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1817596317, i4, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous> (PopUpWhenTablet.kt:61)");
                    }
                    if (isPhone) {
                        // The two branches use different replace-group keys. Switching between the
                        // phone and tablet layouts therefore discards the other branch's composed
                        // state instead of reusing it.
                        composer2.startReplaceGroup(-1359154056);
                        contentMobile.invoke(composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1359081454);
                        // The Dialog stays up for as long as this branch is composed. Dismiss
                        // requests are only forwarded to onDismissPopUpRequest, so the caller must
                        // change state to remove the dialog.
                        AndroidDialog_androidKt.Dialog(onDismissPopUpRequest, properties.getDialogProperties(), (Function2) ComposableLambdaKt.rememberComposableLambda(-41011938, true, new Function2<Composer, Integer, Unit>() {
                            public final void invoke(Composer composer3, int i5) {
                                if ((i5 & 3) == 2 && composer3.getSkipping()) {
                                    composer3.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-41011938, i5, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous>.<anonymous> (PopUpWhenTablet.kt:68)");
                                }
                                // Apply the configured dim amount to the hosting dialog window.
                                ViewParent parent = composer3.consume(AndroidCompositionLocals_androidKt.getLocalView()).getParent();
                                androidx.compose.ui.window.DialogWindowProvider dialogParent;
                                // The composed view's parent provides a dialog window only when it
                                // is hosted in a Compose Dialog. If it is not, or the window is
                                // null, no dim amount is set and the window keeps its own.
                                if (parent instanceof androidx.compose.ui.window.DialogWindowProvider) {
                                    dialogParent = (androidx.compose.ui.window.DialogWindowProvider) parent;
                                } else {
                                    dialogParent = null;
                                }
                                if (dialogParent != null) {
                                    Window window = dialogParent.getWindow();
                                    if (window != null) {
                                        window.setDimAmount(properties.getOutsideDimAmount());
                                    }
                                }
                                // The card has no minimum size and grows with its content up to
                                // maxWidth and maxHeight. It uses the properties' shape, and
                                // starts from the theme's default card colors, overriding only the
                                // container and content colors with the resolved background and
                                // content colors.
                                CardKt.Card(FoundationLayoutBridges.heightIn$default(FoundationLayoutBridges.widthIn$default(Modifier.Companion, 0.0f, properties.getMaxWidth(), 1, null), 0.0f, properties.getMaxHeight(), 1, null), properties.getShape(), Material3Bridges.copy$default(androidx.compose.material3.CardDefaults.INSTANCE.cardColors(composer3, androidx.compose.material3.CardDefaults.$stable), cardContainerColor, cardContentColor, 0L, 0L, 12, null), null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-636458352, true, new Function3<ColumnScope, Composer, Integer, Unit>() {
                                    public final void invoke(ColumnScope cardScope, Composer composer4, int i6) {
                                        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                                        if ((i6 & 17) == 16 && composer4.getSkipping()) {
                                            composer4.skipToGroupEnd();
                                            return;
                                        }
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventStart(-636458352, i6, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet.<anonymous>.<anonymous>.<anonymous> (PopUpWhenTablet.kt:83)");
                                        }
                                        // The tablet content gets flags 0, so it decides for
                                        // itself whether to skip.
                                        tabletContent.invoke(composer4, 0);
                                        if (ComposerKt.isTraceInProgress()) {
                                            ComposerKt.traceEventEnd();
                                        }
                                    }

                                    @Override
                                    public Unit invoke(ColumnScope cardScope, Composer composer4, Integer num) {
                                        invoke(cardScope, composer4, num.intValue());
                                        return Unit.INSTANCE;
                                    }
                                }, composer3, 54), composer3, 196608, 24);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }

                            @Override
                            public Unit invoke(Composer composer3, Integer num) {
                                invoke(composer3, num.intValue());
                                return Unit.INSTANCE;
                            }
                        }, composer2, 54), composer2, 384, 0);
                        composer2.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, ((i3 << 6) & 7168) | 12582918, 114);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Captured after defaults are resolved, so a restart passes contentMobile again when no
        // tablet content was supplied.
        final Function2<? super Composer, ? super Integer, Unit> finalContentTablet = contentTablet;
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final long finalBackgroundColor = backgroundColor;
            final long finalContentColor = contentColor;
            final PopUpWhenTabletProperties finalProperties = popUpWhenTabletProperties;
            // The callback rebuilds the call from the resolved values and the original flags. Bit
            // 0 will be set on that call, so the defaults block is bypassed and these values are
            // used as given.
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return PopUpWhenTabletKt.PopUpWhenTabletUpdate(finalBackgroundColor, finalContentColor, finalProperties, onDismissPopUpRequest, contentMobile, finalContentTablet, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Here onDismissPopUpRequest comes before the properties. In i2, bit 1 is backgroundColor, 2
     * contentColor, 8 the properties and 16 content.
     */
    public static final void PopUpWhenTabletSimple(long backgroundColor, long contentColor, final Function0<Unit> onDismissPopUpRequest, PopUpWhenTabletProperties popUpWhenTabletProperties, final Function2<? super Composer, ? super Integer, Unit> content, Composer composer, final int i, final int i2) {
        int i3;
        PopUpWhenTabletProperties properties;
        int i4;
        Intrinsics.checkNotNullParameter(onDismissPopUpRequest, "onDismissPopUpRequest");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1163228739);
        if ((i & 6) == 0) {
            i3 = i | (((i2 & 1) == 0 && composerStartRestartGroup.changed(backgroundColor)) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= ((i2 & 2) == 0 && composerStartRestartGroup.changed(contentColor)) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onDismissPopUpRequest) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= ((i2 & 8) == 0 && composerStartRestartGroup.changed(popUpWhenTabletProperties)) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(content) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the "same" bits of all five slots (1 + 2 + 16 + 128 + 1024 + 8192).
        if ((i3 & 9363) != 9362 || !composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.startDefaults();
            if ((i & 1) == 0 || composerStartRestartGroup.getDefaultsInvalid()) {
                if ((i2 & 1) != 0) {
                    backgroundColor = Material3Bridges.getSurface(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerStartRestartGroup, androidx.compose.material3.MaterialTheme.$stable));
                    i3 &= -15;
                }
                if ((i2 & 2) != 0) {
                    contentColor = Material3Bridges.contentColorFor(backgroundColor, composerStartRestartGroup, i3 & 14);
                    i3 &= -113;
                }
                if ((i2 & 8) != 0) {
                    // Creating a fresh default instance here does not register as a change,
                    // because PopUpWhenTabletProperties is compared by value.
                    properties = new PopUpWhenTabletProperties(0L, 0.0f, 0.0f, null, 0.0f, null, 63, null);
                    i4 = i3 & (-7169);
                } else {
                    properties = popUpWhenTabletProperties;
                    i4 = i3;
                }
            } else {
                composerStartRestartGroup.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
                if ((i2 & 2) != 0) {
                    i3 &= -113;
                }
                if ((i2 & 8) != 0) {
                    i3 &= -7169;
                }
                i4 = i3;
                properties = popUpWhenTabletProperties;
            }
            composerStartRestartGroup.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1163228739, i4, -1, "com.server.auditor.ssh.client.ui.components.PopUpWhenTablet (PopUpWhenTablet.kt:33)");
            }
            // The same content is used for both phones and tablets.
            PopUpWhenTablet(backgroundColor, contentColor, properties, onDismissPopUpRequest, content, content, composerStartRestartGroup, (i4 & 126) | ((i4 >> 3) & 896) | ((i4 << 3) & 7168) | (i4 & 57344) | ((i4 << 3) & 458752), 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            properties = popUpWhenTabletProperties;
        }
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final long finalBackgroundColor = backgroundColor;
            final long finalContentColor = contentColor;
            final PopUpWhenTabletProperties finalProperties = properties;
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                public final Object invoke(Object obj, Object obj2) {
                    return PopUpWhenTabletKt.PopUpWhenTabletSimpleUpdate(finalBackgroundColor, finalContentColor, onDismissPopUpRequest, finalProperties, content, i, i2, (Composer) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry: calls the function again with the captured values and i | 1, and passes i2
     * through unchanged so the same defaults apply if they become invalid. The composer's mask i3
     * is not used.
     */
    private static final Unit PopUpWhenTabletUpdate(long backgroundColor, long contentColor, PopUpWhenTabletProperties popUpWhenTabletProperties, Function0 onDismissPopUpRequest, Function2 contentMobile, Function2 contentTablet, int i, int i2, Composer composer, int i3) {
        PopUpWhenTablet(backgroundColor, contentColor, popUpWhenTabletProperties, onDismissPopUpRequest, contentMobile, contentTablet, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }

    private static final Unit PopUpWhenTabletSimpleUpdate(long backgroundColor, long contentColor, Function0 onDismissPopUpRequest, PopUpWhenTabletProperties popUpWhenTabletProperties, Function2 content, int i, int i2, Composer composer, int i3) {
        PopUpWhenTabletSimple(backgroundColor, contentColor, onDismissPopUpRequest, popUpWhenTabletProperties, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
