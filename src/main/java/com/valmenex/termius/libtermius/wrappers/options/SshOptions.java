/*
 * Supplies an SshClient engine, through SshClient.ISshOptions, with connection settings,
 * credentials and user prompts, and passes connection events back to listeners. The constructor
 * takes the credentials from the Connection's SshProperties, and dialog results can replace them
 * later. Each prompt stores a PromptCallback in the LibTermiusInfoReceiver and opens a dialog
 * request through openInfoActivity. The dialog's answer arrives as a result code on the main
 * thread, updates the shared password, passphrase, key or keyboard-interactive fields, and then
 * accepts or declines the stored callback, which resolves or cancels the engine's request.
 * Host-key checks and key signing, through Android KeyStore biometric keys or WebAuthn, use the
 * same prompt-and-callback path, and failures are reported to analytics.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.security.keystore.KeyInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;

import com.valmenex.terminal.sessions.common.base.TerminalSession;
import com.valmenex.terminal.transport.ssh.HostAppModel;
import com.valmenex.termius.libtermius.AuthInteractiveKeyResponse;
import com.valmenex.termius.libtermius.AuthInteractiveRequest;
import com.valmenex.termius.libtermius.KeyboardInteractiveRequest;
import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.KnownhostAlias;
import com.valmenex.termius.libtermius.KnownhostsRequest;
import com.valmenex.termius.libtermius.ProxyOptions;
import com.valmenex.termius.libtermius.SKKeyInfo;
import com.valmenex.termius.libtermius.SignRequest;
import com.valmenex.termius.libtermius.SshAuthKeyPair;
import com.valmenex.termius.libtermius.SshClient;
import com.valmenex.termius.libtermius.SshMethodInfo;
import com.valmenex.termius.libtermius.SshPrompt;
import com.valmenex.termius.libtermius.SshSessionInfo;
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest;
import com.valmenex.termius.libtermius.wrappers.LibTermiusSshClient;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowActivity;
import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.valmenex.termius.libtermius.wrappers.WebAuthnAuth;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.interactors.VersionChecker;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.ChainingHost;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.helpers.KnownHostsUtils;
import app.helpers.InstanceHolder;
import app.helpers.OpenSshVersionParser;
import app.helpers.ViewExtensionsKt;

import app.di.RepositoryProvider;
import app.di.ServiceLocator;

import app.vaults.ui.VaultKeyService;

import storage.VaultRepository;

import sessions.SessionPlaceholder;

import org.apache.commons.lang3.ArrayUtils;

import logging.Logger;

import os.OsType;

import detection.OsTypeDetector;

import callbacks.InfoResultListener;
import callbacks.PromptCallback;

import listeners.ClientStateListener;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class SshOptions implements SshClient.ISshOptions {
    /**
     * Parsed server versions below 7.2 mark the server as single-channel in
     * adjustMultiChannelCapabilities; for example, a parsed 7.1 clears mCanUseMultipleChannels
     * even when the name check passed.
     */
    private static final double MIN_SUPPORTED_EXEC_VERSION = 7.2;
    /**
     * Result codes sent back through getInfoReceiver() and dispatched in
     * LibTermiusInfoReceiver.onReceiveResult; each must stay distinct because the switch maps one
     * code to one action, and the ACCEPT and ACCEPT_BIOMETRIC codes share the same accept branch.
     */
    public static final int RESULT_CODE_ACCEPT_CONNECTION = 1;
    public static final int RESULT_CODE_DECLINE_CONNECTION = 2;
    public static final int RESULT_CODE_SET_PASSWORD = 3;
    public static final int RESULT_CODE_SET_PASSPHRASE = 4;
    public static final int RESULT_CODE_SET_USERNAME = 5;
    public static final int RESULT_CODE_RETRY_CONNECTION = 6;
    public static final int RESULT_CODE_CLOSE_DIALOG = 7;
    public static final int RESULT_CODE_SET_KEYBOARD_INTERACTIVE = 8;
    public static final int RESULT_CODE_CLOSE_CANCELED_DIALOG = 9;
    public static final int RESULT_CODE_CONNECTION_TYPE_SELECTED = 10;
    public static final int RESULT_CODE_HOST_CHAIN_CONNECTED = 11;
    public static final int RESULT_CODE_SNIPPET_VARIABLES_SKIPPED = 14;
    public static final int RESULT_CODE_SET_SSH_KEY_ID = 15;
    public static final int RESULT_CODE_WEB_AUTHN_SIGNATURE_SIGNED = 16;
    public static final int RESULT_CODE_WEB_AUTHN_AUTH_FAILED = 17;
    /**
     * Bundle key under which RESULT_CODE_WEB_AUTHN_SIGNATURE_SIGNED carries the signature bytes
     * that requestWebAuthnKeySigning reads.
     */
    public static final String EXTRA_WEB_AUTHN_SIGNED_SIGNATURE_KEY = "extra_web_authn_signed_signature_key";
    public static final int RESULT_CODE_ACCEPT_BIOMETRIC = 12;
    public static final int RESULT_CODE_REJECT_BIOMETRIC = 13;

    /**
     * Bundle keys read by onReceiveResult; EXTRA_PASSWORD also carries the keyboard-interactive
     * answer under RESULT_CODE_SET_KEYBOARD_INTERACTIVE.
     */
    public static final String EXTRA_PASSWORD = "password";
    public static final String EXTRA_PASSPHRASE = "passphrase";
    public static final String EXTRA_IDENTITY = "identity";
    public static final String EXTRA_FAILED_SESSION_ID = "failed_session_id";
    public static final String EXTRA_CONNECTION_TYPE = "connection_type";
    public static final String EXTRA_CONNECTION_PORT = "connection_port";
    public static final String EXTRA_SSH_USE_MOSH = "use_mosh";
    public static final String EXTRA_MOSH_COMMAND = "mosh_command";
    public static final String EXTRA_HOST_CHAIN_SESSION_ID = "host_chain_session_id";
    public static final String EXTRA_HOST_CHAIN_LAST_PORT = "host_chain_last_port";
    public static final String EXTRA_SSH_KEY_ID = "ssh_key_id";
    public static final String EXTRA_SSH_KEY_PUBLIC = "ssh_key_public";
    public static final String EXTRA_SSH_KEY_PRIVATE = "ssh_key_private";
    public static final String EXTRA_SSH_KEY_PASSPHRASE = "ssh_key_passphrase";

    // Results of the known hosts check reported by KnownhostsRequest.getCheckResult()
    static final int KNOWNHOST_CHECK_MATCH = 0;
    static final int KNOWNHOST_CHECK_MISMATCH = 1;
    static final int KNOWNHOST_CHECK_NOTFOUND = 2;
    static final int KNOWNHOST_CHECK_FAILURE = 3;

    private static final String PROMPT_YUBIKEY_PAM = "YubiKey";
    /**
     * Dialog labels used when a prompt is chosen by method or matched text rather than shown with
     * the engine's own wording.
     */
    private static final String PASSWORD_PROMPT_MESSAGE = "Password: ";
    private static final String PASSPHRASE_PROMPT_MESSAGE = "Passphrase: ";
    private static final String VERIFICATION_CODE_PROMPT_MESSAGE = "Verification code: ";
    public static final long DEFAULT_SESSION_LOG_SIZE = 0L;

    /**
     * Lowercase substrings matched against the lowercased keyboard-interactive prompt text to
     * choose a handler.
     */
    private static final String SSH_PROMPT_PASSPHRASE = "passphrase";
    private static final String SSH_PROMPT_PASSWORD = "password";
    private static final String SSH_PROMPT_VERIFICATION_CODE = "verification code";

    /**
     * Method names matched against AuthInteractiveRequest.getMethods(); the password and publickey
     * names are also the method passed to resolve.
     */
    private static final String passwordInteractiveMethod = "password";
    private static final String publicKeyInteractiveMethod = "publickey";
    private static final String keyboardInteractiveMethod = "keyboard-interactive";
    /**
     * JCA algorithm name used to sign with Android KeyStore biometric keys in
     * startBiometricSignatureSign.
     */
    private static final String biometricKeySignMethodName = "SHA256withECDSA";

    private final Connection mConnection;
    private final boolean isPostQuantumCryptoAlgorithmEnabled;
    /**
     * Credential fields start as "" rather than null, so getKeys and the isEmpty checks in
     * onAuthInteractive work when the connection has no key; the decline and cancel result codes
     * later set password and passphrase to null.
     */
    private String mUsername = "";
    private String mPassword = "";
    private String mPrivateKey = "";
    private String mPublicKey = "";
    private String mPassphrase = "";
    private String mHostAddress = "";
    /**
     * Set from the current host-key request in onPromptYesNo and read through the getters; null
     * until a host-key prompt has been shown.
     */
    private String hostFingerprint;
    private String hostFingerprintType;
    private int mKeepAliveInterval;
    private int mKeepAliveWantReply;
    /**
     * True when Keygen reports key type 4 for the private key; such a key is then offered as a
     * public key only, and signing goes through requestWebAuthnKeySigning.
     */
    private boolean isWebAuthnKey = false;
    private WebAuthnAuth webAuthnAuth = null;

    /**
     * getKnownhostAlias returns an alias only when both fields are non-null; they are filled from
     * ActiveConnection metadata or through the setters.
     */
    private String originHostAddress = null;
    private String originPort = null;

    private Integer mHostChainSessionId = null;
    private String mHostChainKnownHost = null;

    /**
     * Volatile because dialog results write these fields on the main thread while engine callbacks
     * may read them on another thread; openInfoActivity and onKnownhostsRequest read the cancel
     * flag.
     */
    private volatile String mKeyboardInteractive = "";
    private volatile boolean mIsCanceled = false;
    /**
     * mIsConnected goes back to false on disconnect, while mIsAuthenticated, once onConnect sets
     * it, is never cleared in this class.
     */
    private boolean mIsConnected = false;
    private boolean mIsAuthenticated = false;

    private Map<String, String> mEnvironmentVariables;

    private LibTermiusSshClient mOptionsListener;
    private LibTermiusInfoReceiver mInfoReceiver;
    private LibTermiusConnectListener mConnectListener;

    private int mPort = 22;
    private TerminalSession mSession = null;
    private boolean mIsTerminalSession;
    private ProxyOptions mProxyOptions = null;
    /**
     * Starts true and only adjustMultiChannelCapabilities lowers it, once session info has
     * arrived.
     */
    private boolean mCanUseMultipleChannels = true;

    private int mSessionId;

    // Used for failure analytics
    private int lastErrorType = 0;
    /**
     * onError stores these values and onFailed sends them with the failure event; they stay 0 if
     * onFailed runs before any onError.
     */
    private int lastErrorCode = 0;
    private String lastErrorMessage = "";
    private String softwareVersion = "";

    private HostAppModel mCurrentHost;

    private ClientStateListener mOnClientStateChanged;
    /**
     * Each flag lets the stored password be sent automatically only once per options instance;
     * after that the user is prompted, so a rejected stored password is not sent again.
     */
    private boolean isTriedPassword = false;

    private boolean isTriedPasswordOnEmptyPrompt = false;

    /**
     * Decides from the server's version banner whether more than one channel may be opened; a null
     * or empty banner leaves the previous value in place.
     */
    private void adjustMultiChannelCapabilities(@NonNull final SshSessionInfo sshSessionInfo) {
        String remoteSoftwareVersion = sshSessionInfo.getSoftwareVersion();
        if (remoteSoftwareVersion == null || remoteSoftwareVersion.isEmpty()) {
            return;
        }

        Double parsed = OpenSshVersionParser.companion.parseOpenSshVersion(remoteSoftwareVersion);

        // Substring match on the lowercased banner: for example, "Cisco-1.25" contains "cisco", so
        // indexOfAny returns 0 and multiple channels are turned off.
        String[] singleChannelServersPart = {"cisco", "tinyssh", "windows", "winsshd"};
        mCanUseMultipleChannels = StringUtils.indexOfAny(remoteSoftwareVersion.toLowerCase(), singleChannelServersPart) == -1;
        // The version check can only lower the flag; a null parse result keeps whatever the name
        // check decided.
        if (parsed != null && parsed < MIN_SUPPORTED_EXEC_VERSION) {
            mCanUseMultipleChannels = false;
        }
    }

    /**
     * Guesses the remote OS from the banner, but only when the connection has no OS model and the
     * options listener still reports Unknown; mOptionsListener is called without a null check, so
     * it must be set before session info arrives.
     */
    private void approximateOSDetection(@NonNull final SshSessionInfo sshSessionInfo) {
        // Stored even when no guess is made.
        softwareVersion = sshSessionInfo.getSoftwareVersion();
        // Only guess when the host OS type is not set on the connection
        if (mConnection.getOsModelType() == null || mConnection.getOsModelType() == HostIconUtil.OsModelType.none) {
            // Parse the remote SSH server software version.
            // If the OsType is other than Unknown it was set before and we should not make any guess
            if (mOptionsListener.getOSType() == OsType.Unknown) {
                final OsType osType = OsTypeDetector.detectOsType(softwareVersion);
                // Unknown results are not written back to the listener.
                if (osType != OsType.Unknown) {
                    mOptionsListener.setOSType(osType);
                }
            }
        }
    }

    public void unlock() {
    }

    /**
     * Copies host, port, user, password and key material from the connection at construction;
     * later dialog results replace them through the setters.
     */
    public SshOptions(final Connection connection,
                      LibTermiusResultListener listener,
                      int sessionId,
                      boolean isTerminalSession,
                      final boolean isPostQuantumCryptoAlgorithmEnabled) {
        this.mConnection = connection;
        this.mSessionId = sessionId;

        // The receiver is created first so that getInfoReceiver can be used as soon as the object
        // exists.
        mInfoReceiver = new LibTermiusInfoReceiver(this, listener);
        this.mIsTerminalSession = isTerminalSession;
        this.isPostQuantumCryptoAlgorithmEnabled = isPostQuantumCryptoAlgorithmEnabled;
        mHostAddress = connection.getHost();

        // Only active connections carry the original host address and port that getKnownhostAlias
        // reports.
        if (connection instanceof ActiveConnection) {
            ActiveConnection activeConnection = (ActiveConnection) connection;
            originHostAddress = activeConnection.getMetaHostAddress();
            originPort = activeConnection.getMetaPort();
        }

        SshProperties sshProperties = connection.getSshProperties();

        if (sshProperties != null) {
            SshKeyDBModel key = sshProperties.getSshKey();
            mUsername = sshProperties.getUser();
            mPassword = sshProperties.getPassword();
            // A missing port falls back to 22, the same value as the field default.
            mPort = sshProperties.getPort() == null ? 22 : sshProperties.getPort();

            if (key != null) {
                String passphrase = key.getPassphrase();

                String privKey = key.getPrivateKey();
                String pubKey = key.getPublicKey();
                // Looked up before the key-type checks so that a certificate, when one is found,
                // overrides any public key set below.
                String certificate = findCertificate(key.getIdInDatabase());

                // PuTTY-format private keys are converted, using the passphrase, into the private
                // key string the engine takes; other keys are used as stored, with null turned
                // into "".
                if (Keygen.checkPrivateKeyIsPuttyKey(privKey)) {
                    mPrivateKey = Keygen.generateSshKeyFromPuttyKey(privKey, passphrase, true).getPrivateKey();
                } else {
                    mPrivateKey = (privKey != null) ? privKey : "";
                }

                // Biometric keys need their public key here, because the private part stays in the
                // KeyStore and is used only in onSignRequest.
                if (key.getBiometricAlias() != null) {
                    mPublicKey = pubKey;
                }

                // The type check runs on the raw stored key, not on the converted one.
                isWebAuthnKey = Keygen.getKeyTypeFromPrivateKey(privKey) == 4;

                // For this key type the private key is blanked, so getKeys offers only the public
                // key and onAuthInteractive builds a public-key-only response.
                if (isWebAuthnKey) {
                    mPrivateKey = "";
                    mPublicKey = pubKey;
                }

                // A certificate, when present, replaces the public key for every key type.
                if(certificate != null)
                    mPublicKey = certificate;

                mPassphrase = key.getPassphrase();
            }
        }
    }

    /**
     * Returns the material of the first certificate linked to the key, or null when sync is off or
     * no certificate is linked.
     */
    @Nullable
    private String findCertificate(long keyId) {
        if (TermiusStorage.getInstance().isSyncEnabled()) {
            SshCertificateDBModel certificate = null;
            List<SshCertificateDBModel> certificates = RepositoryProvider.getInstance()
                    .getSshCertificateDBAdapter()
                    .getCertificatesBySshKeyId(keyId);

            if (!certificates.isEmpty()) {
                certificate = certificates.get(0);
            }

            if (certificate == null) {
                return null;
            }

            return certificate.getMaterial();
        } else return null;

    }

    /**
     * Asks the vault service, blocking the calling thread, whether the current user may use the
     * host's vault key; a new service is built on each call.
     */
    private boolean canUserEditDependentHost(@NonNull HostDBModel hostDBModel) {
        VaultKeyService vaultKeyService = new VaultKeyService(
                VaultRepository.Companion.getInstance(),
                ServiceLocator.instance.getWorkerDispatcher(),
                TermiusStorage.getInstance()
        );

        return vaultKeyService.canUseVaultKeyBlocking(hostDBModel.getVaultKeyId());
    }

    /**
     * Stores an accepted host key in known hosts under "[host]:port"; for example, host srv and
     * port 2222 give "[srv]:2222". An alias from the request replaces both parts.
     */
    private void addPublicKeyToKnownHosts(final String publicKey, KnownhostAlias alias) {
        String host = getHost();
        String port = String.valueOf(getPort());

        if (alias != null) {
            host = alias.getHost();
            port = alias.getPort();
        }

        final String knownhostEntry = String.format("[%s]:%s", host, port);

        // The key is trimmed so that trailing whitespace does not produce a separate entry.
        KnownHostsDBModel knownHostsDBModel = new KnownHostsDBModel(knownhostEntry, publicKey.trim());
        // The vault key id must be set before the add so that the stored entry carries it.
        updateEncryptedWithOfKnownHost(knownHostsDBModel);
        KnownHostsUtils.addKnownHostIfMissing(knownHostsDBModel);
    }

    /**
     * Receives dialog results on the main looper and turns them into state changes on the parent
     * options and into calls to the stored PromptCallback or the listeners. It holds a single
     * acceptor, so each new prompt replaces the previous prompt's callback.
     */
    private final class LibTermiusInfoReceiver extends ResultReceiver {
        private SshOptions mParent;
        private LibTermiusResultListener mResultListener;
        private PromptCallback mAcceptor;
        private LibTermiusConnectListener mConnectListener;
        private InfoResultListener infoResultListener;

        public LibTermiusInfoReceiver(SshOptions parent, LibTermiusResultListener listener) {
            // A Handler on the main looper makes onReceiveResult run on the main thread, whatever
            // thread sends the result.
            super(new Handler(Looper.getMainLooper()));

            mParent = parent;
            mResultListener = listener;
        }

        /**
         * Each prompt method calls this just before its dialog opens, so the later ACCEPT or
         * DECLINE result reaches that prompt's callback.
         */
        public void addAcceptor(PromptCallback acceptor) {
            mAcceptor = acceptor;
        }

        /**
         * The SET_* codes only store values; the pending request is resolved later, when an ACCEPT
         * code runs the acceptor, whose callback then reads those values (for example, getPassword
         * after RESULT_CODE_SET_PASSWORD).
         */
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            switch (resultCode) {
                case RESULT_CODE_ACCEPT_CONNECTION:
                // Runs the stored acceptor, so the prompt that opened the dialog must have
                // registered one through addAcceptor.
                case RESULT_CODE_ACCEPT_BIOMETRIC: {
                    mAcceptor.accept();
                    break;
                }
                case RESULT_CODE_DECLINE_CONNECTION:
                case RESULT_CODE_REJECT_BIOMETRIC:
                // Decline nulls the three shared secrets so that no partial input is left, cancels
                // the pending request, and ends any WebAuthn wait with a null bundle, which makes
                // requestWebAuthnKeySigning cancel the sign request.
                case RESULT_CODE_WEB_AUTHN_AUTH_FAILED: {
                    mParent.setKeyboardInteractive(null);
                    mParent.setPassphrase(null);
                    mParent.setPassword(null);
                    if (mAcceptor != null) {
                        mAcceptor.decline();
                    }
                    if (infoResultListener != null) {
                        infoResultListener.onResult(null);
                    }
                    break;
                }
                case RESULT_CODE_SET_PASSWORD: {
                    final String password = resultData.getString(EXTRA_PASSWORD);
                    mParent.setPassword(password);
                    break;
                }
                // The passphrase goes to the result listener and is not stored on the parent.
                case RESULT_CODE_SET_PASSPHRASE: {
                    final String passphrase = resultData.getString(EXTRA_PASSPHRASE);
                    mResultListener.onSetPassphrase(passphrase);
                    break;
                }
                case RESULT_CODE_SET_USERNAME: {
                    final Identity identity = resultData.getParcelable(EXTRA_IDENTITY);
                    mResultListener.onSetIdentity(identity);
                    break;
                }
                case RESULT_CODE_RETRY_CONNECTION: {
                    final int sessionId = resultData.getInt(EXTRA_FAILED_SESSION_ID);
                    mResultListener.onRetry(sessionId);
                    break;
                }
                // Closing the dialog counts as a connect for the connect listener.
                case RESULT_CODE_CLOSE_DIALOG: {
                    if (mConnectListener != null) {
                        mConnectListener.onConnect();
                    }
                    break;
                }
                case RESULT_CODE_SET_KEYBOARD_INTERACTIVE: {
                    final String keyboardInteractive = resultData.getString(EXTRA_PASSWORD);
                    mParent.setKeyboardInteractive(keyboardInteractive);
                    break;
                }
                // The options are marked canceled before the secrets are cleared, so
                // openInfoActivity and onKnownhostsRequest stop any further prompts for this
                // session.
                case RESULT_CODE_CLOSE_CANCELED_DIALOG: {
                    Analytics.getInstance()
                            .trackSessionCanceled(mConnection, mConnection.getType().name());

                    mParent.setCanceled(true);
                    mParent.setKeyboardInteractive(null);
                    mParent.setPassphrase(null);
                    mParent.setPassword(null);
                    mResultListener.onCancel();
                    break;
                }
                case RESULT_CODE_CONNECTION_TYPE_SELECTED: {
                    String connectionType = resultData.getString(EXTRA_CONNECTION_TYPE);
                    int connectionPort = resultData.getInt(EXTRA_CONNECTION_PORT);
                    boolean useMosh = resultData.getBoolean(EXTRA_SSH_USE_MOSH, false);
                    // The mosh command is read only when mosh was chosen; otherwise null is passed
                    // on.
                    String moshCommand = useMosh ? resultData.getString(EXTRA_MOSH_COMMAND) : null;

                    // Any value other than "telnet", including null, selects SSH.
                    ConnectionType type = ConnectionType.telnet.name().equals(connectionType)
                            ? ConnectionType.telnet
                            : ConnectionType.ssh;

                    mResultListener.onConnectionTypeSelected(type, connectionPort, useMosh, moshCommand);
                    break;
                }
                case RESULT_CODE_HOST_CHAIN_CONNECTED: {
                    int sessionId = resultData.getInt(EXTRA_HOST_CHAIN_SESSION_ID);
                    int lastPort = resultData.getInt(EXTRA_HOST_CHAIN_LAST_PORT);
                    mResultListener.onChainConnected(sessionId, lastPort);
                    break;
                }
                case RESULT_CODE_SNIPPET_VARIABLES_SKIPPED: {
                    ConnectionProperties connectionProperties = null;
                    // Only ssh and local connections hold a startup snippet here; for other types
                    // connectionProperties stays null, but the listener is notified in every case.
                    switch (mConnection.getType()) {
                        case ssh:
                            connectionProperties = mConnection.getSshProperties();
                            break;
                        case local:
                            connectionProperties = mConnection.getLocalProperties();
                    }

                    if (connectionProperties != null) {
                        connectionProperties.setStartupSnippet(null);
                    }

                    mResultListener.onStartupSnippetVariablesChanged();
                    break;
                }
                // Replaces the key material with the chosen key and then accepts, so the key
                // acceptor set in onAuthInteractive reads the new values.
                case RESULT_CODE_SET_SSH_KEY_ID: {
                    String keyPublic = resultData.getString(EXTRA_SSH_KEY_PUBLIC);
                    String keyPrivate = resultData.getString(EXTRA_SSH_KEY_PRIVATE);
                    String keyPassphrase = resultData.getString(EXTRA_SSH_KEY_PASSPHRASE);

                    if (keyPublic != null) {
                        mParent.setPublicKey(keyPublic);
                    }

                    if (keyPrivate != null) {
                        // Writes the outer isWebAuthnKey, which also switches onSignRequest to the
                        // WebAuthn path; such keys are stored with an empty private key.
                        isWebAuthnKey = Keygen.getKeyTypeFromPrivateKey(keyPrivate) == 4;
                        if (isWebAuthnKey) {
                            mParent.setPrivateKey("");
                        } else {
                            mParent.setPrivateKey(keyPrivate);
                        }
                    }

                    if (keyPassphrase != null) {
                        mParent.setPassphrase(keyPassphrase);
                    }

                    mAcceptor.accept();
                    break;
                }
                // Passes the bundle that holds the signature to the listener set by
                // requestWebAuthnKeySigning.
                case RESULT_CODE_WEB_AUTHN_SIGNATURE_SIGNED: {
                    if (infoResultListener != null) {
                        infoResultListener.onResult(resultData);
                    }
                }
            }
        }

        public void setInfoResultListener(InfoResultListener infoResultListener) {
            this.infoResultListener = infoResultListener;
        }

        /**
         * Kept apart from the outer field; SshOptions.setConnectListener sets both.
         */
        public void setConnectListener(LibTermiusConnectListener connectListener) {
            mConnectListener = connectListener;
        }
    }

    /**
     * Uses the alias as the prompt text, or the host when the alias is empty.
     */
    public void onPromptUsername() {
        String alias = mConnection.getAlias();
        String host = mConnection.getHost();

        openInfoActivity("action_prompt_username", TextUtils.isEmpty(alias) ? host : alias);
    }

    /**
     * Sends a dialog request for the given action. It returns true only when the analytics tracker
     * did not handle the request, the action is not "action_success", and openDialog reports that
     * a dialog opened; callers in this class ignore the result.
     */
    private boolean openInfoActivity(String action, String message) {
        // A cancelled session opens no more prompts (its engine may still ask on its own thread).
        if (isCanceled()) {
            return false;
        }
        // A null message becomes "" so that the request always carries text.
        if (message == null) {
            message = "";
        }
        InfoActivityRequest request = new InfoActivityRequest(action, message, mIsTerminalSession, this);
        boolean requestHandled = ServiceLocator.instance
                .getAnalyticsTracker()
                .handleRequest(request);
        // An unhandled success ends the matching connecting state in the flow queue and posts a
        // session placeholder: the terminal state for terminal sessions, otherwise both the
        // port-forwarding and the SFTP states.
        if (!requestHandled && action.equals("action_success")) {
            if (mIsTerminalSession) {
                NewConnectionFlowQueue.INSTANCE.onFinishTerminalSessionConnecting();
            } else {
                NewConnectionFlowQueue.INSTANCE.onFinishPortForwardingConnecting();
                NewConnectionFlowQueue.INSTANCE.onFinishSftpConnecting();
            }
            InstanceHolder.getInstance().post(new SessionPlaceholder());
        }
        if (!requestHandled && !action.equals("action_success")) {
            return NewConnectionFlowActivity.openDialog();
        } else {
            return false;
        }
    }

    /**
     * The callback is registered before the dialog opens, so no answer can arrive without an
     * acceptor.
     */
    public void onPromptPassword(final String message, final PromptCallback acceptor) {
        mInfoReceiver.addAcceptor(acceptor);
        openInfoActivity("action_prompt_password", message);
    }

    @Override
    public void onAuthInfo(int AuthType, int Stage) {
        Timber.d("onAuthInfo: type %d, state %d", AuthType, Stage);
    }

    public void onPromptPassphrase(String keyfile) {
        openInfoActivity("action_prompt_passphrase", keyfile);
    }

    @Override
    public void onAuthKeyState(int state, int code) {
    }

    public void onPromptConnectionType() {
        openInfoActivity("action_prompt_connection_type", null);
    }

    public void onPromptStartupSnippetVariablesRestricted() {
        openInfoActivity("action_prompt_snippet_variables", null);
    }

    /**
     * Marks the session connected and authenticated, then notifies the state listener and, if one
     * is present, the options listener; the state listener is called without a null check, so it
     * must be set before connecting.
     */
    @Override
    public void onConnect() {
        mIsConnected = true;
        mIsAuthenticated = true;

        mOnClientStateChanged.onConnected();

        if (mOptionsListener != null) {
            mOptionsListener.onConnected();
        }
    }

    /**
     * Picks one method from the server's list in a fixed order: password, then
     * keyboard-interactive, then a user-chosen public key when any undeleted key exists. An empty
     * list, or a list with none of these, cancels the request.
     */
    @Override
    public void onAuthInteractive(AuthInteractiveRequest request) {
        String[] methods = request.getMethods();

        if (methods.length == 0) {
            request.cancel();
            return;
        }

        if (ArrayUtils.contains(methods, passwordInteractiveMethod)) {
            // With no stored password the user is asked; the callback reads the password saved by
            // RESULT_CODE_SET_PASSWORD and clears it after use.
            if (TextUtils.isEmpty(getPassword())) {
                onPromptPassword(PASSWORD_PROMPT_MESSAGE, new PromptCallback() {
                    @Override
                    public void accept() {
                        request.resolve(passwordInteractiveMethod, getPassword(), new AuthInteractiveKeyResponse(""));
                        setPassword("");
                    }

                    @Override
                    public void decline() {
                        request.cancel();
                    }
                });
            } else {
                // A stored password is sent once and then cleared, so a second password round
                // falls back to the prompt.
                request.resolve(passwordInteractiveMethod, getPassword(), new AuthInteractiveKeyResponse(""));
                mPassword = "";
            }
            return;
        }

        if (ArrayUtils.contains(methods, keyboardInteractiveMethod)) {
            // Only the method is chosen here; its prompts arrive later through
            // onKeyboardInteractive.
            request.resolve(keyboardInteractiveMethod, "", new AuthInteractiveKeyResponse(""));
            return;
        }

        // The key prompt lets the user pick a key; RESULT_CODE_SET_SSH_KEY_ID fills in the key
        // fields before accept runs.
        if (RepositoryProvider.getInstance().getSshKeyDBAdapter().getItemsCountWhichNotDeleted() > 0) {
            mInfoReceiver.addAcceptor(new PromptCallback() {
                @Override
                public void accept() {
                    AuthInteractiveKeyResponse response = null;
                    // A non-empty private key sends the full pair with its passphrase; otherwise a
                    // public key is sent alone, as happens for WebAuthn keys; with neither, the
                    // request is cancelled.
                    if (!mPrivateKey.isEmpty()) {
                        response = new AuthInteractiveKeyResponse(mPrivateKey, mPublicKey, mPassphrase);
                    } else if (!mPublicKey.isEmpty()) {
                        response = new AuthInteractiveKeyResponse(mPublicKey);
                    }

                    if (response != null) {
                        request.resolve(publicKeyInteractiveMethod, mPassword, response);
                    } else {
                        request.cancel();
                    }
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
            openInfoActivity("action_prompt_ssh_key_interactive", "");
            return;
        }

        request.cancel();
    }

    /**
     * Decodes engine bytes with the connection's charset; any exception, such as an unknown
     * charset name, yields "".
     */
    @Override
    public String encodeMessage(byte[] message) {
        try {
            return new String(message, mConnection.getCharset());
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onDisconnectMessageReceived(int reasonCode, String description, String language) {
        // The UUID is optional, so the disconnect is tracked even without a connection.
        String connectionUUID = mConnection != null ? mConnection.getUUID() : null;
        Analytics.getInstance().trackDisconnect(reasonCode, connectionUUID, DEFAULT_SESSION_LOG_SIZE);
    }

    /**
     * Clears only the connected flag; the state listener is called without a null check.
     */
    @Override
    public void onDisconnect() {
        mIsConnected = false;
        mOnClientStateChanged.onDisconnected();

        if (mOptionsListener != null) {
            mOptionsListener.onDisconnected();
        }
    }

    /**
     * Unless the user canceled, tracks an analytics category, opens the failure dialog and then
     * notifies the listener.
     */
    public void onFailed(String message) {
        if (!isCanceled()) {
            SshProperties sshProperties = mConnection.getSafeSshProperties();
            ConnectionType type = mConnection.getType();

            // Later assignments win, which sets the order SFTP, then port forwarding, then Mosh,
            // then connection type; for example, a Mosh connection with port forwarding is
            // reported as "PortForwarding".
            String category = type == ConnectionType.telnet ? "Telnet" : type == ConnectionType.local ? "Local" : "SSH";
            category = sshProperties.isUseMosh() ? "Mosh" : category;
            category = sshProperties.isIsPortForwarding() != null && sshProperties.isIsPortForwarding() ? "PortForwarding" : category;
            category = mOptionsListener != null && mOptionsListener.getSftpOptions() != null ? "SFTP" : category;
            Analytics.getInstance().trackFailure(mConnection, category, lastErrorType, lastErrorCode);
            openInfoActivity("action_failed", message);
            // The result listener gets onFail only when it also implements the wrappers package's
            // LibTermiusResultListener.
            if (mInfoReceiver.mResultListener instanceof com.valmenex.termius.libtermius.wrappers.LibTermiusResultListener) {
                ((com.valmenex.termius.libtermius.wrappers.LibTermiusResultListener) mInfoReceiver.mResultListener).onFail();
            }
        }
    }

    /**
     * Stores the error for the next onFailed analytics event before notifying listeners; the
     * options listener is told of a disconnect.
     */
    @Override
    public void onError(int errorType, int errorCode, String error) {
        lastErrorType = errorType;
        lastErrorCode = errorCode;
        lastErrorMessage = error;

        mOnClientStateChanged.onFailed(errorType, errorCode, error);

        if (mOptionsListener != null) {
            mOptionsListener.onDisconnected();
        }
    }

    /**
     * For WebAuthn keys, writes a warning to the connection log when the server's OpenSSH version
     * parses and VersionChecker rejects it; an unparsed version logs nothing. Channel capabilities
     * and the OS guess are then updated for every key type.
     */
    @Override
    public void onSessionInfo(final SshSessionInfo sshSessionInfo) {
        if (isWebAuthnKey) {
            Double openSshVersion = OpenSshVersionParser.companion.parseOpenSshVersion(sshSessionInfo.getSoftwareVersion());
            if (openSshVersion != null && !VersionChecker.Companion.isSupported(openSshVersion)) {
                onLogMessage(
                    1,
                    2,
                    TermiusApplication.getAppContext()
                        .getString(
                            R.string.connection_log_message_fido2_detected_unsupported_open_ssh_version,
                            openSshVersion.toString()
                        )
                );
            }
        }

        adjustMultiChannelCapabilities(sshSessionInfo);
        approximateOSDetection(sshSessionInfo);
    }

    /**
     * Messages are dropped when no session or connection logger is attached.
     */
    @Override
    public void onLogMessage(int logLevel, int progressFlow, String message) {
        if (mSession != null && mSession.getConnectionLogger() != null) {
            mSession.getConnectionLogger().log(logLevel, progressFlow, message);
        }
    }

    @Override
    public int getKeepaliveInterval() {
        return mKeepAliveInterval;
    }

    @Override
    public int getKeepaliveWantReply() {
        return mKeepAliveWantReply;
    }

    @Override
    public int getPort() {
        return mPort;
    }

    @Override
    public String getHost() {
        return mHostAddress;
    }

    @Override
    public int getAddressType() {
        return 0;
    }

    @Override
    public boolean autoDisconnect() {
        return true;
    }

    @Override
    public boolean enableLogging() {
        return true;
    }

    @Override
    public boolean showSessionInfo() {
        return true;
    }

    /**
     * Always offers exactly one key pair built from the current fields; with no key configured,
     * all three are the "" defaults, or null after a decline.
     */
    @Override
    public SshAuthKeyPair[] getKeys() {
        return new SshAuthKeyPair[]{
                new SshAuthKeyPair(mPublicKey, mPrivateKey, mPassphrase)
        };
    }

    @Override
    public String[] getKnownhosts() {
        // Read from the repository on every call, so entries added by addPublicKeyToKnownHosts are
        // included in later checks.
        return RepositoryProvider.getInstance().getKnownHostsEntries();
    }

    @Override
    public String getUsername() {
        return mUsername;
    }

    @Override
    public String getPassword() {
        return mPassword;
    }

    @Override
    public Map<String, String> getEnvironmentVariables() {
        return mEnvironmentVariables;
    }

    public void setEnvironmentVariables(Map<String, String> environmentVariables) {
        mEnvironmentVariables = environmentVariables;
    }

    public HostAppModel getCurrentHost() {
        return mCurrentHost;
    }

    public void setCurrentHost(HostAppModel host) {
        mCurrentHost = host;
    }

    /**
     * Each prompt of the request is handed to handleKeyboardInteractivePrompt in turn.
     */
    @Override
    public void onKeyboardInteractive(@NonNull final KeyboardInteractiveRequest request) {
        for (SshPrompt prompt : request.getPrompts()) {
            handleKeyboardInteractivePrompt(prompt, request);
        }
    }

    private void handleKeyboardInteractivePrompt(@NonNull
                                                 final SshPrompt prompt,
                                                 @NonNull
                                                 final KeyboardInteractiveRequest request) {
        // Read once so that every branch sees the same value.
        final String password = getPassword();

        // The order of the checks matters: text containing both "verification code" and "password"
        // is treated as a verification-code prompt, and "password" wins over "passphrase".
        if (isPromptAskingForVerificationCode(prompt)) {
            handleVerificationCodePrompt(request);
        } else if (isPromptAskingForPassword(prompt)) {
            handlePasswordPrompt(password, request, prompt.getText());
        } else if (isPromptAskingForPassphrase(prompt)) {
            handlePassphrasePrompt(request);
        } else if (
            isPromptIsEmpty(prompt) &&
            !isTriedPasswordOnEmptyPrompt &&
            !TextUtils.isEmpty(password)
        ) {
            // A blank prompt gets the stored password once; after that, blank prompts go to the
            // user like any other text.
            isTriedPasswordOnEmptyPrompt = true;
            request.resolve(new String[]{password});
        } else {
            // Prompt text that matches nothing is shown to the user as it is.
            onPromptKeyboardInteractive(prompt.getText(), new PromptCallback() {
                @Override
                public void accept() {
                    request.resolve(new String[]{getKeyboardInteractive()});
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
        }
    }

    private boolean isPromptAskingForVerificationCode(@NonNull final SshPrompt prompt) {
        return prompt
            .getText()
            .toLowerCase()
            .contains(SSH_PROMPT_VERIFICATION_CODE);
    }


    private boolean isPromptAskingForPassword(@NonNull final SshPrompt prompt) {
        return prompt
            .getText()
            .toLowerCase()
            .contains(SSH_PROMPT_PASSWORD);
    }

    private boolean isPromptAskingForPassphrase(@NonNull final SshPrompt prompt) {
        return prompt
            .getText()
            .toLowerCase()
            .contains(SSH_PROMPT_PASSPHRASE);
    }

    private boolean isPromptIsEmpty(@NonNull final SshPrompt prompt) {
        // Text made only of whitespace counts as empty.
        return TextUtils.isEmpty(prompt.getText().trim());
    }

    /**
     * Verification codes are never filled in from stored data; the user is always asked.
     */
    private void handleVerificationCodePrompt(@NonNull final KeyboardInteractiveRequest request) {
        onPromptKeyboardInteractive(VERIFICATION_CODE_PROMPT_MESSAGE,
                                    new PromptCallback() {
            @Override
            public void accept() {
                request.resolve(new String[]{getKeyboardInteractive()});
            }

            @Override
            public void decline() {
                request.cancel();
            }
        });
    }

    private void handlePasswordPrompt(final String password,
                                      @NonNull
                                      final KeyboardInteractiveRequest request,
                                      final String promptText) {
        // The stored password is sent only for the first password prompt. A later password prompt,
        // for example after the server rejects it and asks again, opens the dialog labelled with
        // the server's prompt text, or "Password: " when that text is empty.
        if (!isTriedPassword && !TextUtils.isEmpty(password)) {
            isTriedPassword = true;
            request.resolve(new String[]{password});
        } else {
            onPromptKeyboardInteractive(
                    ViewExtensionsKt.isNullOrEmpty(promptText) ? PASSWORD_PROMPT_MESSAGE : promptText,
                    new PromptCallback() {
                        @Override
                        public void accept() {
                            request.resolve(new String[]{getKeyboardInteractive()});
                        }

                        @Override
                        public void decline() {
                            request.cancel();
                        }
                    });
        }
    }

    /**
     * Passphrase prompts are always answered by the user; the stored key passphrase is not sent.
     */
    private void handlePassphrasePrompt(@NonNull final KeyboardInteractiveRequest request) {
        onPromptKeyboardInteractive(PASSPHRASE_PROMPT_MESSAGE,
                                    new PromptCallback() {
            @Override
            public void accept() {
                request.resolve(new String[]{getKeyboardInteractive()});
            }

            @Override
            public void decline() {
                request.cancel();
            }
        });
    }

    /**
     * Every keyboard-interactive answer is read through getKeyboardInteractive, after
     * RESULT_CODE_SET_KEYBOARD_INTERACTIVE has stored it.
     */
    protected void onPromptKeyboardInteractive(String label, PromptCallback acceptor) {
        mInfoReceiver.addAcceptor(acceptor);
        openInfoActivity("action_prompt_keyboard_interactive", label);
    }

    public boolean isConnected() {
        return mIsConnected;
    }

    /**
     * Sets both this object's copy and the receiver's copy, because onSuccess reads one and
     * RESULT_CODE_CLOSE_DIALOG reads the other.
     */
    public void setConnectListener(LibTermiusConnectListener connectListener) {
        mConnectListener = connectListener;
        mInfoReceiver.setConnectListener(connectListener);
    }

    public void setUsername(final String username) {
        mUsername = username;
    }

    public void setHostAddress(final String host) {
        mHostAddress = host;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public void setPrivateKey(final String privKey) {
        mPrivateKey = privKey;
    }

    public void setPublicKey(final String pubKey) {
        mPublicKey = pubKey;
    }

    public void setPassphrase(final String passphrase) {
        mPassphrase = passphrase;
    }

    public void setSession(TerminalSession session) {
        mSession = session;
    }

    public TerminalSession getSession() {
        return mSession;
    }

    /** The keep-alive interval as the Kotlin callers read it (same as getKeepaliveInterval). */
    public int getKeepAliveInterval() {
        return mKeepAliveInterval;
    }

    public int getKeepAliveWantReply() {
        return mKeepAliveWantReply;
    }

    public void setKeepAliveInterval(int keepAlive) {
        mKeepAliveInterval = keepAlive;
    }

    public void setKeepAliveWantReply(int state) {
        mKeepAliveWantReply = state;
    }

    public void setPort(int port) {
        mPort = port;
    }

    public void setOptionsListener(LibTermiusSshClient optionsListener) {
        mOptionsListener = optionsListener;
    }

    /**
     * Once true, openInfoActivity opens no dialogs, onFailed reports nothing, and host-key
     * requests are cancelled.
     */
    public void setCanceled(boolean isCanceled) {
        mIsCanceled = isCanceled;
    }

    public boolean isCanceled() {
        return mIsCanceled;
    }

    public boolean isAuthenticated() {
        return mIsAuthenticated;
    }

    public void setOnClientStateChangedListener(ClientStateListener listener) {
        mOnClientStateChanged = listener;
    }

    public void setProxyOptions(ProxyOptions proxyOptions) {
        mProxyOptions = proxyOptions;
    }

    public String getPassphrase() {
        return mPassphrase;
    }

    @Override
    public ProxyOptions getProxyOptions() {
        return mProxyOptions;
    }

    public String getHostFingerprint() {
        return hostFingerprint;
    }

    public String getHostFingerprintType() {
        return hostFingerprintType;
    }

    public boolean getCanUseMultipleChannels() {
        return mCanUseMultipleChannels;
    }

    /**
     * Returns null unless both the origin host and the origin port are known.
     */
    @Override
    public KnownhostAlias getKnownhostAlias() {
        if (originHostAddress == null || originPort == null) {
            return null;
        }

        return new KnownhostAlias(originHostAddress, originPort);
    }

    public int getSessionId() {
        return mSessionId;
    }

    /**
     * Handed to dialogs so that their results reach this object's prompt callbacks.
     */
    public ResultReceiver getInfoReceiver() {
        return mInfoReceiver;
    }

    public String getHostChainKnownHost() {
        return mHostChainKnownHost;
    }

    public void setHostChainKnownHost(String hostChainKnownHost) {
        mHostChainKnownHost = hostChainKnownHost;
    }

    public Integer getHostChainSessionId() {
        return mHostChainSessionId;
    }

    public void setHostChainSessionId(Integer hostChainSessionId) {
        mHostChainSessionId = hostChainSessionId;
    }

    /**
     * Host chains bypass openInfoActivity; the chain's host list and the request go straight to
     * SessionManager.
     */
    public void onPromptHostChain(ChainingHost chainingHost) {
        InfoActivityRequest request = new InfoActivityRequest("action_prompt_host_chain", "", mIsTerminalSession, this, chainingHost);
        ArrayList<Host> hosts = request.getChainingHost().getHostList();
        SessionManager.getInstance().connectHostChainSession(hosts, request);
    }

    /**
     * A canceled session cancels the request and a missing host key fails the connection. A
     * matching key passes with no prompt. A changed, unknown or failed check asks the user, and on
     * accept the key is stored and the request resolved.
     */
    @Override
    public void onKnownhostsRequest(KnownhostsRequest request) {
        if (isCanceled()) {
            if (request != null) {
                request.cancel();
            }
        } else {
            final String publicKey = request.getPublicKey();
            final String fingerprint = request.getFingerprint();

            // Without a host key there is nothing to check or store, so the connection fails and
            // the fingerprint is shown.
            if (publicKey == null) {
                onFailed("Could not get host's public key.\n\nFingerprint is SHA256:" +
                        request.getFingerprint());
                request.cancel();
            } else {
                int checkResult = request.getCheckResult();
                String connectionUUID = mConnection != null ? mConnection.getUUID() : null;

                switch (checkResult) {
                    case KNOWNHOST_CHECK_MATCH:
                        // Dont prompt about known host
                        break;
                    case KNOWNHOST_CHECK_MISMATCH:
                        // possible attack or key was changed
                        Analytics.getInstance().trackRequestedProperty(Avo.RequestedConnectionProperty.FINGERPRINT_CHANGED, connectionUUID);
                    // MISMATCH falls through to here, and the check below keeps it from also being
                    // tracked as a new fingerprint; both then fall into default, which also covers
                    // FAILURE and any other value.
                    case KNOWNHOST_CHECK_NOTFOUND:
                        if (checkResult == KNOWNHOST_CHECK_NOTFOUND) {
                            Analytics.getInstance().trackRequestedProperty(Avo.RequestedConnectionProperty.NEW_FINGERPRINT, connectionUUID);
                        }
                    default:
                        // Show the host address and ask user to accept the host key or not.
                        final KnownhostAlias alias = request.getKnownhostAlias();

                        // The prompt text is the alias host and port when the request has an
                        // alias, otherwise this connection's host and port, for example "srv:22".
                        String message = alias != null ? String.format("%s:%s", alias.getHost(), alias.getPort()) : String.format("%s:%d", getHost(), getPort());
                        onPromptYesNo(message, request, new PromptCallback() {
                            @Override
                            public void accept() {
                                // Checked again on accept, because the user may answer after the
                                // session was canceled or the key became unavailable.
                                final String publicKey = request.getPublicKey();

                                if (publicKey == null || isCanceled()) {
                                    // custom error message
                                    onFailed("Could not get host's public key.\nIt seems that connection has already refused.\n\nFingerprint is SHA256:" + fingerprint);
                                    request.cancel();
                                } else {
                                    // add entry to known hosts
                                    addPublicKeyToKnownHosts(publicKey, request.getKnownhostAlias());
                                    request.resolve();
                                }
                            }

                            @Override
                            public void decline() {
                                request.cancel();
                            }
                        });
                        break;
                }
            }
        }
    }

    /** The terminal session of these options is up: the connection flow ends with success. */
    public void onSessionStarted() {
        onSuccess();
    }

    /**
     * The listener read on entry is the one notified after the success request is sent.
     */
    public void onSuccess() {
        LibTermiusConnectListener listener = mConnectListener;
        // The Boolean may be null, so both the null check and its value are needed.
        if (mConnection.getSafeSshProperties().isIsPortForwarding() != null &&
                mConnection.getSafeSshProperties().isIsPortForwarding()) {
            // Port Forwarding Connected analytics
            Analytics.getInstance().trackPortForwarding(mConnection, Avo.Type.PORT_FORWARDING.toString());
        }
        openInfoActivity("action_success", "");

        if (listener != null) {
            listener.onConnect();
        }
        if (mInfoReceiver.mResultListener instanceof com.valmenex.termius.libtermius.wrappers.LibTermiusResultListener) {
            ((com.valmenex.termius.libtermius.wrappers.LibTermiusResultListener) mInfoReceiver.mResultListener).onSuccess();
        }
    }

    /**
     * With post-quantum algorithms enabled, no methods are overridden. Otherwise the engine's
     * client method list for category 1 is filtered through filterUnstableKexMethods and returned
     * as the only override.
     */
    @Override
    public SshMethodInfo[] getOverrideMethods() {
        if (isPostQuantumCryptoAlgorithmEnabled) {
            return new SshMethodInfo[]{};
        }

        String[] kexMethods = FilterKexMethodsKt.filterUnstableKexMethods(SshClient.getClientMethods(1));

        List<SshMethodInfo> overrideMethods = new ArrayList<>();
        overrideMethods.add(new SshMethodInfo(1, kexMethods));

        return overrideMethods.toArray(new SshMethodInfo[0]);
    }

    public Connection getConnection() {
        return mConnection;
    }

    /**
     * The first argument is the host:port text shown in the dialog; the request's key type and
     * fingerprint are saved for the getters before the dialog opens.
     */
    public void onPromptYesNo(final String fingerprint, KnownhostsRequest request, final PromptCallback acceptor) {
        if (mInfoReceiver != null) {
            mInfoReceiver.addAcceptor(acceptor);
        }
        hostFingerprintType = request.getKeyType();
        hostFingerprint = request.getFingerprint();
        openInfoActivity("action_prompt_yes_no", fingerprint);
    }

    /**
     * Signs data for key authentication. It cancels when the connection, its properties or its key
     * are missing; WebAuthn keys go to requestWebAuthnKeySigning; keys with a biometric alias are
     * signed with the KeyStore key; any other key cancels.
     */
    @Override
    public void onSignRequest(@NonNull final SignRequest request) {
        Connection connection = mConnection;
        if (connection == null) {
            request.cancel();
            return;
        }

        SshProperties sshProperties = connection.getSshProperties();
        if (sshProperties == null) {
            request.cancel();
            return;
        }

        SshKeyDBModel sshKey = sshProperties.getSshKey();
        if (sshKey == null) {
            request.cancel();
            return;
        }

        if (isWebAuthnKey) {
            requestWebAuthnKeySigning(sshKey, request);
            return;
        }

        String biometricAlias = sshKey.getBiometricAlias();
        if (biometricAlias == null) {
            request.cancel();
            return;
        }

        try {
            KeyStore.PrivateKeyEntry privateKeyEntry = openBiometricKeyFromAndroidKeyStore(
                    biometricAlias
            );

            if (privateKeyEntry != null) {
                startBiometricSignatureSign(privateKeyEntry, request);
            } else {
                request.cancel();
            }
        } catch (KeyStoreException |
                 NoSuchAlgorithmException |
                 UnrecoverableEntryException |
                 NoSuchProviderException |
                 InvalidKeyException |
                 SignatureException |
                 InvalidKeySpecException error) {
            // KeyStore and signing errors are logged and the request is cancelled, so the engine
            // does not wait on a failed sign.
            Logger.INSTANCE.error(error);
            request.cancel();
        }
    }

    private void requestWebAuthnKeySigning(
            @NonNull final SshKeyDBModel sshKey,
            @NonNull final SignRequest request
    ) {
        // The listener is set before the dialog opens; a null bundle from a decline or failure
        // code, or a bundle without signature bytes, cancels the request.
        mInfoReceiver.setInfoResultListener((bundle) -> {
            byte[] signature = bundle != null
                ? bundle.getByteArray(EXTRA_WEB_AUTHN_SIGNED_SIGNATURE_KEY)
                : null;
            if (signature == null) {
                request.cancel();
                return;
            }

            request.resolve(signature);
            // When the session is already connected, a success request is sent again after
            // signing.
            if (isConnected()) {
                openInfoActivity("action_success", "");
            }
        });
        // Key info comes from the stored private key, not from mPrivateKey, which is blank for
        // this key type.
        SKKeyInfo skKeyInfo = Keygen.getSKKeyInfoFromOpenSSHPrivateKey(
                sshKey.getPrivateKey(),
                getPassphrase()
        );

        String application = skKeyInfo.getApplication();
        // The key handle and the data to sign are Base64-encoded; if any of the three values is
        // empty, the request is cancelled and no dialog opens.
        String keyHandle = ViewExtensionsKt.encodeBase64(skKeyInfo.getKeyHandle());
        String clientDataHash = ViewExtensionsKt.encodeBase64(request.getData());

        if (
            TextUtils.isEmpty(application) ||
            TextUtils.isEmpty(keyHandle) ||
            TextUtils.isEmpty(clientDataHash)
        ) {
            request.cancel();
            return;
        }

        // Saved in the field that getWebAuthnAuth returns, before the prompt below is opened.
        webAuthnAuth = new WebAuthnAuth(
                application,
                keyHandle,
                clientDataHash,
                sshKey.getLabel(),
                sshKey.getKeyType()
        );

        openInfoActivity("action_prompt_web_authn_auth", "");
    }

    private void startBiometricSignatureSign(
            @NonNull final KeyStore.PrivateKeyEntry privateKeyEntry,
            @NonNull final SignRequest request
    ) throws NoSuchAlgorithmException,
            InvalidKeyException,
            InvalidKeySpecException,
            NoSuchProviderException,
            SignatureException {
        // initSign binds the KeyStore private key before any data is added.
        Signature signature = Signature.getInstance(biometricKeySignMethodName);

        signature.initSign(privateKeyEntry.getPrivateKey());

        // Keys that require user authentication are signed only after the biometric prompt; all
        // others are signed at once.
        if (isBiometricUserAuthenticationRequired(privateKeyEntry)) {
            requestUserSignForBiometricKey(request, signature);
        } else {
            byte[] data = request.getData();
            signature.update(data);
            byte[] signedData = signature.sign();
            request.resolve(signedData);
        }
    }

    /**
     * Returns the entry only when the alias holds a private key entry; any other entry, or none,
     * gives null and the caller cancels.
     */
    @Nullable
    private KeyStore.PrivateKeyEntry openBiometricKeyFromAndroidKeyStore(
            @NonNull final String alias
    ) throws UnrecoverableEntryException,
             KeyStoreException,
             NoSuchAlgorithmException {
        KeyStore androidKeyStore = ((TermiusApplication) TermiusApplication.getAppContext()).getKeyStore();
        KeyStore.Entry entry = androidKeyStore.getEntry(
            alias,
            null
        );

        if (entry instanceof KeyStore.PrivateKeyEntry) {
            return (KeyStore.PrivateKeyEntry) entry;
        } else {
            return null;
        }
    }

    /**
     * Tags a new known-host entry with the host's vault key id when the connection has a local
     * host id and the user can use that vault key; otherwise the entry keeps its default.
     */
    private void updateEncryptedWithOfKnownHost(
            @NonNull final KnownHostsDBModel knownHostsDBModel
    ) {
        Long localHostId = mConnection.getHostId();
        if (localHostId != null) {
            HostDBModel hostDBModel = RepositoryProvider
                    .getInstance()
                    .getHostsDBAdapter()
                    .getItemByLocalId(localHostId);
            if (hostDBModel != null && canUserEditDependentHost(hostDBModel)) {
                knownHostsDBModel.setVaultKeyId(hostDBModel.getVaultKeyId());
            }
        }
    }

    /**
     * Gets KeyInfo through a KeyFactory for the key's own algorithm and the app's KeyStore
     * provider, to learn whether each use of the key needs user authentication.
     */
    private boolean isBiometricUserAuthenticationRequired(
            @NonNull final KeyStore.PrivateKeyEntry privateKeyEntry
    ) throws NoSuchAlgorithmException, NoSuchProviderException, InvalidKeySpecException {
        KeyFactory biometricKeyFactory = KeyFactory.getInstance(
                privateKeyEntry.getPrivateKey().getAlgorithm(),
                TermiusApplication.KEY_STORE_PROVIDER
        );
        KeyInfo keyInfo = biometricKeyFactory.getKeySpec(
                privateKeyEntry.getPrivateKey(),
                KeyInfo.class
        );
        return keyInfo.isUserAuthenticationRequired();
    }

    private void requestUserSignForBiometricKey(
            @NonNull final SignRequest request,
            @NonNull final Signature signature
    ) {
        // The initialized Signature is stored in TermiusStorage as a BiometricPrompt.CryptoObject
        // before the dialog opens; the data is signed only later, in the acceptor.
        TermiusStorage.getInstance().setCryptoObject(new BiometricPrompt.CryptoObject(signature));

        final byte[] data = request.getData();

        if (mInfoReceiver != null) {
            mInfoReceiver.addAcceptor(new PromptCallback() {
                // Runs on RESULT_CODE_ACCEPT_BIOMETRIC; a SignatureException is logged and cancels
                // the request.
                @Override
                public void accept() {
                    try {
                        signature.update(data);
                        byte[] signedData = signature.sign();
                        request.resolve(signedData);
                        if (isConnected()) {
                            openInfoActivity("action_success", "");
                        }
                    } catch (SignatureException error) {
                        Logger.INSTANCE.error(error);
                        request.cancel();
                    }
                }

                @Override
                public void decline() {
                    request.cancel();
                }
            });
        }

        openInfoActivity("action_prompt_biometric_auth", "");
    }

    /**
     * Callbacks for dialog results that the options object does not apply itself: cancel, chain
     * connect, connection type, retry, identity, passphrase and snippet changes.
     */
    public interface LibTermiusResultListener {
        void onCancel();

        void onChainConnected(Integer sessionId, int lastPort);

        void onConnectionTypeSelected(ConnectionType type, int port, boolean useMosh, String command);

        void onRetry(Integer sessionId);
        
        void onSetIdentity(Identity identity);

        void onSetPassphrase(String oldPassphrase);

        void onStartupSnippetVariablesChanged();
    }

    /**
     * Notified by onSuccess and by RESULT_CODE_CLOSE_DIALOG.
     */
    public interface LibTermiusConnectListener {
        void onConnect();
    }

    public String getOriginHost() {
        return originHostAddress;
    }

    /**
     * Changing the origin host or port changes the alias that getKnownhostAlias returns to the
     * engine.
     */
    public void setOriginHost(String originHostAddress) {
        this.originHostAddress = originHostAddress;
    }

    public String getOriginPort() {
        return originPort;
    }

    public void setOriginPort(String originPort) {
        this.originPort = originPort;
    }

    /**
     * Holds the last keyboard-interactive answer; null after a decline or cancel.
     */
    public final String getKeyboardInteractive() {
        return mKeyboardInteractive;
    }

    public final void setKeyboardInteractive(String mKeyboardInteractive) {
        this.mKeyboardInteractive = mKeyboardInteractive;
    }

    /**
     * Null until a WebAuthn sign request has passed the checks in requestWebAuthnKeySigning.
     */
    public WebAuthnAuth getWebAuthnAuth() {
        return webAuthnAuth;
    }
}
