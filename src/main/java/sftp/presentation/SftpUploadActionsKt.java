/*
 * Builds the upload menu for the SFTP page. SftpUploadActions opens a popup anchored at the
 * top-end corner and shifted left and down. Its content is a 220-wide rounded Surface holding an
 * UploadContentLambda, which calls SftpUploadActionsContent to lay out a spaced column of two
 * options, upload file and upload folder. Clicking either option passes its string key to
 * onActionClick and then calls onDismissRequest; the popup also receives onDismissRequest for its
 * own dismissal. Each composable records in a dirty bitmask which parameters changed, skips its
 * body when nothing did, and registers a restart lambda that re-enters it with the same arguments.
 */
package sftp.presentation;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.window.AndroidPopup_androidKt;

import com.server.auditor.ssh.client.R;

import ui.compose.components.SftpPopupOptionItemKt;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.VectorResources_androidKt;

/**
 * Holds only static members.
 */
public abstract class SftpUploadActionsKt {

    /**
     * Both callbacks must be non-null; they are checked before anything is composed.
     */
    public static final void SftpUploadActions(
            Function1 onActionClick,
            Function0 onDismissRequest,
            Composer composer,
            int changed
    ) {
        int dirty;
        Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Composer restartComposer = composer.startRestartGroup(-683920965);
        // onActionClick occupies bits 1-3. When the caller has not already set them, 4 marks the
        // instance as changed since the last composition and 2 marks it as the same.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onActionClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onDismissRequest uses the next slot, bits 4-6, with 32 for changed and 16 for unchanged.
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 32 : 16;
        }
        // Mask 19 covers bit 0 plus the two "unchanged" bits. For example, dirty 18 (2 | 16, both
        // unchanged) skips. A changed onActionClick gives 4 | 16 = 20, which masks to 16, so the
        // body runs.
        if ((dirty & 19) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-683920965, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions (SftpUploadActions.kt:34)");
            }
            // The dp offsets become pixels through the current density. The offset packs x into
            // the high 32 bits and y into the low 32 bits; the mask keeps y from sign-extending
            // into x. At density 2, x = -60 and y = 90, which gives (-60L << 32) | 90.
            androidx.compose.ui.unit.Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            // Popup offset in pixels: x = -30dp, y = 45dp
            long offset = ((((long) -((int) bridges.UiUnitBridges.toPx(density, 30))) << 32) | (((long) ((int) bridges.UiUnitBridges.toPx(density, 45))) & 4294967295L));
            // (dirty << 3) & 896 moves onDismissRequest's bits from slot 4-6 to bits 7-9, the
            // popup's third parameter. For example, changed bit 32 becomes 256.
            bridges.UiWindowBridges.Popup(androidx.compose.ui.Alignment.Companion.getTopEnd(), offset, onDismissRequest, new androidx.compose.ui.window.PopupProperties(true, true, true, true), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2022781598, true, new Function2() {
                // Popup content: a fixed-width Surface whose content is UploadContentLambda,
                // rebuilt with the current callbacks on each pass through
                // rememberComposableLambda.
                public final void render(Composer popupComposer, int popupChanged) {
                    if ((popupChanged & 3) == 2 && popupComposer.getSkipping()) {
                        popupComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2022781598, popupChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActions.<anonymous> (SftpUploadActions.kt:50)");
                    }
                    // The Surface has width 220 and corner size 20. Mask 88 sets bits 3, 4 and 6,
                    // so the 0L, 0.0F and null arguments fall back to the Surface's defaults.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 220), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(popupComposer, 6).getSurfaceColor(), 0L, 0.0F, 3, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1076922439, true, new UploadContentLambda(onActionClick, onDismissRequest), popupComposer, 54), popupComposer, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    render((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54), restartComposer, 6 | (dirty << 3 & 896) | 27648, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A scope is returned only when this group can be recomposed on its own. The lambda
        // registered on it re-enters with the same callbacks and the original flags.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((composer2, num) -> SftpUploadActionsRecomposer(onActionClick, onDismissRequest, changed, composer2, num));
        }
    }

    /**
     * Setting bit 0 makes the (dirty & 19) == 18 test fail in the re-entered call, so its body
     * always runs. The int supplied by the scope is not used.
     */
    private static final Unit SftpUploadActionsRecomposer(Function1 onActionClick, Function0 onDismissRequest, int changed, Composer composer, int ignored) {
        SftpUploadActions(onActionClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Defaults bits 0, 1 and 2 substitute Modifier, a no-op action and a no-op dismiss for
     * modifier, onActionClick and onDismissRequest.
     */
    public static final void SftpUploadActionsContent(
            Modifier modifier,
            Function1 onActionClick,
            Function0 onDismissRequest,
            Composer composer,
            int changed,
            int defaults
    ) {
        Function1 actionClick;
        Function0 dismissRequest;
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1517036697);
        // A defaulted modifier is marked 6 in its slot, so the skip test below treats it as
        // unchanged; it always becomes Modifier.Companion.
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Defaulted callbacks are marked 48 or 384 and skip their change check. actionClick and
        // dismissRequest hold the arguments here and are replaced by remembered no-ops only if the
        // body runs.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            actionClick = onActionClick;
        } else if ((changed & 48) == 0) {
            actionClick = onActionClick;
            dirty |= restartComposer.changedInstance(actionClick) ? 32 : 16;
        } else {
            actionClick = onActionClick;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
            dismissRequest = onDismissRequest;
        } else if ((changed & 384) == 0) {
            dismissRequest = onDismissRequest;
            dirty |= restartComposer.changedInstance(dismissRequest) ? 256 : 128;
        } else {
            dismissRequest = onDismissRequest;
        }
        // Mask 147 keeps bit 0 and each slot's "unchanged" bit (2, 16, 128), and 146 requires all
        // three unchanged with no force. A defaulted callback's 48 masks to 16, so it counts as
        // unchanged.
        if ((dirty & 147) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Defaults are remembered no-op callbacks
            if ((defaults & 2) != 0) {
                // Both default blocks use key 1849434622 in separate replace groups, so each no-op
                // is created once and reused afterwards.
                restartComposer.startReplaceGroup(1849434622);
                Object defaultActionClick = restartComposer.rememberedValue();
                if (defaultActionClick == Composer.Companion.getEmpty()) {
                    defaultActionClick = (Function1) obj -> noopStringAction((String) obj);
                    restartComposer.updateRememberedValue(defaultActionClick);
                }
                actionClick = (Function1) defaultActionClick;
                restartComposer.endReplaceGroup();
            }
            if ((defaults & 4) != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object defaultDismissRequest = restartComposer.rememberedValue();
                if (defaultDismissRequest == Composer.Companion.getEmpty()) {
                    defaultDismissRequest = (Function0) () -> noopAction();
                    restartComposer.updateRememberedValue(defaultDismissRequest);
                }
                dismissRequest = (Function0) defaultDismissRequest;
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1517036697, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.sftp.presentation.SftpUploadActionsContent (SftpUploadActions.kt:72)");
            }
            // Children are spaced 10 apart vertically and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(bridges.FoundationLayoutBridges.spacedBy(androidx.compose.foundation.layout.Arrangement.INSTANCE, 10), androidx.compose.ui.Alignment.Companion.getStart(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(restartComposer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeFactory = nodeCompanion.getConstructor();
            if (restartComposer.getApplier() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Emits the Column's layout node by hand: it is created on first composition and
            // reused afterwards. It receives its measure policy, locals, key hash and modifier
            // before the children are composed into it.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is pushed only when inserting or when it differs from the remembered
            // value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Titles and icons are resolved from resources on every pass, so they follow the
            // current configuration.
            String uploadFileTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_option_title_upload_file, restartComposer, 6);
            androidx.compose.ui.graphics.vector.ImageVector.Companion imageVectorCompanion = androidx.compose.ui.graphics.vector.ImageVector.Companion;
            androidx.compose.ui.graphics.vector.ImageVector uploadFileIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_sftp_upload_file, restartComposer, 54);
            restartComposer.startReplaceGroup(-1633490746);
            // (dirty & 112) == 32 holds only when onActionClick was flagged changed, and (dirty &
            // 896) == 256 only when onDismissRequest was. Either case, or an empty slot, rebuilds
            // the click lambda. A defaulted callback's 48 masks to 48, not 32, so the stored
            // lambda is kept.
            boolean actionClickChanged = (dirty & 112) == 32;
            boolean dismissRequestChanged = (dirty & 896) == 256;
            Object uploadFileClick = restartComposer.rememberedValue();
            if ((actionClickChanged | dismissRequestChanged) || uploadFileClick == Composer.Companion.getEmpty()) {
                Function1 fileActionClick = actionClick;
                Function0 fileDismissRequest = dismissRequest;
                // The lambda captures copies in final locals because actionClick and
                // dismissRequest are reassigned above.
                uploadFileClick = (Function0) () -> onUploadFileClick(fileActionClick, fileDismissRequest);
                restartComposer.updateRememberedValue(uploadFileClick);
            }
            restartComposer.endReplaceGroup();
            SftpPopupOptionItemKt.SftpPopupOptionItem(uploadFileTitle, uploadFileIcon, (Function0) uploadFileClick, restartComposer, 0);
            String uploadFolderTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sftp_option_title_upload_folder, restartComposer, 6);
            androidx.compose.ui.graphics.vector.ImageVector uploadFolderIcon = VectorResources_androidKt.vectorResource(imageVectorCompanion, R.drawable.ic_sftp_upload_folder, restartComposer, 54);
            // Same pattern and key as the file option, in its own replace group so the two click
            // lambdas occupy distinct slots.
            restartComposer.startReplaceGroup(-1633490746);
            boolean folderActionClickChanged = (dirty & 112) == 32;
            boolean folderDismissRequestChanged = (dirty & 896) == 256;
            Object uploadFolderClick = restartComposer.rememberedValue();
            if ((folderActionClickChanged | folderDismissRequestChanged) || uploadFolderClick == Composer.Companion.getEmpty()) {
                Function1 folderActionClick = actionClick;
                Function0 folderDismissRequest = dismissRequest;
                uploadFolderClick = (Function0) () -> onUploadFolderClick(folderActionClick, folderDismissRequest);
                restartComposer.updateRememberedValue(uploadFolderClick);
            }
            restartComposer.endReplaceGroup();
            SftpPopupOptionItemKt.SftpPopupOptionItem(uploadFolderTitle, uploadFolderIcon, (Function0) uploadFolderClick, restartComposer, 0);
            // Closes the Column node; both option items are its children.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda captures the callbacks as they stand now (the substituted no-ops if
        // the body ran with defaults), together with the original changed and defaults flags.
        Function1 restartActionClick = actionClick;
        Function0 restartDismissRequest = dismissRequest;
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier;
            scope.updateScope((composer2, num) -> SftpUploadActionsContentRecomposer(restartModifier, restartActionClick, restartDismissRequest, changed, defaults, composer2, num));
        }
    }

    /**
     * Reports the upload-file choice by its string key, then closes the menu; the action always
     * runs before the dismiss.
     */
    private static final Unit onUploadFileClick(Function1 onActionClick, Function0 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_file");
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Same order as the file option, with the folder key.
     */
    private static final Unit onUploadFolderClick(Function1 onActionClick, Function0 onDismissRequest) {
        onActionClick.invoke("sftp_option_title_upload_folder");
        onDismissRequest.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Re-enters with bit 0 forced on and the same defaults mask, so defaulted parameters are
     * substituted again.
     */
    private static final Unit SftpUploadActionsContentRecomposer(Modifier modifier, Function1 onActionClick, Function0 onDismissRequest, int changed, int defaults, Composer composer, int ignored) {
        SftpUploadActionsContent(modifier, onActionClick, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Default for onActionClick. A null key still fails the Kotlin null check.
     */
    private static final Unit noopStringAction(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Default for onDismissRequest.
     */
    private static final Unit noopAction() {
        return Unit.INSTANCE;
    }
}
