/*
 * Renders the add menu body as a Compose column of bottom sheet items. The items are an optional
 * new identity item, three key items, two certificate items and optional biometric and FIDO2 key
 * items, with dividers between the groups. The popup composable builds one instance from its flags
 * and callbacks and passes it to rememberComposableLambda, so invoke(Composer, int) runs as the
 * content of the popup surface. invoke creates a column layout node, emits every item inside it
 * and closes the node with endNode. Each item's click is a remembered lambda that calls the
 * dismiss callback and then that item's own callback through one of the static helpers.
 */
package keychain;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import ui.compose.components.BottomSheetItemKt;
import ui.compose.components.BottomSheetItemWithExtraIconKt;

import kotlin.Unit;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Acts as a Function2 of (Composer, changed flags) so it can serve as composable content; every
 * input is a final field read on each composition, so changing a flag or callback requires a new
 * instance.
 */
final class AddMenuContent implements Function2 {
    /**
     * When true, the new identity item and the divider that follows it are left out; the key items
     * then start the column.
     */
    final boolean hideNewIdentity;
    /**
     * Invoked before every item's own callback, including when the certificate items are routed to
     * the upgrade callback.
     */
    final Function0 onDismissAction;
    final Function0 onNewIdentityAction;
    final Function0 onPasteKeyAction;
    final Function0 onImportKeyAction;
    final Function0 onGenerateKeyAction;
    /**
     * True: the two certificate items call the paste and import certificate callbacks; false: both
     * call onUpgradeAction instead and show an extra upgrade icon.
     */
    final boolean standardCertificateItems;
    final Function0 onPasteCertificateAction;
    final Function0 onImportCertificateAction;
    /**
     * Read only on the path where standardCertificateItems is false.
     */
    final Function0 onUpgradeAction;
    /**
     * Each of these two flags appends one item at the end of the column; if either one is true, a
     * divider is placed before them.
     */
    final boolean showBiometricKey;
    final boolean showFido2Key;
    final Function0 onGenerateBiometricKeyAction;
    final Function0 onGenerateFido2KeyAction;

    /**
     * Parameter order differs from KeychainAddPopup: here the import key callback comes before the
     * generate key callback, so callers must follow this order or the two items swap actions.
     */
    AddMenuContent(boolean hideNewIdentity, Function0 onDismissAction, Function0 onNewIdentityAction,
            Function0 onPasteKeyAction, Function0 onImportKeyAction, Function0 onGenerateKeyAction,
            boolean standardCertificateItems, Function0 onPasteCertificateAction, Function0 onImportCertificateAction,
            Function0 onUpgradeAction, boolean showBiometricKey, boolean showFido2Key,
            Function0 onGenerateBiometricKeyAction, Function0 onGenerateFido2KeyAction) {
        this.hideNewIdentity = hideNewIdentity;
        this.onDismissAction = onDismissAction;
        this.onNewIdentityAction = onNewIdentityAction;
        this.onPasteKeyAction = onPasteKeyAction;
        this.onImportKeyAction = onImportKeyAction;
        this.onGenerateKeyAction = onGenerateKeyAction;
        this.standardCertificateItems = standardCertificateItems;
        this.onPasteCertificateAction = onPasteCertificateAction;
        this.onImportCertificateAction = onImportCertificateAction;
        this.onUpgradeAction = onUpgradeAction;
        this.showBiometricKey = showBiometricKey;
        this.showFido2Key = showFido2Key;
        this.onGenerateBiometricKeyAction = onGenerateBiometricKeyAction;
        this.onGenerateFido2KeyAction = onGenerateFido2KeyAction;
    }

    /**
     * Click body for the identity item: it invokes dismiss first and the action second, so the
     * action runs after the menu has been asked to close. If dismiss throws, the action never
     * runs. Every helper below uses this same order.
     */
    private static final Unit onNewIdentityClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onImportCertificateClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Used by the paste certificate item when standardCertificateItems is false, where action is
     * the upgrade callback rather than the paste certificate callback.
     */
    private static final Unit onPasteCertificateAltClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Counterpart for the import certificate item on the upgrade path; its action is also the
     * upgrade callback.
     */
    private static final Unit onImportCertificateAltClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onGenerateBiometricKeyClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onGenerateFido2KeyClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onPasteKeyClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onImportKeyClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onGenerateKeyClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    private static final Unit onPasteCertificateClick(Function0 dismiss, Function0 action) {
        dismiss.invoke();
        action.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Generic entry point called with boxed arguments; it unboxes the changed flags from a Number
     * and delegates to the typed overload.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 0 clear and bit 1 set in changed, together with a composer that allows skipping,
        // means nothing forces this content to rerun. The whole group is then skipped and the
        // column from the previous pass stays in place.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Opens a trace section only while composition tracing is active; the matching
        // traceEventEnd sits at the end of the method.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1120001469, changed, -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddPopup.<anonymous>.<anonymous> (KeychainAddPopup.kt:62)");
        }
        Arrangement arrangement = Arrangement.INSTANCE;
        // The value 10 is used both as the dp gap between items and as the column's top and bottom
        // padding.
        float spacing = 10;
        Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
        // Mask 3 marks both wrapContentHeight arguments as defaulted, so the column takes the
        // height of its content.
        Modifier wrappedModifier = bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null);
        float bottomPadding = spacing;
        // Mask 5 marks the first and third padding values (start and end) as defaulted, so only
        // top and bottom receive the 10 dp passed here.
        Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(wrappedModifier, 0.0F, spacing, 0.0F, bottomPadding, 5, null);
        // Fields are copied into final locals so the click lambdas below capture these values.
        boolean hideNewIdentity = this.hideNewIdentity;
        Function0 dismiss = this.onDismissAction;
        Function0 newIdentity = this.onNewIdentityAction;
        Function0 pasteKey = this.onPasteKeyAction;
        Function0 importKey = this.onImportKeyAction;
        Function0 generateKey = this.onGenerateKeyAction;
        boolean standardCertificateItems = this.standardCertificateItems;
        Function0 pasteCertificate = this.onPasteCertificateAction;
        Function0 importCertificate = this.onImportCertificateAction;
        Function0 upgrade = this.onUpgradeAction;
        boolean showBiometricKey = this.showBiometricKey;
        boolean showFido2Key = this.showFido2Key;
        Function0 generateBiometricKey = this.onGenerateBiometricKeyAction;
        Function0 generateFido2Key = this.onGenerateFido2KeyAction;
        // Column holding the menu items
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(),
                composer, 6);
        // The composite key hash identifies this position in the composition; it is written to the
        // node further down only when it is new or different.
        int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 nodeConstructor = node.getConstructor();
        // Without an applier there is no layout tree to receive the node, and invalidApplier is
        // called to report it.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        // On the first composition (inserting) a new layout node is created from the constructor;
        // on later passes the existing node is reused. The node opened here must be closed by
        // endNode at the end of invoke, and everything emitted in between becomes a child of the
        // column.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
        } else {
            composer.useNode();
        }
        Composer updater = composer;
        // Node properties are applied in this order: measure policy, resolved composition locals,
        // composite key hash, then modifier.
        bridges.RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
        bridges.RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
        // The hash is written when the node is new or when the remembered hash differs. The first
        // pass always writes it; a later pass with the same hash skips apply.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
        }
        bridges.RuntimeBridges.set(updater, materializedModifier, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // A replace group wraps the optional identity item so its slots can be dropped or inserted
        // when hideNewIdentity flips. endReplaceGroup sits outside the if so the start and end
        // calls stay balanced on both paths.
        composer.startReplaceGroup(703463570);
        if (!hideNewIdentity) {
            Painter identityIcon = PainterResources_androidKt.painterResource(R.drawable.ic_identity_white, composer, 6);
            String identityTitle = StringResources_androidKt.stringResource(R.string.new_ssh_identity_menu_item,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            // The non-short-circuit | makes both changed calls run on every pass; each one reads a
            // slot, so skipping the second call would shift every later slot.
            boolean identityInvalid = composer.changed(dismiss) | composer.changed(newIdentity);
            Object rememberedIdentityClick = composer.rememberedValue();
            // Empty marks a slot that has never been written. The click lambda is therefore
            // created on the first composition and again only when dismiss or the action instance
            // changes; otherwise the same Function0 is reused, and the item sees an unchanged
            // argument.
            if (identityInvalid || rememberedIdentityClick == Composer.Companion.getEmpty()) {
                rememberedIdentityClick = (Function0) () -> onNewIdentityClick(dismiss, newIdentity);
                composer.updateRememberedValue(rememberedIdentityClick);
            }
            Function0 identityClick = (Function0) rememberedIdentityClick;
            composer.endReplaceGroup();
            // The trailing 2 marks the second argument (null here) as defaulted.
            BottomSheetItemKt.BottomSheetItem(identityIcon, null, identityTitle, identityClick, composer, 0, 2);
            BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
        }
        composer.endReplaceGroup();
        // The three key items and the divider after them are always emitted, whatever the flags
        // are.
        Painter pasteKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_paste_key_from_clipboard,
                composer, 6);
        String pasteKeyTitle = StringResources_androidKt.stringResource(R.string.paste_ssh_key, composer, 6);
        // Each remembered click sits in its own replace group; all of them share one key and are
        // told apart by their position in the column.
        composer.startReplaceGroup(-1633490746);
        boolean pasteKeyInvalid = composer.changed(dismiss) | composer.changed(pasteKey);
        Object rememberedPasteKeyClick = composer.rememberedValue();
        if (pasteKeyInvalid || rememberedPasteKeyClick == Composer.Companion.getEmpty()) {
            rememberedPasteKeyClick = (Function0) () -> onPasteKeyClick(dismiss, pasteKey);
            composer.updateRememberedValue(rememberedPasteKeyClick);
        }
        Function0 pasteKeyClick = (Function0) rememberedPasteKeyClick;
        composer.endReplaceGroup();
        BottomSheetItemKt.BottomSheetItem(pasteKeyIcon, null, pasteKeyTitle, pasteKeyClick, composer, 0, 2);
        Painter importKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer, 6);
        String importKeyTitle = StringResources_androidKt.stringResource(R.string.import_ssh_key, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean importKeyInvalid = composer.changed(dismiss) | composer.changed(importKey);
        Object rememberedImportKeyClick = composer.rememberedValue();
        if (importKeyInvalid || rememberedImportKeyClick == Composer.Companion.getEmpty()) {
            rememberedImportKeyClick = (Function0) () -> onImportKeyClick(dismiss, importKey);
            composer.updateRememberedValue(rememberedImportKeyClick);
        }
        Function0 importKeyClick = (Function0) rememberedImportKeyClick;
        composer.endReplaceGroup();
        BottomSheetItemKt.BottomSheetItem(importKeyIcon, null, importKeyTitle, importKeyClick, composer, 0, 2);
        Painter generateKeyIcon = PainterResources_androidKt.painterResource(R.drawable.ic_generate_a_key, composer, 6);
        String generateKeyTitle = StringResources_androidKt.stringResource(R.string.generate_ssh_key, composer, 6);
        composer.startReplaceGroup(-1633490746);
        boolean generateKeyInvalid = composer.changed(dismiss) | composer.changed(generateKey);
        Object rememberedGenerateKeyClick = composer.rememberedValue();
        if (generateKeyInvalid || rememberedGenerateKeyClick == Composer.Companion.getEmpty()) {
            rememberedGenerateKeyClick = (Function0) () -> onGenerateKeyClick(dismiss, generateKey);
            composer.updateRememberedValue(rememberedGenerateKeyClick);
        }
        Function0 generateKeyClick = (Function0) rememberedGenerateKeyClick;
        composer.endReplaceGroup();
        BottomSheetItemKt.BottomSheetItem(generateKeyIcon, null, generateKeyTitle, generateKeyClick, composer, 0, 2);
        BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
        // The two branches use different group keys, so switching standardCertificateItems
        // replaces the certificate group instead of reusing slots built for the other item type.
        if (standardCertificateItems) {
            composer.startReplaceGroup(334142286);
            Painter pasteCertificateIcon = PainterResources_androidKt.painterResource(
                    R.drawable.ic_paste_key_from_clipboard, composer, 6);
            String pasteCertificateTitle = StringResources_androidKt.stringResource(R.string.pate_ssh_certificate,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean pasteCertificateInvalid = composer.changed(dismiss) | composer.changed(pasteCertificate);
            Object rememberedPasteCertificateClick = composer.rememberedValue();
            if (pasteCertificateInvalid || rememberedPasteCertificateClick == Composer.Companion.getEmpty()) {
                rememberedPasteCertificateClick = (Function0) () -> onPasteCertificateClick(dismiss, pasteCertificate);
                composer.updateRememberedValue(rememberedPasteCertificateClick);
            }
            Function0 pasteCertificateClick = (Function0) rememberedPasteCertificateClick;
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(pasteCertificateIcon, null, pasteCertificateTitle, pasteCertificateClick,
                    composer, 0, 2);
            Painter importCertificateIcon = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer,
                    6);
            String importCertificateTitle = StringResources_androidKt.stringResource(R.string.import_ssh_certificate,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean importCertificateInvalid = composer.changed(dismiss) | composer.changed(importCertificate);
            Object rememberedImportCertificateClick = composer.rememberedValue();
            if (importCertificateInvalid || rememberedImportCertificateClick == Composer.Companion.getEmpty()) {
                rememberedImportCertificateClick = (Function0) () -> onImportCertificateClick(dismiss,
                        importCertificate);
                composer.updateRememberedValue(rememberedImportCertificateClick);
            }
            Function0 importCertificateClick = (Function0) rememberedImportCertificateClick;
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(importCertificateIcon, null, importCertificateTitle,
                    importCertificateClick, composer, 0, 2);
            composer.endReplaceGroup();
        } else {
            // Certificate items lead to the upgrade action instead
            composer.startReplaceGroup(334946705);
            String pasteCertificateTitle = StringResources_androidKt.stringResource(R.string.pate_ssh_certificate,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            // Both certificate items here key their remembered click on upgrade rather than on the
            // certificate callbacks, so a new pasteCertificate or importCertificate instance has
            // no effect on this path.
            boolean pasteCertificateInvalid = composer.changed(dismiss) | composer.changed(upgrade);
            Object rememberedPasteCertificateClick = composer.rememberedValue();
            if (pasteCertificateInvalid || rememberedPasteCertificateClick == Composer.Companion.getEmpty()) {
                rememberedPasteCertificateClick = (Function0) () -> onPasteCertificateAltClick(dismiss, upgrade);
                composer.updateRememberedValue(rememberedPasteCertificateClick);
            }
            Function0 pasteCertificateClick = (Function0) rememberedPasteCertificateClick;
            composer.endReplaceGroup();
            // This variant takes drawable ids instead of painters; the second id adds the upgrade
            // icon, and the trailing 4 marks the third argument (null) as defaulted.
            BottomSheetItemWithExtraIconKt.BottomSheetItemWithExtraIcon(R.drawable.ic_paste_key_from_clipboard,
                    R.drawable.ic_upgrade_vault_new, null, pasteCertificateTitle, pasteCertificateClick, composer, 54,
                    4);
            String importCertificateTitle = StringResources_androidKt.stringResource(R.string.import_ssh_certificate,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean importCertificateInvalid = composer.changed(dismiss) | composer.changed(upgrade);
            Object rememberedImportCertificateClick = composer.rememberedValue();
            if (importCertificateInvalid || rememberedImportCertificateClick == Composer.Companion.getEmpty()) {
                rememberedImportCertificateClick = (Function0) () -> onImportCertificateAltClick(dismiss, upgrade);
                composer.updateRememberedValue(rememberedImportCertificateClick);
            }
            Function0 importCertificateClick = (Function0) rememberedImportCertificateClick;
            composer.endReplaceGroup();
            BottomSheetItemWithExtraIconKt.BottomSheetItemWithExtraIcon(R.drawable.ic_import,
                    R.drawable.ic_upgrade_vault_new, null, importCertificateTitle, importCertificateClick, composer,
                    54, 4);
            composer.endReplaceGroup();
        }
        // The divider appears only when at least one trailing item follows; with both flags false
        // the menu ends after the certificate items.
        composer.startReplaceGroup(703570803);
        if (showBiometricKey || showFido2Key) {
            BottomSheetItemKt.BottomSheetHorizontalDivider(composer, 0);
        }
        composer.endReplaceGroup();
        // The biometric item group and the FIDO2 item group each have their own key, so either can
        // appear or vanish independently of the other.
        composer.startReplaceGroup(703575799);
        if (showBiometricKey) {
            Painter biometricIcon = PainterResources_androidKt.painterResource(R.drawable.ic_new_ssh_biometric_key,
                    composer, 6);
            String biometricTitle = StringResources_androidKt.stringResource(R.string.generate_new_ssh_biometric_key,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean biometricInvalid = composer.changed(dismiss) | composer.changed(generateBiometricKey);
            Object rememberedBiometricClick = composer.rememberedValue();
            if (biometricInvalid || rememberedBiometricClick == Composer.Companion.getEmpty()) {
                rememberedBiometricClick = (Function0) () -> onGenerateBiometricKeyClick(dismiss, generateBiometricKey);
                composer.updateRememberedValue(rememberedBiometricClick);
            }
            Function0 biometricClick = (Function0) rememberedBiometricClick;
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(biometricIcon, null, biometricTitle, biometricClick, composer, 0, 2);
        }
        composer.endReplaceGroup();
        composer.startReplaceGroup(703590836);
        // The FIDO2 item uses the approve biometric drawable as its icon.
        if (showFido2Key) {
            Painter fido2Icon = PainterResources_androidKt.painterResource(R.drawable.ic_approve_biometric, composer, 6);
            String fido2Title = StringResources_androidKt.stringResource(R.string.keychain_generate_fido2_key_option,
                    composer, 6);
            composer.startReplaceGroup(-1633490746);
            boolean fido2Invalid = composer.changed(dismiss) | composer.changed(generateFido2Key);
            Object rememberedFido2Click = composer.rememberedValue();
            if (fido2Invalid || rememberedFido2Click == Composer.Companion.getEmpty()) {
                rememberedFido2Click = (Function0) () -> onGenerateFido2KeyClick(dismiss, generateFido2Key);
                composer.updateRememberedValue(rememberedFido2Click);
            }
            Function0 fido2Click = (Function0) rememberedFido2Click;
            composer.endReplaceGroup();
            BottomSheetItemKt.BottomSheetItem(fido2Icon, null, fido2Title, fido2Click, composer, 0, 2);
        }
        composer.endReplaceGroup();
        // Closes the column node opened by startReusableNode. It must run after all items have
        // been emitted so that they are attached as the column's children.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
