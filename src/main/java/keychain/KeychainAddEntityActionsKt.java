/*
 * Presents a menu for adding keychain entries, either as a modal bottom sheet or as a popup, and
 * routes each menu choice to a caller-supplied callback. KeychainAddEntityActions picks the form
 * from the navigation suite type. The navigation-bar layout gets KeychainAddBottomSheet, and any
 * other layout gets KeychainAddPopup, placed by a pixel offset built from the screen density and
 * the bottom inset. Both composables follow the Compose runtime calling convention: each
 * parameter's change state sits in a 3-bit slot of the changed ints, defaulted parameters are
 * marked in a bitmask, and the slots are rearranged when arguments are forwarded. Each composable
 * registers a restart lambda that calls a private helper, which re-enters it with the same
 * arguments.
 */
package keychain;

import androidx.compose.material3.ModalBottomSheetKt;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.server.auditor.ssh.client.R;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.BottomSheetItemWithExtraIconKt;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Holds only static composables and their helpers; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class KeychainAddEntityActionsKt {

    /**
     * Builds the bottom-sheet form of the menu. changed and changed1 hold one 3-bit slot per
     * parameter, with slot 1 at bits 1-3; ten slots fit in changed, and the last two callbacks go
     * in changed1. Bit i of defaults means parameter i takes its default. Only the sheet state and
     * the six click callbacks get default values: a remembered sheet state and remembered no-op
     * lambdas. For the four flags and the dismiss callback, a default bit only marks the slot.
     */
    public static final void KeychainAddBottomSheet(boolean hideIdentity, boolean showSshCertificate,
            boolean showBiometricKey, boolean showFido2Key, Function0 onDismissRequest, androidx.compose.material3.SheetState sheetState,
            Function0 onNewIdentityClick, Function0 onNewSshKeyClick, Function0 onNewCertificateClick, Function0 onNewCertificatePromoClick,
            Function0 onNewBiometricKeyClick, Function0 onNewFidoKeyClick, Composer composer, int changed, int changed1,
            int defaults) {
        // Each block below fills a slot only when the caller left it empty (both bits clear). It
        // writes 4 when the composer reports the value changed since the last pass, 2 when it did
        // not, and both bits (6) when the parameter is defaulted. Example: hideIdentity goes from
        // false to true with changed = 0, so dirty becomes 4.
        int dirty = changed;
        // Only the dismiss callback is null-checked here; the click callbacks may be replaced by
        // defaults further down.
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens the restart group that endRestartGroup closes at the bottom. The skip branch calls
        // skipToGroupEnd and still falls through to that closing call.
        Composer restartComposer = composer.startRestartGroup(26544167);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(hideIdentity) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(showSshCertificate) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(showBiometricKey) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(showFido2Key) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // Callbacks are compared with changedInstance, that is by identity, so a new lambda
            // instance on each pass counts as a change even if it does the same thing.
            dirty |= restartComposer.changedInstance(onDismissRequest) ? 16384 : 8192;
        }
        // Starts as the passed state and is swapped for a remembered one in the defaults pass when
        // bit 0x20 of defaults is set.
        androidx.compose.material3.SheetState state = sheetState;
        if ((0x30000 & changed) == 0) {
            // Unlike the other parameters, a defaulted sheet state is not given 6. It is recorded
            // as unchanged (65536, the value 2 in this slot), and a passed state is compared only
            // when it is not defaulted.
            dirty |= (defaults & 0x20) == 0 && restartComposer.changed(sheetState) ? 131072 : 65536;
        }
        // The default bits for the six callbacks are kept in locals because the defaults pass
        // below tests them again.
        int identityDefault = defaults & 0x40;
        Function0 newIdentityClick = onNewIdentityClick;
        if (identityDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(onNewIdentityClick) ? 1048576 : 524288;
        }
        int sshKeyDefault = defaults & 0x80;
        Function0 newSshKeyClick = onNewSshKeyClick;
        if (sshKeyDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onNewSshKeyClick) ? 8388608 : 4194304;
        }
        int certificateDefault = defaults & 0x100;
        Function0 newCertificateClick = onNewCertificateClick;
        if (certificateDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(onNewCertificateClick) ? 67108864 : 33554432;
        }
        int certificatePromoDefault = defaults & 0x200;
        if (certificatePromoDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onNewCertificatePromoClick) ? 536870912 : 268435456;
        }
        // Slots for the 11th and 12th parameters live in dirty1, at the same bit positions as the
        // first two slots of dirty.
        int biometricKeyDefault = defaults & 0x400;
        int dirty1;
        if (biometricKeyDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(onNewBiometricKeyClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int fidoKeyDefault = defaults & 0x800;
        if (fidoKeyDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(onNewFidoKeyClick) ? 32 : 16;
        }
        // These copies hold whatever the defaults pass resolves; the content lambda and the
        // restart lambda both read them.
        Function0 newCertificatePromoClick = onNewCertificatePromoClick;
        Function0 newBiometricKeyClick = onNewBiometricKeyClick;
        Function0 newFidoKeyClick = onNewFidoKeyClick;
        // Skip test. The mask keeps bit 0 and the low bit of each slot, and the expected value is
        // the same mask without bit 0. So the test passes only when bit 0 is clear, every slot
        // reads 2 (unchanged) or 6 (defaulted), and the composer allows skipping; a single 4 fails
        // it. For dirty1, 0x13 and 18 apply the same rule to its two slots.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x13) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved between startDefaults and endDefaults, so on a later pass the
            // composer can tell whether the values resolved earlier are still usable.
            restartComposer.startDefaults();
            // Bit 0 is set when the restart helper ORs it in. When it is set and the defaults are
            // still valid, the arguments already are the values resolved on the earlier pass, so
            // the group is skipped instead of remembering them again.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 0x20) != 0) {
                    // Whenever the state came from the default, its slot is cleared back to
                    // uncertain, in both branches, so it is not forwarded as a known-unchanged
                    // caller value.
                    dirty &= ~0x70000;
                }
            } else {
                if ((defaults & 0x20) != 0) {
                    // A fresh remembered state with skipPartiallyExpanded set to true, so the
                    // sheet has no half-open stop.
                    state = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, restartComposer, 6, 2);
                    dirty &= ~0x70000;
                }
                if (identityDefault != 0) {
                    // Each fallback lives in its own replace group and is created only when its
                    // remembered slot is empty. The same no-op instance is therefore returned on
                    // every later pass, and callees that compare by identity see no change.
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewIdentityClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newIdentityClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (sshKeyDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewSshKeyClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newSshKeyClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (certificateDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewCertificateClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newCertificateClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (certificatePromoDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewCertificatePromoClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newCertificatePromoClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (biometricKeyDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewBiometricKeyClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newBiometricKeyClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
                if (fidoKeyDefault != 0) {
                    restartComposer.startReplaceGroup(1849434622);
                    Object remembered = restartComposer.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        remembered = (Function0) () -> noOpNewFidoKeyClick();
                        restartComposer.updateRememberedValue(remembered);
                    }
                    newFidoKeyClick = (Function0) remembered;
                    restartComposer.endReplaceGroup();
                }
            }
            // Closes the defaults group; from here on, the local callback variables hold the final
            // values for this pass.
            restartComposer.endDefaults();
            // Runs only while a trace is being recorded, and is paired with traceEventEnd after
            // the sheet is emitted.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26544167, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet (KeychainAddEntityActions.kt:108)");
            }
            // The new* locals may be reassigned above, so they are not effectively final, and a
            // Java lambda or anonymous class cannot capture them; these fresh locals can be
            // captured.
            Function0 identityAction = newIdentityClick;
            Function0 sshKeyAction = newSshKeyClick;
            Function0 certificateAction = newCertificateClick;
            Function0 certificatePromoAction = newCertificatePromoClick;
            Function0 biometricKeyAction = newBiometricKeyClick;
            Function0 fidoKeyAction = newFidoKeyClick;
            // The sheet receives the dismiss callback, the resolved state and the remembered
            // content lambda. The flags move this function's slots into the callee's order.
            // onDismissRequest's slot (dirty bits 13-15), shifted right by 12, becomes slot 1. The
            // sheet state's slot (bits 16-18), shifted right by 9, lands in slot 3 (mask 0x380).
            // These match the argument positions.
            bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, null, state, 0.0F, false, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1464046473, true, new Function3() {
                // Each item first dismisses the sheet, then runs its action.
                private static final Unit onIdentityItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                // Same dismiss-then-act pairing as the identity helper; if the dismiss callback
                // throws, the action does not run.
                private static final Unit onFidoKeyItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit onSshKeyItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit onCertificateItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit onCertificatePromoItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                private static final Unit onBiometricKeyItemClick(Function0 dismiss, Function0 action) {
                    dismiss.invoke();
                    action.invoke();
                    return Unit.INSTANCE;
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                // Emits the sheet's column and its items in a fixed order. First comes identity
                // with a divider (unless hidden), then the SSH key item, then either the
                // certificate item or the upgrade-marked certificate promo. A divider follows when
                // either key option shows, and then the biometric and FIDO2 items.
                public final void content(ColumnScope sheetScope, Composer contentComposer, int contentChanged) {
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // Returns early without emitting anything when bit 4 of the flags is set, bit
                    // 0 is clear and the composer allows skipping, leaving the previously emitted
                    // items in place.
                    if ((contentChanged & 0x11) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1464046473, contentChanged, -1,
                                "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddBottomSheet.<anonymous> (KeychainAddEntityActions.kt:113)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // One spacing value serves as both the gap between items and the column's
                    // bottom padding.
                    float spacing = 10;
                    Arrangement.Vertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                    // In padding$default, mask 7 marks start, top and end as defaulted, so only
                    // the bottom edge gets the spacing. In wrapContentHeight$default, mask 3
                    // defaults both of its arguments.
                    androidx.compose.ui.Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), 0.0F, 0.0F,
                            0.0F, spacing, 7, null);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, androidx.compose.ui.Alignment.Companion.getStart(), contentComposer, 6);
                    // The composer's long composite key hash is folded to an int before it is
                    // stored on the node.
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(contentComposer, 0));
                    CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = ComposedModifierKt.materializeModifier(contentComposer, columnModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0 nodeFactory = nodeCompanion.getConstructor();
                    // A null applier means there is no node tree to attach to, so the runtime's
                    // invalid-applier check is raised before any node is created.
                    if (contentComposer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // On first composition, a new layout node is created through the node
                    // constructor; on later passes the existing node is reused and only updated
                    // below.
                    contentComposer.startReusableNode();
                    if (contentComposer.getInserting()) {
                        contentComposer.createNode(nodeFactory);
                    } else {
                        contentComposer.useNode();
                    }
                    Composer updater = contentComposer;
                    bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the value
                    // remembered last time; the remembered copy in the slot table exists for that
                    // comparison.
                    if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                        updater.updateRememberedValue(compositeKeyHash);
                        updater.apply(compositeKeyHash, setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // Wrapping the optional identity item in its own replace group keeps the slots
                    // of the following items in the same place whether or not it is shown.
                    contentComposer.startReplaceGroup(-477181258);
                    if (!hideIdentity) {
                        androidx.compose.ui.graphics.painter.Painter identityIcon = PainterResources_androidKt.painterResource(R.drawable.ic_identity_white, contentComposer, 6);
                        String identityTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_identity_menu_item, contentComposer, 6);
                        contentComposer.startReplaceGroup(-1633490746);
                        // A non-short-circuit | makes both changed calls always run. Each call
                        // reads and writes a slot in the composer, and skipping the second one
                        // would shift every later slot.
                        boolean identityInvalid = contentComposer.changed(onDismissRequest)
                                | contentComposer.changed(identityAction);
                        Object identityRemembered = contentComposer.rememberedValue();
                        // The click lambda is rebuilt on the first pass or when the dismiss
                        // callback or the action has changed. Otherwise the remembered instance is
                        // reused, so the item sees a stable callback.
                        if (identityInvalid || identityRemembered == Composer.Companion.getEmpty()) {
                            identityRemembered = (Function0) () -> onIdentityItemClick(onDismissRequest, identityAction);
                            contentComposer.updateRememberedValue(identityRemembered);
                        }
                        Function0 identityClick = (Function0) identityRemembered;
                        contentComposer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(identityIcon, null, identityTitle, identityClick,
                                contentComposer, 0, 2);
                        // The divider belongs to the identity block, so hiding identity removes it
                        // too and the SSH key item starts the list.
                        BottomSheetItemKt.BottomSheetHorizontalDivider(contentComposer, 0);
                    }
                    contentComposer.endReplaceGroup();
                    androidx.compose.ui.graphics.painter.Painter sshKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_key, contentComposer, 6);
                    String sshKeyTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_key, contentComposer, 6);
                    contentComposer.startReplaceGroup(-1633490746);
                    boolean sshKeyInvalid = contentComposer.changed(onDismissRequest) | contentComposer.changed(sshKeyAction);
                    Object sshKeyRemembered = contentComposer.rememberedValue();
                    if (sshKeyInvalid || sshKeyRemembered == Composer.Companion.getEmpty()) {
                        sshKeyRemembered = (Function0) () -> onSshKeyItemClick(onDismissRequest, sshKeyAction);
                        contentComposer.updateRememberedValue(sshKeyRemembered);
                    }
                    Function0 sshKeyClick = (Function0) sshKeyRemembered;
                    contentComposer.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(sshKeyIcon, null, sshKeyTitle, sshKeyClick, contentComposer, 0,
                            2);
                    // showSshCertificate picks between the real certificate item and the promo
                    // item; both branches use the same title string.
                    if (showSshCertificate) {
                        // The two branches open replace groups with different keys. Flipping the
                        // flag therefore discards one branch's remembered click lambda and builds
                        // the other's, instead of reusing a slot of the wrong kind.
                        contentComposer.startReplaceGroup(-1906945394);
                        androidx.compose.ui.graphics.painter.Painter certificateIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_certificate, contentComposer, 6);
                        String certificateTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_certificate, contentComposer, 6);
                        contentComposer.startReplaceGroup(-1633490746);
                        boolean certificateInvalid = contentComposer.changed(onDismissRequest)
                                | contentComposer.changed(certificateAction);
                        Object certificateRemembered = contentComposer.rememberedValue();
                        if (certificateInvalid || certificateRemembered == Composer.Companion.getEmpty()) {
                            certificateRemembered = (Function0) () -> onCertificateItemClick(onDismissRequest,
                                    certificateAction);
                            contentComposer.updateRememberedValue(certificateRemembered);
                        }
                        Function0 certificateClick = (Function0) certificateRemembered;
                        contentComposer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(certificateIcon, null, certificateTitle, certificateClick,
                                contentComposer, 0, 2);
                        contentComposer.endReplaceGroup();
                    } else {
                        contentComposer.startReplaceGroup(-1906567535);
                        String certificateTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_ssh_certificate, contentComposer, 6);
                        contentComposer.startReplaceGroup(-1633490746);
                        boolean promoInvalid = contentComposer.changed(onDismissRequest)
                                | contentComposer.changed(certificatePromoAction);
                        Object promoRemembered = contentComposer.rememberedValue();
                        if (promoInvalid || promoRemembered == Composer.Companion.getEmpty()) {
                            promoRemembered = (Function0) () -> onCertificatePromoItemClick(onDismissRequest,
                                    certificatePromoAction);
                            contentComposer.updateRememberedValue(promoRemembered);
                        }
                        Function0 promoClick = (Function0) promoRemembered;
                        contentComposer.endReplaceGroup();
                        // The promo item takes drawable ids rather than painters: the certificate
                        // icon plus the upgrade marker. Its click runs promoClick, which dismisses
                        // the sheet before running the promo action.
                        BottomSheetItemWithExtraIconKt.BottomSheetItemWithExtraIcon(R.drawable.ic_new_ssh_certificate,
                                R.drawable.ic_upgrade_vault_new, null, certificateTitle, promoClick, contentComposer,
                                54, 4);
                        contentComposer.endReplaceGroup();
                    }
                    contentComposer.startReplaceGroup(-477130153);
                    // The separator before the key options is emitted once when at least one of
                    // them shows, and not at all when both are hidden.
                    if (showBiometricKey || showFido2Key) {
                        BottomSheetItemKt.BottomSheetHorizontalDivider(contentComposer, 0);
                    }
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(-477125569);
                    if (showBiometricKey) {
                        androidx.compose.ui.graphics.painter.Painter biometricIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_biometric_key, contentComposer, 6);
                        String biometricTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key, contentComposer,
                                6);
                        contentComposer.startReplaceGroup(-1633490746);
                        boolean biometricInvalid = contentComposer.changed(onDismissRequest)
                                | contentComposer.changed(biometricKeyAction);
                        Object biometricRemembered = contentComposer.rememberedValue();
                        if (biometricInvalid || biometricRemembered == Composer.Companion.getEmpty()) {
                            biometricRemembered = (Function0) () -> onBiometricKeyItemClick(onDismissRequest,
                                    biometricKeyAction);
                            contentComposer.updateRememberedValue(biometricRemembered);
                        }
                        Function0 biometricClick = (Function0) biometricRemembered;
                        contentComposer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(biometricIcon, null, biometricTitle, biometricClick,
                                contentComposer, 0, 2);
                    }
                    contentComposer.endReplaceGroup();
                    contentComposer.startReplaceGroup(-477111812);
                    if (showFido2Key) {
                        androidx.compose.ui.graphics.painter.Painter fidoIcon = PainterResources_androidKt.painterResource(R.drawable.ic_approve_biometric, contentComposer, 6);
                        String fidoTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option, contentComposer, 6);
                        contentComposer.startReplaceGroup(-1633490746);
                        // Same invalidation rule as the other items, split over two statements;
                        // both changed calls still always run.
                        boolean dismissChanged = contentComposer.changed(onDismissRequest);
                        boolean fidoInvalid = dismissChanged | contentComposer.changed(fidoKeyAction);
                        Object fidoRemembered = contentComposer.rememberedValue();
                        if (fidoInvalid || fidoRemembered == Composer.Companion.getEmpty()) {
                            fidoRemembered = (Function0) () -> onFidoKeyItemClick(onDismissRequest, fidoKeyAction);
                            contentComposer.updateRememberedValue(fidoRemembered);
                        }
                        Function0 fidoClick = (Function0) fidoRemembered;
                        contentComposer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(fidoIcon, null, fidoTitle, fidoClick, contentComposer, 0,
                                2);
                    }
                    contentComposer.endReplaceGroup();
                    // Closes the column node opened with startReusableNode; the items emitted
                    // above become its children.
                    contentComposer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, restartComposer, 54), restartComposer, dirty >> 12 & 0xe | dirty >> 9 & 0x380, 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the composer may need to run this function again later, so a
        // restart lambda is attached to it.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The captured values are the resolved ones: the remembered state and the remembered
            // no-ops replace defaulted arguments. On restart, the defaults pass can then skip and
            // keep them.
            androidx.compose.material3.SheetState finalSheetState = state;
            Function0 finalIdentityClick = newIdentityClick;
            Function0 finalSshKeyClick = newSshKeyClick;
            Function0 finalCertificateClick = newCertificateClick;
            Function0 finalCertificatePromoClick = newCertificatePromoClick;
            Function0 finalBiometricKeyClick = newBiometricKeyClick;
            Function0 finalFidoKeyClick = newFidoKeyClick;
            // The original changed, changed1 and defaults are passed through unchanged; the
            // composer and a second int arrive as the lambda's arguments.
            scope.updateScope((given0, given1) -> restartKeychainAddBottomSheet(hideIdentity, showSshCertificate,
                    showBiometricKey, showFido2Key, onDismissRequest, finalSheetState, finalIdentityClick,
                    finalSshKeyClick, finalCertificateClick, finalCertificatePromoClick, finalBiometricKeyClick,
                    finalFidoKeyClick, changed, changed1, defaults, given0, given1));
        }
    }

    /**
     * Fallback for an omitted biometric-key callback: it does nothing and returns Unit so it fits
     * Function0.
     */
    private static final Unit noOpNewBiometricKeyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Fallback for an omitted FIDO2-key callback; it does nothing.
     */
    private static final Unit noOpNewFidoKeyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Restart target: forwards the captured arguments together with the composer supplied by the
     * restart.
     */
    private static final Unit restartKeychainAddBottomSheet(boolean hideIdentity, boolean showSshCertificate,
            boolean showBiometricKey, boolean showFido2Key, Function0 onDismissRequest, androidx.compose.material3.SheetState sheetState,
            Function0 onNewIdentityClick, Function0 onNewSshKeyClick, Function0 onNewCertificateClick, Function0 onNewCertificatePromoClick,
            Function0 onNewBiometricKeyClick, Function0 onNewFidoKeyClick, int changed, int changed1, int defaults,
            Composer composer, int forceFlags) {
        // Bit 0 is ORed into changed before updateChangedFlags, which lets the defaults pass reuse
        // the resolved values instead of computing them again.
        KeychainAddBottomSheet(hideIdentity, showSshCertificate, showBiometricKey, showFido2Key, onDismissRequest,
                sheetState, onNewIdentityClick, onNewSshKeyClick, onNewCertificateClick, onNewCertificatePromoClick,
                onNewBiometricKeyClick, onNewFidoKeyClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Fallback for an omitted identity callback; it does nothing.
     */
    private static final Unit noOpNewIdentityClick() {
        return Unit.INSTANCE;
    }

    /**
     * Fallback for an omitted new-SSH-key callback; it does nothing.
     */
    private static final Unit noOpNewSshKeyClick() {
        return Unit.INSTANCE;
    }

    /**
     * Fallback for an omitted certificate callback; it does nothing.
     */
    private static final Unit noOpNewCertificateClick() {
        return Unit.INSTANCE;
    }

    /**
     * Fallback for an omitted certificate-promo callback; it does nothing.
     */
    private static final Unit noOpNewCertificatePromoClick() {
        return Unit.INSTANCE;
    }

    /**
     * Entry point for the add menu. The four flags control which items show, navigationSuiteType
     * picks sheet or popup, and innerPaddings supplies the bottom inset used to lift the popup.
     * changed holds ten slots (the flags, navigation type, dismiss, identity, biometric, FIDO2 and
     * new SSH key), and changed1 holds the remaining eight. defaults has one bit per parameter,
     * but only hideIdentity gets a value from it (false).
     */
    public static final void KeychainAddEntityActions(boolean hideIdentity, boolean showBiometricKey,
            boolean showFido2Key, boolean showSshCertificate, String navigationSuiteType,
            Function0 onDismissAddEntityClick, Function0 onNewIdentityClick, Function0 onNewBiometricKeyClick, Function0 onNewFidoKeyClick,
            Function0 onNewSshKeyClick, Function0 onPasteSshKeyClick, Function0 onPasteSshCertificateClick, Function0 onGenerateSshKeyClick,
            Function0 onImportSshKeyClick, Function0 onImportSshCertificateClick, Function0 onNewCertificateClick,
            Function0 onNewCertificatePromoClick, PaddingValues innerPaddings, Composer composer, int changed, int changed1,
            int defaults) {
        int dirty = changed;
        // Every object parameter is checked against null before anything is composed, so a missing
        // callback or padding fails at the call rather than on a later click.
        Intrinsics.checkNotNullParameter(navigationSuiteType, "navigationSuiteType");
        Intrinsics.checkNotNullParameter(onDismissAddEntityClick, "onDismissAddEntityClick");
        Intrinsics.checkNotNullParameter(onNewIdentityClick, "onNewIdentityClick");
        Intrinsics.checkNotNullParameter(onNewBiometricKeyClick, "onNewBiometricKeyClick");
        Intrinsics.checkNotNullParameter(onNewFidoKeyClick, "onNewFidoKeyClick");
        Intrinsics.checkNotNullParameter(onNewSshKeyClick, "onNewSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshKeyClick, "onPasteSshKeyClick");
        Intrinsics.checkNotNullParameter(onPasteSshCertificateClick, "onPasteSshCertificateClick");
        Intrinsics.checkNotNullParameter(onGenerateSshKeyClick, "onGenerateSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshKeyClick, "onImportSshKeyClick");
        Intrinsics.checkNotNullParameter(onImportSshCertificateClick, "onImportSshCertificateClick");
        Intrinsics.checkNotNullParameter(onNewCertificateClick, "onNewCertificateClick");
        Intrinsics.checkNotNullParameter(onNewCertificatePromoClick, "onNewCertificatePromoClick");
        Intrinsics.checkNotNullParameter(innerPaddings, "innerPaddings");
        // Paired with endRestartGroup below, which is reached from both the skip branch and the
        // compose branch.
        Composer restartComposer = composer.startRestartGroup(-624078044);
        int hideIdentityDefault = defaults & 1;
        if (hideIdentityDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.changed(hideIdentity) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(showBiometricKey) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= restartComposer.changed(showFido2Key) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.changed(showSshCertificate) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            // The navigation type is a String compared through the composer's changed, that is by
            // equality, not identity.
            dirty |= restartComposer.changed(navigationSuiteType) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.changedInstance(onDismissAddEntityClick) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.changedInstance(onNewIdentityClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.changedInstance(onNewBiometricKeyClick) ? 8388608 : 4194304;
        }
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(onNewFidoKeyClick) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onNewSshKeyClick) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(onPasteSshKeyClick) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(onPasteSshCertificateClick) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changedInstance(onGenerateSshKeyClick) ? 256 : 128;
        }
        if ((defaults & 0x2000) != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changedInstance(onImportSshKeyClick) ? 2048 : 1024;
        }
        if ((defaults & 0x4000) != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changedInstance(onImportSshCertificateClick) ? 16384 : 8192;
        }
        if ((0x8000 & defaults) != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.changedInstance(onNewCertificateClick) ? 131072 : 65536;
        }
        if ((defaults & 0x10000) != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x180000) == 0) {
            dirty1 |= restartComposer.changedInstance(onNewCertificatePromoClick) ? 1048576 : 524288;
        }
        if ((defaults & 0x20000) != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0xc00000) == 0) {
            dirty1 |= restartComposer.changed(innerPaddings) ? 8388608 : 4194304;
        }
        // Same skip rule as in the sheet: bit 0 must be clear and every slot must read 2 or 6,
        // with 0x492493 and 4793490 covering the eight slots of dirty1.
        if ((dirty & 0x12492493) == 306783378 && (0x492493 & dirty1) == 4793490 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // This is the only defaulted parameter that receives a value; the other default bits
            // only mark their slots as settled.
            if (hideIdentityDefault != 0) {
                hideIdentity = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-624078044, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddEntityActions (KeychainAddEntityActions.kt:49)");
            }
            // Density is read before the branch is chosen; only the popup branch uses it, to turn
            // dp values into pixels.
            androidx.compose.ui.unit.Density density = restartComposer.consume(CompositionLocalsKt.getLocalDensity());
            // The navigation-bar layout shows the bottom sheet; every other navigation suite type
            // shows the popup.
            if (bridges.AdaptiveNavigationSuiteBridges.equals(navigationSuiteType, bridges.AdaptiveNavigationSuiteBridges.getNavigationBar())) {
                // Each branch has its own replace group key, so switching the navigation type
                // drops the other branch's remembered state.
                restartComposer.startReplaceGroup(1005313125);
                // Flags are remapped to the sheet's parameter order. showSshCertificate sits in
                // slot 4 here (0x1c00) and slot 2 there, hence dirty >> 6 & 0x70. showBiometricKey
                // moves from slot 2 (0x70) to slot 3 via << 3. onNewSshKeyClick moves from slot 10
                // to slot 8 via >> 6 & 0x1c00000. The certificate and promo callbacks come from
                // dirty1 << 9. The second int, dirty >> 21 & 0x7e, carries the biometric and FIDO2
                // slots (8 and 9) into the sheet's changed1 slots 1 and 2.
                int dirtyShr6 = dirty >> 6;
                int dirtyShl3 = dirty << 3;
                int dirty1Shl9 = dirty1 << 9;
                // The sheet state argument is null, and defaults is 32 (bit 5, the sheet-state
                // parameter), so the sheet remembers its own state.
                KeychainAddBottomSheet(hideIdentity, showSshCertificate, showBiometricKey, showFido2Key,
                        onDismissAddEntityClick, null, onNewIdentityClick, onNewSshKeyClick, onNewCertificateClick,
                        onNewCertificatePromoClick, onNewBiometricKeyClick, onNewFidoKeyClick, restartComposer,
                        dirtyShl3 & 0x1c00 | (dirty & 0xe | dirtyShr6 & 0x70 | dirtyShl3 & 0x380)
                                | dirty >> 3 & 0xe000 | 0x380000 & dirty | dirtyShr6 & 0x1c00000
                                | 0xe000000 & dirty1Shl9 | dirty1Shl9 & 0x70000000,
                        dirty >> 21 & 0x7e, 32);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1005993079);
                // Popup offset packed as (x, y) in pixels.
                int offsetX = -(int) bridges.UiUnitBridges.toPx(density, 20);
                // Worked example at density 2.0: x is -40 px, and with 80 dp (160 px) plus a 24 dp
                // bottom inset (48 px), y is -208 px. y is masked to 32 bits before the OR, so its
                // sign extension cannot overwrite x in the high half.
                long offset = (-(int) bridges.UiUnitBridges.toPx(density, 80) - bridges.UiUnitBridges.roundToPx(density, bridges.FoundationLayoutBridges.calculateBottomPadding(innerPaddings)) & 0xffffffffL
                        | (long) offsetX << 32);
                // Popup flags remap. The first three slots keep their place (dirty & 0x3fe).
                // showSshCertificate moves from slot 4 to slot 5 via << 3, which leaves slot 4
                // (the computed offset) uncertain. onPasteSshKeyClick, onGenerateSshKeyClick and
                // onImportSshKeyClick come from dirty1 into slots 8-10. In the second int, the
                // paste-certificate, import-certificate and promo slots of dirty1 and the
                // biometric and FIDO2 slots of dirty fill slots 1-5.
                int dirty1Shl18 = dirty1 << 18;
                int dirtyShr12 = dirty >> 12;
                // The popup receives the paste, generate and import callbacks. onNewSshKeyClick
                // and onNewCertificateClick go only to the sheet, while the promo callback goes to
                // both.
                KeychainAddPopupKt.KeychainAddPopup(hideIdentity, showBiometricKey, showFido2Key, offset,
                        showSshCertificate, onDismissAddEntityClick, onNewIdentityClick, onPasteSshKeyClick,
                        onGenerateSshKeyClick, onImportSshKeyClick, onPasteSshCertificateClick,
                        onImportSshCertificateClick, onNewCertificatePromoClick, onNewBiometricKeyClick,
                        onNewFidoKeyClick, restartComposer,
                        dirty & 0x3fe | dirty << 3 & 0xe000 | 0x70000 & dirty | 0x380000 & dirty
                                | dirty1 << 21 & 0x1c00000 | 0xe000000 & dirty1Shl18 | dirty1Shl18 & 0x70000000,
                        dirty1 >> 3 & 0xe | dirty1 >> 9 & 0x70 | dirty1 >> 12 & 0x380 | dirtyShr12 & 0x1c00
                                | dirtyShr12 & 0xe000,
                        0);
                restartComposer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // hideIdentity may have been reassigned from its default, so a final copy is captured
            // for the restart lambda; Java cannot capture the reassigned parameter itself.
            boolean finalHideIdentity = hideIdentity;
            scope.updateScope((given0, given1) -> restartKeychainAddEntityActions(finalHideIdentity, showBiometricKey,
                    showFido2Key, showSshCertificate, navigationSuiteType, onDismissAddEntityClick,
                    onNewIdentityClick, onNewBiometricKeyClick, onNewFidoKeyClick, onNewSshKeyClick,
                    onPasteSshKeyClick, onPasteSshCertificateClick, onGenerateSshKeyClick, onImportSshKeyClick,
                    onImportSshCertificateClick, onNewCertificateClick, onNewCertificatePromoClick, innerPaddings,
                    changed, changed1, defaults, given0, given1));
        }
    }

    /**
     * Restart target: re-enters KeychainAddEntityActions with the captured arguments, the
     * restart's composer, and bit 0 ORed into changed.
     */
    private static final Unit restartKeychainAddEntityActions(boolean hideIdentity, boolean showBiometricKey,
            boolean showFido2Key, boolean showSshCertificate, String navigationSuiteType,
            Function0 onDismissAddEntityClick, Function0 onNewIdentityClick, Function0 onNewBiometricKeyClick, Function0 onNewFidoKeyClick,
            Function0 onNewSshKeyClick, Function0 onPasteSshKeyClick, Function0 onPasteSshCertificateClick, Function0 onGenerateSshKeyClick,
            Function0 onImportSshKeyClick, Function0 onImportSshCertificateClick, Function0 onNewCertificateClick,
            Function0 onNewCertificatePromoClick, PaddingValues innerPaddings, int changed, int changed1, int defaults,
            Composer composer, int forceFlags) {
        KeychainAddEntityActions(hideIdentity, showBiometricKey, showFido2Key, showSshCertificate,
                navigationSuiteType, onDismissAddEntityClick, onNewIdentityClick, onNewBiometricKeyClick,
                onNewFidoKeyClick, onNewSshKeyClick, onPasteSshKeyClick, onPasteSshCertificateClick,
                onGenerateSshKeyClick, onImportSshKeyClick, onImportSshCertificateClick, onNewCertificateClick,
                onNewCertificatePromoClick, innerPaddings, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
