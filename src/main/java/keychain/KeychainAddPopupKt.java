/*
 * Shows the keychain add menu as a Popup anchored at the bottom end of its parent and shifted by
 * offset. The popup holds a 260 dp rounded surface whose content is an AddMenuContent built from
 * the flags and callbacks. Any callback can be left out through the defaults mask, in which case a
 * remembered no-op lambda from the default helpers takes its place. The composable first computes
 * change flags for every parameter and skips the whole group when nothing has changed; otherwise
 * it resolves the defaults and emits the popup. After the group ends, it registers a restart
 * lambda that calls KeychainAddPopup again through restartKeychainAddPopup.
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

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Holds the composable and its private helpers as static members; it is never instantiated.
 */
public abstract class KeychainAddPopupKt {
    /**
     * Takes five state parameters and ten callbacks. changed carries the flags for the first ten
     * parameters and changed1 for the last five, while defaults has one bit per parameter, from
     * bit 0 (hideNewIdentity) to 0x4000 (onGenerateFido2KeyAction).
     */
    public static final void KeychainAddPopup(boolean hideNewIdentity, boolean showBiometricKey, boolean showFido2Key,
            long offset, boolean standardCertificateItems, Function0 onDismissAction, Function0 onNewIdentityAction,
            Function0 onPasteKeyAction, Function0 onGenerateKeyAction, Function0 onImportKeyAction,
            Function0 onPasteCertificateAction, Function0 onImportCertificateAction, Function0 onUpgradeAction,
            Function0 onGenerateBiometricKeyAction, Function0 onGenerateFido2KeyAction, Composer composer,
            int changed, int changed1, int defaults) {
        // Compose change flags: a few bits per parameter, "defaults" marks parameters left at their default
        int dirty = changed;
        // Flags for the five parameters from onPasteCertificateAction on; their slots start again
        // at 0x6.
        int dirty1 = changed1;
        // Opens a restart group so this call can later be recomposed on its own; endRestartGroup
        // at the end closes it on both the skip path and the run path.
        Composer restartComposer = composer.startRestartGroup(-396740741);
        // Each parameter owns a 3-bit slot: 0x6 for the first, 0x30 for the second, and so on. A
        // defaulted parameter gets both bits; otherwise, if the caller left the slot at 0, the
        // composer is asked and 4 (changed) or 2 (same) is written. For example, hideNewIdentity
        // flipping from false to true gives dirty = changed | 4.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(hideNewIdentity) ? 4 : 2) | changed;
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
        int offsetDefault = defaults & 8;
        if (offsetDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // offset is compared as a packed long through changed(long).
            dirty |= restartComposer.changed(offset) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.changed(standardCertificateItems) ? 16384 : 8192;
        }
        int dismissDefault = defaults & 0x20;
        Function0 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0x30000;
            // dismissAction is set here even when it is defaulted; the defaulted value is replaced
            // by a remembered no-op later, and only on the run path.
            dismissAction = onDismissAction;
        } else {
            dismissAction = onDismissAction;
            if ((changed & 0x30000) == 0) {
                // Callback parameters are checked with changedInstance rather than changed.
                dirty |= restartComposer.changedInstance(onDismissAction) ? 131072 : 65536;
            }
        }
        int newIdentityDefault = defaults & 0x40;
        Function0 newIdentityAction;
        if (newIdentityDefault != 0) {
            dirty |= 0x180000;
            newIdentityAction = onNewIdentityAction;
        } else {
            newIdentityAction = onNewIdentityAction;
            if ((changed & 0x180000) == 0) {
                dirty |= restartComposer.changedInstance(onNewIdentityAction) ? 1048576 : 524288;
            }
        }
        int pasteKeyDefault = defaults & 0x80;
        Function0 pasteKeyAction;
        if (pasteKeyDefault != 0) {
            dirty |= 0xc00000;
            pasteKeyAction = onPasteKeyAction;
        } else {
            pasteKeyAction = onPasteKeyAction;
            if ((changed & 0xc00000) == 0) {
                dirty |= restartComposer.changedInstance(onPasteKeyAction) ? 8388608 : 4194304;
            }
        }
        int generateKeyDefault = defaults & 0x100;
        if (generateKeyDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.changedInstance(onGenerateKeyAction) ? 67108864 : 33554432;
        }
        int importKeyDefault = defaults & 0x200;
        if (importKeyDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.changedInstance(onImportKeyAction) ? 536870912 : 268435456;
        }
        int pasteCertificateDefault = defaults & 0x400;
        if (pasteCertificateDefault != 0) {
            // From here on the slot layout restarts in dirty1: the first bit pair 6 covers
            // onPasteCertificateAction, 0x30 covers the import certificate callback, and so on.
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.changedInstance(onPasteCertificateAction) ? 4 : 2);
        }
        int importCertificateDefault = defaults & 0x800;
        if (importCertificateDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.changedInstance(onImportCertificateAction) ? 32 : 16;
        }
        int upgradeDefault = defaults & 0x1000;
        if (upgradeDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.changedInstance(onUpgradeAction) ? 256 : 128;
        }
        int generateBiometricKeyDefault = defaults & 0x2000;
        if (generateBiometricKeyDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.changedInstance(onGenerateBiometricKeyAction) ? 2048 : 1024;
        }
        int generateFido2KeyDefault = defaults & 0x4000;
        if (generateFido2KeyDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.changedInstance(onGenerateFido2KeyAction) ? 16384 : 8192;
        }
        Function0 generateKeyAction;
        Function0 importKeyAction;
        Function0 pasteCertificateAction;
        Function0 importCertificateAction;
        Function0 upgradeAction;
        Function0 generateBiometricKeyAction;
        Function0 generateFido2KeyAction;
        // 0x12492493 selects bit 0 and the low bit of each of the ten slots in dirty. Comparing
        // against the same value minus bit 0 requires bit 0 to be clear and every slot to hold 2
        // or 6, never 4; dirty1 is tested the same way for its five slots. A single callback
        // reported as changed (4) makes the test fail and the body runs.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x2493) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            // On the skip path the raw arguments are kept for the restart lambda; defaults are
            // resolved again on the next run, because defaults is passed to it unchanged.
            pasteCertificateAction = onPasteCertificateAction;
            importCertificateAction = onImportCertificateAction;
            generateBiometricKeyAction = onGenerateBiometricKeyAction;
            generateFido2KeyAction = onGenerateFido2KeyAction;
            generateKeyAction = onGenerateKeyAction;
            importKeyAction = onImportKeyAction;
            upgradeAction = onUpgradeAction;
        } else {
            if (offsetDefault != 0) {
                // A defaulted offset becomes x 0, y 0. IntOffset packs x into the high 32 bits and
                // y into the low 32 bits, so both zero give 0L.
                long origin = 0;
                offset = (origin & 0xffffffffL | origin << 32);
            }
            // Each defaulted callback is a no-op lambda created once, when its slot is still
            // Empty, and reused afterwards so that its instance stays stable across passes.
            if (dismissDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultDismissAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                dismissAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (newIdentityDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultNewIdentityAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                newIdentityAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (pasteKeyDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultPasteKeyAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                pasteKeyAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            }
            if (generateKeyDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultGenerateKeyAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                generateKeyAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                generateKeyAction = onGenerateKeyAction;
            }
            if (importKeyDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultImportKeyAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                importKeyAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                importKeyAction = onImportKeyAction;
            }
            if (pasteCertificateDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultPasteCertificateAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                pasteCertificateAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                pasteCertificateAction = onPasteCertificateAction;
            }
            if (importCertificateDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultImportCertificateAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                importCertificateAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                importCertificateAction = onImportCertificateAction;
            }
            if (upgradeDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultUpgradeAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                upgradeAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                upgradeAction = onUpgradeAction;
            }
            if (generateBiometricKeyDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultGenerateBiometricKeyAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                generateBiometricKeyAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                generateBiometricKeyAction = onGenerateBiometricKeyAction;
            }
            if (generateFido2KeyDefault != 0) {
                restartComposer.startReplaceGroup(1849434622);
                Object remembered = restartComposer.rememberedValue();
                if (remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> defaultGenerateFido2KeyAction();
                    restartComposer.updateRememberedValue(remembered);
                }
                generateFido2KeyAction = (Function0) remembered;
                restartComposer.endReplaceGroup();
            } else {
                generateFido2KeyAction = onGenerateFido2KeyAction;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-396740741, dirty, dirty1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup (KeychainAddPopup.kt:45)");
            }
            // The popup is aligned to the bottom end of its parent and moved by offset;
            // dismissAction is passed as its dismiss callback.
            Alignment alignment = Alignment.Companion.getBottomEnd();
            PopupProperties properties = new PopupProperties(true, true, true, false);
            // The resolved callbacks are copied into final locals so the anonymous content class
            // can capture them.
            Function0 pasteKey = pasteKeyAction;
            Function0 generateKey = generateKeyAction;
            Function0 pasteCertificate = pasteCertificateAction;
            Function0 dismiss = dismissAction;
            Function0 newIdentity = newIdentityAction;
            Function0 importKey = importKeyAction;
            Function0 importCertificate = importCertificateAction;
            Function0 upgrade = upgradeAction;
            Function0 generateBiometricKey = generateBiometricKeyAction;
            Function0 generateFido2Key = generateFido2KeyAction;
            // The final flags word moves parameter slots into the Popup's argument positions.
            // dirty >> 6 & 0x70 carries offset's slot (bits 10 to 12) into the second slot, so a
            // changed-offset bit of 2048 becomes 32. dirty >> 9 & 0x380 carries the dismiss slot
            // into the third slot, and 0x6c06 fills the first, fourth and fifth slots with the
            // both-bits pattern.
            bridges.UiWindowBridges.Popup(alignment, offset, dismissAction, properties,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-2094114760, true, new Function2() {
                        public final void invoke(Composer popupComposer, int popupChanged) {
                            // Same skip rule as the menu content: bit 0 clear, bit 1 set and
                            // skipping allowed means nothing forces a rerun.
                            if ((popupChanged & 3) == 2 && popupComposer.getSkipping()) {
                                popupComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-2094114760, popupChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup.<anonymous> (KeychainAddPopup.kt:56)");
                            }
                            // The surface is 260 dp wide, with corners rounded at 20 percent
                            // through the Int overload of RoundedCornerShape, and uses the theme's
                            // popup background. Its content lambda is remembered under its own
                            // key. The import key callback is passed before the generate key
                            // callback, matching the AddMenuContent constructor order.
                            bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), RoundedCornerShapeKt.RoundedCornerShape(20),
                                    AppTheme.INSTANCE.getColors(popupComposer, 6).getPopupBackground(), 0L, 0.0F,
                                    3, null,
                                    (Function2) ComposableLambdaKt.rememberComposableLambda(1120001469, true,
                                            new AddMenuContent(hideNewIdentity, dismiss, newIdentity, pasteKey,
                                                    importKey, generateKey, standardCertificateItems,
                                                    pasteCertificate, importCertificate, upgrade, showBiometricKey,
                                                    showFido2Key, generateBiometricKey, generateFido2Key),
                                            popupComposer, 54),
                                    popupComposer, 12779526, 88);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        // Unboxes the generic arguments and delegates to the typed invoke above.
                        @Override
                        public Object invoke(Object o, Object o1) {
                            invoke((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, restartComposer, 54), restartComposer, dirty >> 6 & 0x70 | 0x6c06 | dirty >> 9 & 0x380, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup yields no scope when there is nothing to update; otherwise the lambda
        // registered on the scope reruns this composable later.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Captured into final locals because the restart lambda may run long after this call.
            // On the run path they hold the resolved defaults; on the skip path they hold the raw
            // arguments.
            long restartOffset = offset;
            Function0 restartDismiss = dismissAction;
            Function0 restartNewIdentity = newIdentityAction;
            Function0 restartPasteKey = pasteKeyAction;
            Function0 restartGenerateKey = generateKeyAction;
            Function0 restartImportKey = importKeyAction;
            Function0 restartPasteCertificate = pasteCertificateAction;
            Function0 restartImportCertificate = importCertificateAction;
            Function0 restartUpgrade = upgradeAction;
            Function0 restartGenerateBiometricKey = generateBiometricKeyAction;
            Function0 restartGenerateFido2Key = generateFido2KeyAction;
            // changed, changed1 and defaults are forwarded exactly as they were received, not the
            // computed dirty words, so every flag is worked out again on the rerun.
            scope.updateScope((nextComposer, nextChanged) -> restartKeychainAddPopup(hideNewIdentity, showBiometricKey,
                    showFido2Key, restartOffset, standardCertificateItems, restartDismiss, restartNewIdentity,
                    restartPasteKey, restartGenerateKey, restartImportKey, restartPasteCertificate,
                    restartImportCertificate, restartUpgrade, restartGenerateBiometricKey, restartGenerateFido2Key,
                    changed, changed1, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Restart entry point: it ORs bit 0 into the first changed word before passing it through
     * updateChangedFlags. Because the skip test in KeychainAddPopup requires bit 0 to be clear,
     * the rerun is not skipped.
     */
    private static final Unit restartKeychainAddPopup(boolean hideNewIdentity, boolean showBiometricKey,
            boolean showFido2Key, long offset, boolean standardCertificateItems, Function0 onDismissAction,
            Function0 onNewIdentityAction, Function0 onPasteKeyAction, Function0 onGenerateKeyAction,
            Function0 onImportKeyAction, Function0 onPasteCertificateAction, Function0 onImportCertificateAction,
            Function0 onUpgradeAction, Function0 onGenerateBiometricKeyAction, Function0 onGenerateFido2KeyAction,
            int changed, int changed1, int defaults, Composer composer, int recomposeChanged) {
        KeychainAddPopup(hideNewIdentity, showBiometricKey, showFido2Key, offset, standardCertificateItems,
                onDismissAction, onNewIdentityAction, onPasteKeyAction, onGenerateKeyAction, onImportKeyAction,
                onPasteCertificateAction, onImportCertificateAction, onUpgradeAction, onGenerateBiometricKeyAction,
                onGenerateFido2KeyAction, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * No-op used when onDismissAction is defaulted; dismiss requests from the popup and from item
     * clicks then have no effect.
     */
    private static final Unit defaultDismissAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default identity callback; with it in place, clicking the identity item only invokes the
     * dismiss callback.
     */
    private static final Unit defaultNewIdentityAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default paste key callback; with it in place, the item click only invokes the dismiss
     * callback.
     */
    private static final Unit defaultPasteKeyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultGenerateKeyAction() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultImportKeyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default paste certificate callback; it is only reached when standardCertificateItems is
     * true.
     */
    private static final Unit defaultPasteCertificateAction() {
        return Unit.INSTANCE;
    }

    private static final Unit defaultImportCertificateAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default upgrade callback; with standardCertificateItems false, both certificate items then
     * only dismiss.
     */
    private static final Unit defaultUpgradeAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default biometric key callback; it is relevant only when showBiometricKey is true.
     */
    private static final Unit defaultGenerateBiometricKeyAction() {
        return Unit.INSTANCE;
    }

    /**
     * Default FIDO2 key callback; it is relevant only when showFido2Key is true.
     */
    private static final Unit defaultGenerateFido2KeyAction() {
        return Unit.INSTANCE;
    }
}
