/*
 * Shows a screen built from the welcome_account_not_found strings. AccountNotFoundScreen reads the
 * tablet flag from a composition local, applies the panel layout and delegates to
 * AccountNotFoundContent. AccountNotFoundContent emits a full-size Box padded for system bars and
 * the keyboard. It fills the Box with a centred form through WelcomeFlowFormContainer: logo,
 * title, message, the e-mail, and two buttons. A 48-high row holding an icon button is drawn over
 * it. Both public methods turn per-argument change flags into a skip decision, then register a
 * restart lambda that re-enters them with the same arguments.
 */
package app.signin;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.IconButtonKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;
import palette.AppColors;
import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import app.talletia.WelcomeFlowFormContainerKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.PanelLayoutUtils;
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

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class WelcomeSignInAccountNotFound {
    /**
     * Adapts a Function0 into a Unit-returning call for the remembered click wrapper of the top
     * icon button.
     */
    private static Unit invokeCallback(kotlin.jvm.functions.Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public static final void AccountNotFoundContent(boolean isTablet, String email, kotlin.jvm.functions.Function0 onNavigateToSignUpCheckEmail,
            kotlin.jvm.functions.Function0 onNavigateBackToSignInEnterEmail, Composer composer, int changed, int defaults) {
        int dirty = changed;
        // A null e-mail or callback fails here with a Kotlin null-check error before any restart
        // group is started.
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        // This group must be closed by endRestartGroup below on both the skip path and the run
        // path.
        Composer restartComposer = composer.startRestartGroup(-2011454837);
        // Bit 0 of defaults means the caller omitted isTablet. Its slot (mask 6) is then marked
        // static and the value becomes false once the skip test fails. Otherwise, if the caller
        // left the slot uncertain, the composer compares isTablet with its last value: a new value
        // gives 4 and an unchanged one gives 2.
        int tabletDefault = defaults & 1;
        if (tabletDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(isTablet) ? 4 : 2) | changed;
        }
        // The same pattern covers email (mask 0x30, 32 changed / 16 same), the sign-up callback
        // (0x180, 256/128) and the back callback (0xc00, 2048/1024). changedInstance compares by
        // identity, so a fresh lambda object counts as changed.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(email) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToSignUpCheckEmail) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateBackToSignInEnterEmail) ? 2048 : 1024;
        }
        // 0x493 selects bit 0 and the low bit of each of the four slots. The result equals 1170
        // only when recomposition is not forced and every argument is same or static. Example: a
        // new e-mail sets 32 instead of 16, bit 4 is lost, the test fails and the body runs.
        if ((dirty & 0x493) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The default is applied only on the run path. The restart lambda later passes this
            // resolved value back together with the original defaults mask.
            if (tabletDefault != 0) {
                isTablet = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2011454837, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent (WelcomeSignInAccountNotFoundScreen.kt:73)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null);
            WindowInsets.Companion spacing = WindowInsets.Companion;
            // System-bar padding is applied first and IME padding on its result. The content
            // therefore stays clear of the status and navigation bars and of the on-screen
            // keyboard when it shows.
            androidx.compose.ui.Modifier paddedModifier = WindowInsetsPaddingKt.windowInsetsPadding(WindowInsetsPaddingKt.windowInsetsPadding(fillModifier, WindowInsets_androidKt.getSystemBars(spacing, restartComposer, 6)), WindowInsets_androidKt.getIme(spacing, restartComposer, 6));
            Alignment.Companion alignment = Alignment.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();
            // The Box node is emitted by hand. A missing applier aborts the emission. createNode
            // is used on insertion and useNode on reuse. The setters then push the measure policy,
            // locals, key hash and modifier onto the node.
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = restartComposer;
            bridges.RuntimeBridges.set(nodeComposer, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(nodeComposer, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setBlock = nodeCompanion.getSetCompositeKeyHash();
            // The key-hash setter runs only for a new node or a changed remembered hash, so steady
            // recompositions leave it alone.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), compositeKeyHash)) {
                nodeComposer.updateRememberedValue(compositeKeyHash);
                nodeComposer.apply(compositeKeyHash, setBlock);
            }
            bridges.RuntimeBridges.set(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // isTablet is reassigned above, and the anonymous content class can only capture
            // effectively final values, so the flag is copied here.
            boolean tabletLayout = isTablet;
            // 0x6006 marks the Box scope (bits 1-2) and the content lambda (bits 13-14) as static.
            // dirty << 3 & 0x70 moves isTablet's state from bits 1-3 into bits 4-6, its slot as
            // the second argument. Example: an unchanged flag (2) arrives as 16.
            WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(boxScope, isTablet, false, false,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-344618504, true, new Function3() {
                        public final void Content(androidx.compose.foundation.layout.ColumnScope $this$WelcomeFlowFormContainer, Composer contentComposer, int changed) {
                            Intrinsics.checkNotNullParameter($this$WelcomeFlowFormContainer, "$this$WelcomeFlowFormContainer");
                            // The column is skipped only when recomposition is not forced, bit 4
                            // is set and skipping is allowed. Otherwise it is rebuilt from the
                            // captured values.
                            if ((changed & 0x11) == 16 && contentComposer.getSkipping()) {
                                contentComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-344618504, changed, -1,
                                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundContent.<anonymous>.<anonymous> (WelcomeSignInAccountNotFoundScreen.kt:89)");
                            }
                            androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
                            androidx.compose.ui.Modifier logoModifier = bridges.FoundationLayoutBridges.wrapContentSize$default(companion2, null, false, 3, null);
                            // The captured tablet flag picks the logo drawable and the gap below
                            // it: the tablet logo with a 40 spacer, or the phone logo with a 50
                            // spacer.
                            ImageKt.Image(VectorResources_androidKt.vectorResource(ImageVector.Companion, tabletLayout ? R.drawable.welcome_auth_logo_tablet : R.drawable.welcome_auth_logo_phone,
                                    contentComposer, 6), null, logoModifier, null, null, 0.0F, null, contentComposer, 432, 120);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, tabletLayout ? 40 : 50), contentComposer, 0);
                            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_account_not_found, contentComposer, 6);
                            AppTheme appTheme = AppTheme.INSTANCE;
                            TextStyle titleStyle = appTheme.getTypography(contentComposer, 6).getTitle();
                            long titleColor = AppColors.getPrimaryText();
                            androidx.compose.ui.text.style.TextAlign.Companion textAlign = androidx.compose.ui.text.style.TextAlign.Companion;
                            // Title and message are both centred. The title uses the primary text
                            // colour and title style, and the message uses the secondary colour
                            // and body style. Spacers of 5 separate them.
                            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0, 0, null,
                                    titleStyle, contentComposer, 0, 0, 130042);
                            float spacingValue = 5;
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, spacingValue), contentComposer, 6);
                            String message = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.welcome_account_not_found_message, contentComposer, 6);
                            TextStyle messageStyle = appTheme.getTypography(contentComposer, 6).getBody();
                            bridges.Material3Bridges.Text(message, null, AppColors.getSecondaryText(), null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(bridges.UiTextStyleBridges.getCenter()), 0L, 0, false, 0,
                                    0, null, messageStyle, contentComposer, 0, 0, 130042);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, spacingValue), contentComposer, 6);
                            TextStyle bodyStyle = appTheme.getTypography(contentComposer, 6).getBody();
                            long bodyColor = AppColors.getPrimaryText();
                            // Centred alignment and ellipsis overflow are prepared for the e-mail
                            // line. An address wider than the form is cut with an ellipsis instead
                            // of wrapping.
                            int emailTextAlign = bridges.UiTextStyleBridges.getCenter();
                            int emailOverflow = bridges.UiTextStyleBridges.getEllipsis();
                            // The e-mail is shown on a single line
                            bridges.Material3Bridges.Text(email, null, bodyColor, null, 0L, null, null, null, 0L, null, bridges.UiTextStyleBridges.textAlign(emailTextAlign), 0L, emailOverflow, false, 1, 0, null,
                                    bodyStyle, contentComposer, 0, 24960, 109562);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, 30), contentComposer, 6);
                            // The sign-up callback goes straight to the full-width blue button,
                            // whose label content comes from AccountNotFoundSingletons. Spacers of
                            // 30 above and 20 below set the button apart.
                            kotlin.jvm.functions.Function0 signUpCallback = onNavigateToSignUpCheckEmail;
                            androidx.compose.ui.Modifier buttonModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(companion2, 0.0F, 1, null);
                            AccountNotFoundSingletons singletons = AccountNotFoundSingletons.INSTANCE;
                            ComposeButtonKt.blueButton(signUpCallback, buttonModifier, false, singletons.getCreateAccountButton(), contentComposer, 3120, 4);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, 20), contentComposer, 6);
                            // This transparent button fires the same
                            // onNavigateBackToSignInEnterEmail as the top icon button, so two
                            // controls lead to that callback. A 15 spacer ends the column.
                            ComposeButtonKt.transparentButton(onNavigateBackToSignInEnterEmail, bridges.FoundationLayoutBridges.fillMaxWidth$default(companion2, 0.0F, 1, null), false, null, null, null, null, null, null, singletons.getDifferentEmailButton(), contentComposer,
                                    805306416, 508);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(companion2, 15), contentComposer, 6);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        // Unboxes the change flags and forwards to Content. Compose calls the
                        // block through this Function3 entry.
                        @Override
                        public Object invoke(Object contentScope, Object contentComposer, Object changed) {
                            Content((androidx.compose.foundation.layout.ColumnScope) contentScope, (Composer) contentComposer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }, restartComposer, 54), restartComposer, 0x6006 | dirty << 3 & 0x70, 6);
            // Top row with the back button
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween();
            // Emitted as the Box's second child after the form, this full-width row 48 high sits
            // at the top start and is drawn above the form where the two overlap.
            androidx.compose.ui.Modifier footerModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), 48);
            // The row uses SpaceBetween arrangement with top alignment. Its node is emitted the
            // same way as the Box, with the same ComposeUiNode setters.
            androidx.compose.ui.layout.MeasurePolicy footerMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment.getTop(), restartComposer, 6);
            int footerCompositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap footerLocalMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier footerMaterializedModifier = ComposedModifierKt.materializeModifier(restartComposer, footerModifier);
            kotlin.jvm.functions.Function0 footerConstructor = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(footerConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer2 = restartComposer;
            bridges.RuntimeBridges.set(nodeComposer2, footerMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(nodeComposer2, footerLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 footerSetBlock = nodeCompanion.getSetCompositeKeyHash();
            if (nodeComposer2.getInserting() || !Intrinsics.areEqual(nodeComposer2.rememberedValue(), footerCompositeKeyHash)) {
                nodeComposer2.updateRememberedValue(footerCompositeKeyHash);
                nodeComposer2.apply(footerCompositeKeyHash, footerSetBlock);
            }
            bridges.RuntimeBridges.set(nodeComposer2, footerMaterializedModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The click wrapper is rebuilt only on first composition or when the back callback's
            // slot (bits 10-12) equals 2048, meaning changedInstance saw a new object. Example:
            // 1024 (same) or 0xc00 (static) keeps the remembered wrapper.
            restartComposer.startReplaceGroup(5004770);
            int invalidate = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object value = restartComposer.rememberedValue();
            if (invalidate != 0 || value == Composer.Companion.getEmpty()) {
                value = (kotlin.jvm.functions.Function0) () -> invokeCallback(onNavigateBackToSignInEnterEmail);
                restartComposer.updateRememberedValue(value);
            }
            kotlin.jvm.functions.Function0 onDifferentEmail = (kotlin.jvm.functions.Function0) value;
            restartComposer.endReplaceGroup();
            // The icon button takes the remembered wrapper as onClick and draws the content
            // returned by getLoadingIndicator().
            IconButtonKt.IconButton(onDifferentEmail, null, false, null, null, null, AccountNotFoundSingletons.INSTANCE.getLoadingIndicator(), restartComposer, 1572864, 62);
            // A weight-1 spacer takes the remaining width, which keeps the icon button at the
            // row's start.
            androidx.compose.foundation.layout.SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0F, false, 2, null), restartComposer, 0);
            // The first endNode closes the row and the second closes the Box. Their order must
            // mirror the two startReusableNode calls.
            restartComposer.endNode();
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means this call can be restarted on its own, so a lambda that
        // re-invokes the method with the same arguments is stored in it.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // isTablet may have been reassigned, so it is copied to an effectively final local
            // before the restart lambda captures it.
            boolean isTabletValue = isTablet;
            scope.updateScope((given0, given1) -> AccountNotFoundContentRetained(isTabletValue, email, onNavigateToSignUpCheckEmail,
                    onNavigateBackToSignInEnterEmail, changed, defaults, given0, given1));
        }
    }

    /**
     * Restart entry point. updateChangedFlags(changed | 1) keeps bit 0 set, so the skip test fails
     * and the body is recomposed. composerChanged is not used.
     */
    private static final Unit AccountNotFoundContentRetained(boolean isTablet, String email, kotlin.jvm.functions.Function0 onNavigateToSignUpCheckEmail,
            kotlin.jvm.functions.Function0 onNavigateBackToSignInEnterEmail, int changed, int defaults, Composer composer, int composerChanged) {
        AccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Entry point. It reads the tablet state, applies the panel layout and delegates the drawing
     * to AccountNotFoundContent.
     */
    public static final void AccountNotFoundScreen(String email, kotlin.jvm.functions.Function0 onNavigateToSignUpCheckEmail,
            kotlin.jvm.functions.Function0 onNavigateBackToSignInEnterEmail, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(onNavigateToSignUpCheckEmail, "onNavigateToSignUpCheckEmail");
        Intrinsics.checkNotNullParameter(onNavigateBackToSignInEnterEmail, "onNavigateBackToSignInEnterEmail");
        Composer restartComposer = composer.startRestartGroup(-2065761080);
        int dirty;
        // With no tablet argument, email uses slot bits 1-3 and the callbacks use bits 4-6 and
        // 7-9. Example: a new e-mail gives 4 and an unchanged one gives 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateToSignUpCheckEmail) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changedInstance(onNavigateBackToSignInEnterEmail) ? 256 : 128;
        }
        // 0x93 checks bit 0 and each slot's low bit. 146 (2|16|128) means all three arguments are
        // unchanged or static and recomposition is not forced.
        if ((dirty & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2065761080, dirty, -1,
                        "com.server.auditor.ssh.client.ui.auth.signin.presentation.WelcomeSignInAccountNotFoundScreen (WelcomeSignInAccountNotFoundScreen.kt:54)");
            }
            // Reading the welcome-flow metrics composition local subscribes this call, so a change
            // in that local recomposes the screen with a new tablet flag.
            boolean isTablet = restartComposer.consume(WelcomeSignInStyles.getLocalWelcomeFlowMetrics()).isTablet();
            // ApplyPanelLayout is called with true before the content on every composition that is
            // not skipped.
            com.server.auditor.ssh.client.navigation.ui.compose.ApplyPanelLayoutKt.ApplyPanelLayout(true, restartComposer, 6);
            // dirty << 3 & 0x1ff0 moves each slot up one position to match Content's parameters
            // and drops the forced bit. isTablet's slot is left at 0 so Content compares the flag
            // itself. Example: 146 becomes 1168, that is 16 + 128 + 1024. Defaults 0 means
            // isTablet is always passed explicitly.
            AccountNotFoundContent(isTablet, email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, restartComposer, dirty << 3 & 0x1ff0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda re-enters the screen with the original arguments and change flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((given0, given1) -> AccountNotFoundScreenRetained(email, onNavigateToSignUpCheckEmail,
                    onNavigateBackToSignInEnterEmail, changed, given0, given1));
        }
    }

    /**
     * Restart entry point. updateChangedFlags(changed | 1) keeps bit 0 set, so the screen runs its
     * body instead of skipping. composerChanged is not used.
     */
    private static final Unit AccountNotFoundScreenRetained(String email, kotlin.jvm.functions.Function0 onNavigateToSignUpCheckEmail,
            kotlin.jvm.functions.Function0 onNavigateBackToSignInEnterEmail, int changed, Composer composer, int composerChanged) {
        AccountNotFoundScreen(email, onNavigateToSignUpCheckEmail, onNavigateBackToSignInEnterEmail, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
