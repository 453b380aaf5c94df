/*
 * Shows the SSH key editor's more-actions menu as a popup placed by an alignment, defaulting to
 * the top end, and an offset, defaulting to zero, with dismiss requests routed to dismissMoreMenu.
 * The popup holds a surface 260 wide, with corners rounded by 20 and the theme's popup background,
 * whose content is a MoreActionsMenuContent built from the same three flags and eight callbacks.
 * Change tracking spans two words: the first ten parameters occupy changed and the last three
 * changed1, and the body is skipped only when every slot reads unchanged. A restart lambda reruns
 * the function with the same arguments.
 */
package keychain;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public abstract class SshKeyEditorMoreActionsKt {

    /**
     * Null callbacks fail the checks below with an exception. In defaults, bit n marks parameter n
     * (counting from 0) as omitted; only the alignment and offset defaults replace a value, while
     * the rest just mark their slot static.
     */
    public static final void SshKeyEditorMoreActions(boolean canRemove, boolean isReadOnly, boolean showPrivateKeyActions, Alignment alignment, long offset, Function0 dismissMoreMenu, Function0 onSendPublicKeyClick, Function0 onCopyKeyClick, Function0 onShareKeyClick, Function0 onSaveKeyAsFileClick, Function0 onAttachKeyClick, Function0 onExportKeyClick, Function0 onRemoveSshKeyClick, Composer composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(dismissMoreMenu, "dismissMoreMenu");
        Intrinsics.checkNotNullParameter(onSendPublicKeyClick, "onSendPublicKeyClick");
        Intrinsics.checkNotNullParameter(onCopyKeyClick, "onCopyKeyClick");
        Intrinsics.checkNotNullParameter(onShareKeyClick, "onShareKeyClick");
        Intrinsics.checkNotNullParameter(onSaveKeyAsFileClick, "onSaveKeyAsFileClick");
        Intrinsics.checkNotNullParameter(onAttachKeyClick, "onAttachKeyClick");
        Intrinsics.checkNotNullParameter(onExportKeyClick, "onExportKeyClick");
        Intrinsics.checkNotNullParameter(onRemoveSshKeyClick, "onRemoveSshKeyClick");
        Composer restartComposer = composer.startRestartGroup(2098079904);
        // Work out which parameters changed since the last composition.
        if ((defaults & 1) != 0) {
            // Slot n of a changed word starts at bit 3n+1, and its lower two bits read 2
            // unchanged, 4 changed or 6 static, shifted left by 3n; canRemove is slot 0, so 6
            // marks it static.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(canRemove) ? 4 : 2);
        }
        // 16 and 128 are the unchanged markers for slots 1 and 2; they are reused for the export
        // and remove callbacks, which sit in those slots of changed1.
        int sameSlot1 = 16;
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(isReadOnly) ? 32 : 16;
        }
        int sameSlot2 = 128;
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(showPrivateKeyActions) ? 256 : 128;
        }
        int alignmentDefault = defaults & 8;
        if (alignmentDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(alignment) ? 2048 : 1024;
        }
        int offsetDefault = defaults & 0x10;
        if (offsetDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(offset) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            // Callbacks are compared with changedInstance, by identity, while the flags, alignment
            // and offset use changed, by equality.
            dirty |= restartComposer.changedInstance(dismissMoreMenu) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(onSendPublicKeyClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onCopyKeyClick) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(onShareKeyClick) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onSaveKeyAsFileClick) ? 536870912 : 268435456;
        }
        // From the eleventh parameter onward, numbering starts over at slot 0 of dirty1.
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(onAttachKeyClick) ? 4 : 2);
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(onExportKeyClick) ? 32 : sameSlot1;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changedInstance(onRemoveSshKeyClick) ? 256 : sameSlot2;
        }
        Alignment resolvedAlignment;
        // 0x12492493 keeps bit 0 and the low bit of each of the ten slots, and equality with
        // 306783378 (the same mask without bit 0) means all ten read unchanged or static. 0x93 and
        // 146 do the same for the three slots of dirty1.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x93) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On skip the alignment is kept as passed; a defaulted alignment is resolved again on
            // the next run because the defaults word travels with the restart lambda.
            resolvedAlignment = alignment;
        } else {
            resolvedAlignment = alignmentDefault != 0 ? Alignment.Companion.getTopEnd() : alignment;
            if (offsetDefault != 0) {
                long zero = 0;
                // Packs x into the high 32 bits and y into the low 32 bits, both 0, giving an
                // offset of zero.
                offset = (zero & 0xffffffffL | zero << 32);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2098079904, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions (SshKeyEditorMoreActions.kt:42)");
            }
            PopupProperties popupProperties = new PopupProperties(true, true, true, false);
            // The popup content is remembered under its own key with tracking on, so the same
            // lambda object is kept across passes while its block is updated.
            ComposableLambda popupContent = ComposableLambdaKt.rememberComposableLambda(1004679133, true, new Function2() {
                public final void render(Composer contentComposer, int contentChanged) {
                    // Same skip test as the menu body: no force bit and an unchanged marker for
                    // the composer slot.
                    if ((contentChanged & 3) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1004679133, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.keychain.SshKeyEditorMoreActions.<anonymous> (SshKeyEditorMoreActions.kt:53)");
                    }
                    // The surface's content is the menu column, wrapped in a second remembered
                    // lambda whose key matches the trace key used inside MoreActionsMenuContent.
                    bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), bridges.FoundationShapeBridges.RoundedCornerShape(20),
                            AppTheme.INSTANCE.getColors(contentComposer, 6).getPopupBackground(), 0L, 0.0F, 3, null,
                            (Function2) ComposableLambdaKt.rememberComposableLambda(1278689250, true, new MoreActionsMenuContent(showPrivateKeyActions, isReadOnly,
                                    dismissMoreMenu, onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick,
                                    canRemove, onAttachKeyClick, onExportKeyClick, onRemoveSshKeyClick), contentComposer, 54),
                            contentComposer, 12779526, 88);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    render((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }, restartComposer, 54);
            // Shifting dirty right by 9 moves the alignment, offset and dismiss slots (slots 3, 4
            // and 5) into slots 0, 1 and 2 of the popup's changed word, kept by 0xe, 0x70 and
            // 0x380; 0x6c00 marks slots 3 and 4, the properties and the content, as static.
            int shifted = dirty >> 9;
            // The popup receives alignment, offset and dismiss callback from the caller's changed flags.
            bridges.UiWindowBridges.Popup(resolvedAlignment, offset, dismissMoreMenu, popupProperties, (Function2) popupContent, restartComposer,
                    shifted & 0xe | 0x6c00 | shifted & 0x70 | shifted & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When the runtime returns a scope, the lambda registered below is what it calls to rerun
        // this function.
        ScopeUpdateScope scopeUpdate = restartComposer.endRestartGroup();
        if (scopeUpdate != null) {
            Alignment alignment2 = resolvedAlignment;
            long offset2 = offset;
            // The lambda captures the alignment and offset after defaults were applied, along with
            // the original changed, changed1 and defaults words.
            scopeUpdate.updateScope((p, i6) -> recomposeSshKeyEditorMoreActions(canRemove, isReadOnly, showPrivateKeyActions, alignment2,
                    offset2, dismissMoreMenu, onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick,
                    onAttachKeyClick, onExportKeyClick, onRemoveSshKeyClick, changed, changed1, defaults, p,
                    i6));
        }
    }

    private static final Unit recomposeSshKeyEditorMoreActions(boolean canRemove, boolean isReadOnly, boolean showPrivateKeyActions,
            Alignment alignment, long offset, Function0 dismissMoreMenu, Function0 onSendPublicKeyClick, Function0 onCopyKeyClick,
            Function0 onShareKeyClick, Function0 onSaveKeyAsFileClick, Function0 onAttachKeyClick, Function0 onExportKeyClick,
            Function0 onRemoveSshKeyClick, int changed, int changed1, int defaults, Composer composer, int changedOnRecompose) {
        // Only the first word gets the force bit ORed in, which alone is enough to fail the skip
        // test on rerun; changed1 gets no force bit of its own.
        SshKeyEditorMoreActions(canRemove, isReadOnly, showPrivateKeyActions, alignment, offset, dismissMoreMenu,
                onSendPublicKeyClick, onCopyKeyClick, onShareKeyClick, onSaveKeyAsFileClick, onAttachKeyClick, onExportKeyClick,
                onRemoveSshKeyClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
