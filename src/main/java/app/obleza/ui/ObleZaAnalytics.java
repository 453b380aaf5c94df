/*
 * Sends key-picker analytics events through the shared Analytics instance. A random UUID is drawn
 * once per object, so every event from one instance except the opened event carries the same
 * session id, linking the close and add-key choices of one picker session. The add-key methods
 * differ only in the option and item kind they report, always with the key-picker location.
 */
package app.obleza.ui;

import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports key-picker analytics events, all tagged with one random session id.
 */
public final class ObleZaAnalytics {

    private final String sessionId;
    /**
     * Obtained during field initialization, before the constructor body runs.
     */
    private final Analytics analytics = Analytics.getInstance();

    public ObleZaAnalytics() {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        this.sessionId = id;
    }

    public final void logObleZaOpened() {
        // Passes no session id, unlike every other event here, so this event is not tied to the
        // session.
        this.analytics.trackObleZaOpened(true);
    }

    public final void logPickerClosed() {
        this.analytics.trackObleZaClosed(this.sessionId);
    }

    public final void logGenerateKey() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.GENERATE,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.SSH_KEY);
    }

    public final void logImportKey() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.IMPORT,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.SSH_KEY);
    }

    public final void logPasteKey() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.PASTE,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.SSH_KEY);
    }

    /**
     * Reports the same IMPORT option as logImportKey; only the item kind separates a certificate
     * import from a key import.
     */
    public final void logImportCertificate() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.IMPORT,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.SSH_CERTIFICATE);
    }

    public final void logPasteCertificate() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.PASTE,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.SSH_CERTIFICATE);
    }

    /**
     * Biometric keys are reported under the SEPKEY option.
     */
    public final void logBiometricKeyAdded() {
        this.analytics.trackAddKeyOption(
                Avo.AddKeyOption.SEPKEY,
                this.sessionId,
                Avo.NewKeyLocation.KEY_PICKER,
                Avo.KeychainItem.BIOMETRIC_KEY);
    }
}
