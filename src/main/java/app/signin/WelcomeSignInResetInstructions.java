/*
 * Lays out a confirmation view built from two string resources, a given email address and a back
 * action. resetInstructionsSentScreen reads the tablet flag from a composition local, calls
 * ApplyPanelLayout with true, and passes its change flags on to resetInstructionsSentContent. The
 * content method builds a full-size box padded for the system bars. The box holds the welcome form
 * container (logo, title, description, address and a full-width button) and then a 48-high row
 * with a back icon button. Both buttons end in onBackClicked. Each method registers a restart
 * lambda so the runtime can call it again with the same arguments and bit 0 of the flags set.
 */
package app.signin;

import bridges.RuntimeBridges;
import bridges.FoundationLayoutBridges;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayoutKt;
import com.server.auditor.ssh.client.ui.auth.welcome.presentation.WelcomeSignInStyles;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

import app.ui.components.ComposeButtonKt;
import palette.AppColors;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import app.talletia.WelcomeFlowFormContainerKt;

/**
 * Abstract holder for static composable functions and their restart helpers.
 */
public abstract class WelcomeSignInResetInstructions {

    /**
     * changed uses two bits per parameter: mask 6 for isTablet, 48 for email and 384 for
     * onBackClicked. Bit 0 of defaults marks isTablet as defaulted.
     */
    public static final void resetInstructionsSentContent(boolean isTablet, final String email, final kotlin.jvm.functions.Function0 onBackClicked,
    		Composer composer, final int changed, final int defaults) {
        // A null email or callback throws before any composition group is opened.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onBackClicked, "onBackClicked");
        int groupKey = -1068283169;
        // Opens a restart group. Both the skip path and the render path reach endRestartGroup
        // below, so the group is always closed.
        Composer compose = composer.startRestartGroup(groupKey);
        int dirty = changed;
        // When isTablet is defaulted, its slot is marked static (6) whatever the caller sent.
        // Otherwise, if the caller left the slot blank, the composer compares the value and
        // records 4 when it changed or 2 when it is the same.
        int defaultTablet = defaults & 1;
        if (defaultTablet != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (compose.changed(isTablet) ? 4 : 2);
        }
        // Bits 2 and 4 of defaults mark the email and callback slots (48 and 384); neither
        // parameter gets a substitute value.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= compose.changed(email) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // The callback is compared as an instance, so a new lambda object counts as changed.
            dirty |= compose.changedInstance(onBackClicked) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the "same" bit of each slot. With all three unchanged,
        // 2|16|128 = 146 and the body is skipped when skipping is allowed. A new email sets 32
        // instead of 16, which gives 130, so the body runs. A forced restart sets bit 0, which
        // makes the result odd and never 146.
        if ((dirty & 147) == 146 && compose.getSkipping()) {
            compose.skipToGroupEnd();
        } else {
            // The default is applied only when the body runs; a skipped pass keeps the value that
            // was passed in.
            if (defaultTablet != 0) {
                isTablet = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(groupKey, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent (WelcomeSignInResetPasswordInstructionsSentScreen.kt:66)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier noPaddingFillSize = bridges.FoundationLayoutBridges.fillMaxSize$default(modifierCompanion, 0.0f, 1, null);
            // Pads the full-size box by the system bar insets so content stays clear of the status
            // and navigation bars.
            Modifier fillSize = WindowInsetsPaddingKt.windowInsetsPadding(noPaddingFillSize, WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, compose, 6));
            Alignment.Companion alignment = Alignment.Companion;
            // The box places children from the top-start corner. The form container and the back
            // row below are both its children.
            androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int compoundKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(compose, 0));
            CompositionLocalMap localMap = compose.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(compose, fillSize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = companion.getConstructor();
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // First composition creates the box node and later ones reuse it. The second endNode
            // at the end of the body closes it.
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            final Composer boxComposer = compose;
            RuntimeBridges.set(boxComposer, boxMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(boxComposer, localMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written only while inserting or when the remembered hash differs.
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), compoundKeyHash)) {
                boxComposer.updateRememberedValue(compoundKeyHash);
                boxComposer.apply(compoundKeyHash, setCompositeKeyHash);
            }
            RuntimeBridges.set(boxComposer, materializedModifier, companion.getSetModifier());
            // copy for use inside the content lambda
            final boolean isTabletLayout = isTablet;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The form content goes through rememberComposableLambda, so one lambda object is kept
            // across recompositions. The flags passed on merge a fixed value with the isTablet
            // change bits shifted three places, turning mask 6 into mask 48 inside 112.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1356001012, true, new Function3() {
                public final void render(androidx.compose.foundation.layout.ColumnScope scope, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(scope, "$this$WelcomeFlowFormContainer");
                    // Content skip test: with mask 17, a result of 16 means no change and no
                    // forced run, so the previous output stays.
                    if ((contentChanged & 17) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1356001012, contentChanged, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentContent.<anonymous>.<anonymous> (WelcomeSignInResetPasswordInstructionsSentScreen.kt:78)");
                    }
                    Modifier fillWidthModifierWrapper = FoundationLayoutBridges.wrapContentSize$default(Modifier.Companion, null, false, 3, null);
                    // Tablet layouts get the tablet logo and a 40-unit gap below it; other layouts
                    // get the standard logo and a 50-unit gap.
                    int iconRes = isTabletLayout ? R.drawable.welcome_sign_in_password_logo_tablet : R.drawable.welcome_sign_in_password_logo;
                    ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, iconRes, contentComposer, 6), null, fillWidthModifierWrapper, null, null, 0.0f, null, contentComposer, 432, 120);
                    Modifier fillHeightModifierWrapper = bridges.FoundationLayoutBridges.height(Modifier.Companion, isTabletLayout ? 40 : 50);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(fillHeightModifierWrapper, contentComposer, 0);
                    String titleText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_reset_encryption_password_sent_title, contentComposer, 6);
                    TextStyle titleStyle = AppTheme.INSTANCE.getTypography(contentComposer, 6).getTitle();
                    int titleAlign = bridges.UiTextStyleBridges.getCenter();
                    long titleColor = AppColors.textPrimary();
                    // Title in the theme's title typography, centred, in the primary text colour.
                    bridges.Material3Bridges.Text(titleText, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(titleAlign), 0L, 0, false, 0, 0, null, titleStyle, contentComposer, 0, 0, 130042);
                    Modifier fillHeightModifierWrapper2 = bridges.FoundationLayoutBridges.height(Modifier.Companion, 5);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(fillHeightModifierWrapper2, contentComposer, 6);
                    String emailText = email;
                    // The description string is read without format arguments, so it does not
                    // contain the address; the address is drawn as its own line further down.
                    String descriptionText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_reset_encryption_password_sent_description, contentComposer, 6);
                    TextStyle descriptionStyle = AppTheme.INSTANCE.getTypography(contentComposer, 6).getBody();
                    long descriptionColor = AppColors.textSecondary();
                    bridges.Material3Bridges.Text(descriptionText, null, descriptionColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null, descriptionStyle, contentComposer, 0, 0, 130042);
                    Modifier fillHeightModifierWrapper3 = bridges.FoundationLayoutBridges.height(Modifier.Companion, 5);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(fillHeightModifierWrapper3, contentComposer, 6);
                    int textOverflow = bridges.UiTextStyleBridges.getEllipsis();
                    TextStyle emailStyle = AppTheme.INSTANCE.getTypography(contentComposer, 6).getBody();
                    int emailAlign = bridges.UiTextStyleBridges.getCenter();
                    long emailColor = AppColors.textPrimary();
                    // Of the three texts, only the address gets ellipsis overflow, soft wrap off
                    // and a line limit of 1, so a long address is cut short instead of wrapping.
                    bridges.Material3Bridges.Text(emailText, null, emailColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(emailAlign), 0L, textOverflow, false, 1, 0, null, emailStyle, contentComposer, 0, 24960, 109562);
                    Modifier fillHeightModifierWrapper4 = bridges.FoundationLayoutBridges.height(Modifier.Companion, 30);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(fillHeightModifierWrapper4, contentComposer, 6);
                    // Full-width button that calls onBackClicked directly; its label comes from
                    // the shared ResetInstructionsComposables holder.
                    ComposeButtonKt.blueButton(onBackClicked, FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0f, 1, null), false, ResetInstructionsComposables.instance.getButtonLambda(), contentComposer, 3120, 4);
                    Modifier fillHeightModifierWrapper5 = bridges.FoundationLayoutBridges.height(Modifier.Companion, 15);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(fillHeightModifierWrapper5, contentComposer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override // kotlin.jvm.functions.Function3
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    render((androidx.compose.foundation.layout.ColumnScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, compose, 54), compose, 24582 | (dirty << 3 & 112), 6);
            // The back row is composed after the form, so as the box's last child it is drawn over
            // the form at the top-start corner. SpaceBetween with the icon first and a 1-wide
            // spacer last keeps the icon at the start edge.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
            Modifier fillWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(modifierCompanion, 0.0f, 1, null);
            Modifier heightModifierWrapper = bridges.FoundationLayoutBridges.height(fillWidth, 48);
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment.getTop(), compose, 6);
            int columnHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(compose, 0));
            CompositionLocalMap columnLocalMap = compose.getCurrentCompositionLocalMap();
            Modifier columnModifierWrapper = ComposedModifierKt.materializeModifier(compose, heightModifierWrapper);
            kotlin.jvm.functions.Function0 columnComposeUiNodeFactory = companion.getConstructor();
            if (compose.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Creates the row node on first composition and reuses it on later ones.
            compose.startReusableNode();
            if (compose.getInserting()) {
                compose.createNode(columnComposeUiNodeFactory);
            } else {
                compose.useNode();
            }
            final Composer columnComposer = compose;
            RuntimeBridges.set(columnComposer, columnMeasurePolicy, companion.getSetMeasurePolicy());
            RuntimeBridges.set(columnComposer, columnLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 columnSetCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnHashCode)) {
                columnComposer.updateRememberedValue(columnHashCode);
                columnComposer.apply(columnHashCode, columnSetCompositeKeyHash);
            }
            RuntimeBridges.set(columnComposer, columnModifierWrapper, companion.getSetModifier());
            RowScopeInstance columnScope = RowScopeInstance.INSTANCE;
            Composer composer2 = compose;
            composer2.startReplaceGroup(5004770);

            Object cachedBackAction = composer2.rememberedValue();
            // The back lambda is rebuilt when the callback slot reads 256 (a new instance) or
            // nothing is stored yet. With an unchanged callback the slot holds 128, which is not
            // 256, so the stored lambda is reused. A defaulted slot holds 384 and also reuses it.
            if ((dirty & 896) == 256 || cachedBackAction == Composer.Companion.getEmpty()) {
                cachedBackAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return WelcomeSignInResetInstructions.invokeBack(onBackClicked);
                    }
                };
                composer2.updateRememberedValue(cachedBackAction);
            }
            kotlin.jvm.functions.Function0 backAction = (kotlin.jvm.functions.Function0) cachedBackAction;
            composer2.endReplaceGroup();
            // Clicking the icon runs the remembered backAction; the icon itself comes from the
            // shared holder.
            IconButtonKt.IconButton(backAction, null, false, null, null, null, ResetInstructionsComposables.instance.getIconLambda(), composer2, 1572864, 62);
            Modifier widthModifierWrapper = bridges.FoundationLayoutBridges.width(modifierCompanion, 1);
            androidx.compose.foundation.layout.SpacerKt.Spacer(widthModifierWrapper, composer2, 6);
            // The first endNode closes the row and the second closes the box, matching the two
            // startReusableNode calls in reverse order.
            composer2.endNode();
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means no restart scope was needed. Otherwise the lambda set here lets the
        // runtime re-run this method on its own.
        ScopeUpdateScope endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            // A separate copy is needed because isTablet is reassigned above, and Java anonymous
            // classes may only capture effectively-final locals.
            final boolean restartTablet = isTablet;
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object composerArg, Object changedArg) {
                    // The original changed and defaults are passed, not the dirty value;
                    // restartContent adds bit 0 to them.
                    return WelcomeSignInResetInstructions.restartContent(restartTablet, email, onBackClicked, changed, defaults, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Adapts onBackClicked to the Unit-returning Function0 that the icon button takes.
     */
    private static final Unit invokeBack(kotlin.jvm.functions.Function0 onBackClicked) {
        onBackClicked.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-runs the content with changed | 1 passed through updateChangedFlags and ignores the
     * runtime's recomposeChanged. Bit 0 keeps the masked result odd, so the 146 skip test cannot
     * match and the body runs.
     */
    private static final Unit restartContent(boolean isTablet, String email, kotlin.jvm.functions.Function0 onBackClicked, int changed, int defaults, Composer composer, int recomposeChanged) {
        resetInstructionsSentContent(isTablet, email, onBackClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * changed has two slots here: email with mask 6 and onBackClicked with mask 48.
     */
    public static final void resetInstructionsSentScreen(final String email, final kotlin.jvm.functions.Function0 onBackClicked,
    		Composer composer, final int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onBackClicked, "onBackClicked");
        Composer restartGroup = composer.startRestartGroup(-209192538);
        // An empty email slot is filled by comparison, 4 when changed and 2 when the same. The
        // callback slot is compared by instance, 32 or 16.
        if ((changed & 6) == 0) {
            dirty = changed | (restartGroup.changed(email) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(onBackClicked) ? 32 : 16;
        }
        // With both unchanged, 2|16 = 18 and 18 & 19 = 18, so the body is skipped when skipping is
        // allowed. Bit 0 from a restart makes the result 19, and the body runs.
        if ((dirty & 19) == 18 && restartGroup.getSkipping()) {
            restartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-209192538, dirty, -1, "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInResetPasswordInstructionsSentScreen (WelcomeSignInResetPasswordInstructionsSentScreen.kt:50)");
            }
            // The tablet flag comes from the welcome metrics composition local each time the body
            // runs, not from a parameter.
            boolean isTablet = restartGroup.consume(WelcomeSignInStyles.localWelcomeFlowMetrics()).isTablet();
            ApplyPanelLayoutKt.ApplyPanelLayout(true, restartGroup, 6);
            // Shifting by three moves the email bits from mask 6 to 48 and the callback bits from
            // 48 to 384. The & 1008 clears the low bits, so the isTablet slot is 0 and the content
            // compares that value itself. Passing defaults 0 means no parameter is defaulted.
            resetInstructionsSentContent(isTablet, email, onBackClicked, restartGroup, (dirty << 3) & 1008, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Registers the restart lambda when the runtime supplies a scope.
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object composerArg, Object changedArg) {
                    return WelcomeSignInResetInstructions.restartScreen(email, onBackClicked, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
                }
            });
        }
    }

    /**
     * Re-runs the screen with bit 0 added to the original flags, which defeats its 18 skip test.
     */
    private static final Unit restartScreen(String email, kotlin.jvm.functions.Function0 onBackClicked, int changed, Composer composer, int recomposeChanged) {
        resetInstructionsSentScreen(email, onBackClicked, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
