/*
 * Draws a 30 by 30 rounded, clickable transfers tab button whose icon and ring come from
 * TabTransfersButtonContent. TabTransfersButton resolves omitted arguments from defaultIndex. It
 * derives the surface, tint and ripple colours from backgroundColor or, when that is null, from
 * the theme content colour. It provides a ripple configuration through LocalRippleConfiguration to
 * a remembered lambda that draws a Surface calling onClick and hosting the content. When its scope
 * must recompose, a stored lambda calls TabTransfersButton again with the resolved arguments, the
 * original flags and defaultIndex.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ripple.RippleAlpha;
import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.RippleKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

public abstract class TabTransfersButtonKt {
    public static final void TabTransfersButton(
            Color backgroundColor,
            boolean isLoading,
            boolean hasProblems,
            Function0<Unit> onClick,
            Composer composer,
            final int changed,
            final int defaultIndex) {
        int i = changed;
        Composer restartComposer = composer.startRestartGroup(-464619334);
        // Bits 1, 2, 4 and 8 of defaultIndex mark backgroundColor, isLoading, hasProblems and
        // onClick as omitted. An omitted argument's slot is filled with its full value (6, 48, 384
        // or 3072), which includes the unchanged bit, so no change check runs for a value that is
        // replaced anyway.
        int i2 = 1 & defaultIndex;
        int i3 = i;
        if (i2 != 0) {
            i3 |= 6;
        } else if ((i & 6) == 0) {
            i3 |= restartComposer.changed(backgroundColor) ? 4 : 2;
        }
        int i4 = defaultIndex & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 48) == 0) {
            i3 |= restartComposer.changed(isLoading) ? 32 : 16;
        }
        int i5 = defaultIndex & 4;
        if (i5 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= restartComposer.changed(hasProblems) ? 256 : 128;
        }
        int i6 = defaultIndex & 8;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= restartComposer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Skipped only when all four unchanged bits (sum 1170) are set, bit 0 is clear and the
        // composer allows skipping.
        if ((i3 & 1171) != 1170 || !restartComposer.getSkipping()) {
            if (i2 != 0) {
                backgroundColor = null;
            }
            // Omitted flags default to false; an omitted backgroundColor became null above.
            boolean loading = i4 != 0 ? false : isLoading;
            boolean problems = i5 != 0 ? false : hasProblems;
            if (i6 != 0) {
                // The default click handler is remembered once, so the click wrapper below does
                // not see a new onClick and rebuild on each pass.
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = new Function0() {
                        @Override
                        public final Object invoke() {
                            return TabTransfersButtonKt.emptyOnClick();
                        }
                    };
                    restartComposer.updateRememberedValue(remembered);
                }
                onClick = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            Function0<Unit> function0 = onClick;
            // Final copies let the content lambdas capture the resolved values.
            final boolean problemsFlag = problems;
            final boolean loadingFlag = loading;
            final Color color = backgroundColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -464619334,
                        i3,
                        -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton (TabTransfersButton.kt:42)");
            }
            // The surface uses a faint version of the given colour, the icon and ripple the stronger one
            Color fadedColor = color != null
                    ? bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.unbox(color), 0.1f, 0.0f, 0.0f, 0.0f, 14, null))
                    : null;
            // Each theme lookup below runs only when backgroundColor is null, so each sits in its
            // own replace group to keep the slot layout stable between the two cases.
            restartComposer.startReplaceGroup(177425306);
            // With a background colour, the surface uses that colour at alpha 0.1, because copy
            // with mask 14 keeps red, green and blue and replaces only alpha; without one, it uses
            // the theme content colour at alpha 0.05.
            long surfaceColor = fadedColor == null
                    ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.05f, 0.0f, 0.0f, 0.0f, 14, null)
                    : bridges.UiGraphicsBridges.unbox(fadedColor);
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(177429061);
            // The tint for the arrow and ripple is the given colour unchanged, or the theme
            // content colour at alpha 0.5.
            long tintColor = color == null
                    ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors(restartComposer, 6).getContentColor(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    : bridges.UiGraphicsBridges.unbox(color);
            restartComposer.endReplaceGroup();
            // RippleAlpha takes dragged, focused, hovered and pressed alpha in that order, so a
            // press shows the tint ripple at 0.2 and a drag at 0.3.
            final RippleAlpha rippleAlpha = new RippleAlpha(0.3f, 0.1f, 0.1f, 0.2f);
            final long finalSurfaceColor = surfaceColor;
            final long finalTintColor = tintColor;
            final RippleConfiguration rippleConfiguration = bridges.Material3Bridges.RippleConfiguration(tintColor, rippleAlpha);
            // The ripple configuration is provided only to the content lambda, so the clickable
            // Surface's ripple uses the tint colour and these alphas.
            CompositionLocalKt.CompositionLocalProvider(
                    RippleKt.getLocalRippleConfiguration().provides(rippleConfiguration),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(
                            1115450746,
                            true,
                            new Function2() {
                                private static final Unit invokeClick(Function0 function0) {
                                    function0.invoke();
                                    return Unit.INSTANCE;
                                }

                                public final void render(Composer innerComposer, int i7) {
                                    // (i7 & 3) == 2 means no forced recompose and no reported
                                    // change, so the whole surface is skipped when the composer
                                    // allows it.
                                    if ((i7 & 3) == 2 && innerComposer.getSkipping()) {
                                        innerComposer.skipToGroupEnd();
                                        return;
                                    }
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventStart(
                                                1115450746,
                                                i7,
                                                -1,
                                                "com.server.auditor.ssh.client.navigation.ui.compose.components.TabTransfersButton.<anonymous> (TabTransfersButton.kt:52)");
                                    }
                                    Modifier.Companion companion = Modifier.Companion;
                                    // Fixed 30 by 30 size with a corner radius of 10.
                                    Modifier sizeModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(companion, 30), 30);
                                    RoundedCornerShape shape = bridges.FoundationShapeBridges.RoundedCornerShape(10);
                                    innerComposer.startReplaceGroup(5004770);
                                    // The click wrapper is rebuilt only when onClick changes, so
                                    // the Surface gets the same lambda instance across unrelated
                                    // recompositions.
                                    boolean clickChanged = innerComposer.changed(function0);
                                    Object rememberedClick = innerComposer.rememberedValue();
                                    if (clickChanged || rememberedClick == Composer.Companion.getEmpty()) {
                                        rememberedClick = new Function0() {
                                            @Override
                                            public final Object invoke() {
                                                return invokeClick(function0);
                                            }
                                        };
                                        innerComposer.updateRememberedValue(rememberedClick);
                                    }
                                    innerComposer.endReplaceGroup();
                                    // A new TabTransfersButtonContent is built on each pass with
                                    // the current flags and tint, and rememberComposableLambda
                                    // under key -1866530683 hands it to the Surface as its
                                    // content.
                                    bridges.Material3Bridges.Surface(
                                            (Function0) rememberedClick,
                                            sizeModifier,
                                            false,
                                            shape,
                                            finalSurfaceColor,
                                            0L,
                                            0.0f,
                                            0.0f,
                                            null,
                                            null,
                                            (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(
                                                    -1866530683,
                                                    true,
                                                    new TabTransfersButtonContent(problemsFlag, loadingFlag, finalTintColor),
                                                    innerComposer,
                                                    54),
                                            innerComposer,
                                            48,
                                            6,
                                            996);
                                    if (ComposerKt.isTraceInProgress()) {
                                        ComposerKt.traceEventEnd();
                                    }
                                }

                                @Override
                                public Object invoke(Object obj, Object obj2) {
                                    render((Composer) obj, ((Number) obj2).intValue());
                                    return Unit.INSTANCE;
                                }
                            },
                            restartComposer,
                            54),
                    restartComposer,
                    ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Resolved values are written back so the restart lambda captures them; in the skipped
            // branch the arguments stay as passed, and the original defaultIndex resolves omitted
            // ones again on restart.
            backgroundColor = color;
            isLoading = loadingFlag;
            hasProblems = problemsFlag;
            onClick = function0;
        } else {
            restartComposer.skipToGroupEnd();
        }
        final Color finalBackgroundColor = backgroundColor;
        final boolean finalIsLoading = isLoading;
        final boolean finalHasProblems = hasProblems;
        final Function0<Unit> finalOnClick = onClick;
        // A null result means there is no scope to restart, and then nothing is stored.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(
                    new Function2() {
                        @Override
                        public final Object invoke(Object obj, Object obj2) {
                            return TabTransfersButtonKt.restartTabTransfersButton(
                                    finalBackgroundColor,
                                    finalIsLoading,
                                    finalHasProblems,
                                    finalOnClick,
                                    changed,
                                    defaultIndex,
                                    (Composer) obj,
                                    ((Integer) obj2).intValue());
                        }
                    });
        }
    }

    /**
     * Default click handler; it does nothing.
     */
    private static final Unit emptyOnClick() {
        return Unit.INSTANCE;
    }

    private static final Unit restartTabTransfersButton(
            Color color,
            boolean z,
            boolean z2,
            Function0 function0,
            int i,
            int i2,
            Composer composer,
            int i3) {
        // Re-enters TabTransfersButton with bit 0 ORed into the original flags through
        // updateChangedFlags and with the same defaultIndex.
        TabTransfersButton(color, z, z2, function0, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
