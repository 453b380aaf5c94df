/*
 * A Java front for a native SSH client: the constructor runs native init, and each native entry
 * point then takes an options object for a connection, an SFTP channel, a command run, port
 * forwarding or a shell. The nested interfaces are what a caller implements: getter methods feed
 * settings in, and the on-prefixed callbacks carry results, errors and requests back out. Several
 * interfaces supply default bodies, so an implementer only has to write the rest.
 */
package com.valmenex.termius.libtermius;

import com.valmenex.termius.libtermius.sftp.Sftp;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SshClient {
    /**
     * Starts at 0 and stays untouched by any Java code in this class; only the native methods come
     * after it.
     */
    private long mObj = 0;
    public static final int PORT_FORWARDING_LOCAL = 0;
    /**
     * 01 and 02 are octal literals, so these constants are 1 and 2, next to 0 for local
     * forwarding; pass one of the three as the type argument of portForwarding.
     */
    public static final int PORT_FORWARDING_REMOTE = 01;
    public static final int PORT_FORWARDING_DYNAMIC = 02;

    /**
     * A static native call that returns method names for the given type; it needs no instance.
     */
    public static native String[] getClientMethods(int type);

    /**
     * Settings and callbacks for one SSH connection, passed to connect.
     */
    public static abstract interface ISshOptions {
        String getHost();

        int getPort();

        String getUsername();

        String getPassword();

        default boolean enableCompression() {
            return false;
        }

        SshMethodInfo[] getOverrideMethods();

        int getAddressType();

        int getKeepaliveInterval();

        int getKeepaliveWantReply();

        boolean autoDisconnect();

        default boolean enableLogging() {
            return false;
        }

        SshAuthKeyPair[] getKeys();

        String[] getKnownhosts();

        KnownhostAlias getKnownhostAlias();

        ProxyOptions getProxyOptions();

        Map<String, String> getEnvironmentVariables();

        /**
         * Decodes the bytes as UTF-8, where malformed input is replaced rather than thrown. A null
         * array makes the String constructor throw NullPointerException, which is caught, so null
         * gives "" rather than an exception.
         */
        default String encodeMessage(byte[] data) {
            try {
                return new String(data, StandardCharsets.UTF_8);
            } catch (Exception e) {
                return "";
            }
        }

        default boolean showSessionInfo() {
            return false;
        }

        void onError(int state, int api, String error);

        void onConnect();

        void onDisconnect();

        void onDisconnectMessageReceived(int code, String message, String lang);

        /**
         * By default every interactive authentication request is cancelled at once; an
         * implementation must override this to answer one.
         */
        default void onAuthInteractive(AuthInteractiveRequest request) {
            request.cancel();
        }

        void onSignRequest(SignRequest request);

        void onKeyboardInteractive(KeyboardInteractiveRequest request);

        void onAuthKeyState(int state, int api);

        void onAuthInfo(int type, int method);

        void onKnownhostsRequest(KnownhostsRequest request);

        /**
         * A no-op by default; showSessionInfo also defaults to false.
         */
        default void onSessionInfo(SshSessionInfo info) {
        }

        /** The connection has no user name: the app asks for one and connects again with it. */
        default void onPromptUsername() {
        }

        default void onLogMessage(int level, int context, String message) {
        }
    }

    /**
     * Callbacks for an SFTP channel opened with sftp: ready with an Sftp handle, an error, or a
     * disconnect.
     */
    public static abstract interface ISftpOptions {
        void onReady(Sftp sftp);

        void onError(int state, int api, String error);

        void onDisconnect();
    }

    /**
     * Local port, bind address and target host and port for a forward, plus its callbacks; onError
     * is the only default, and it ignores the error.
     */
    public static abstract interface IPortForwardingOptions {
        int getPort();

        String getBindAddress();

        String getHost();

        int getHostPort();

        void onReady(PortForwarding pf);

        default void onError(int state, int api, String error) {
        }

        void onDisconnect();
    }

    public static abstract interface IAgentOptions {
        void onPrompt(SshAgentPromptRequest request);

        void onSignRequest(SignRequest request);

        void onComplete(boolean request);

        SshAgentStorage getStorage();

        boolean isEnabled();
    }

    /**
     * A one-shot command: getCommand supplies it, and onComplete gets the exit code and the output
     * bytes.
     */
    public static abstract interface IExecOptions {
        public String getCommand();

        public void onComplete(int code, byte[] output);

        public void onError(int state, int api, String error);

        /**
         * Null unless an implementation overrides it.
         */
        default String getShortName() {
            return null;
        }
    }

    /**
     * A command run over a terminal: data comes back through onData, with PTY and agent settings
     * from the getters.
     */
    public static abstract interface IInteractiveExecOptions {
        String getCommand();

        void onReady(RemoteTerminal terminal);

        void onData(byte[] data);

        void onDisconnect();

        PtyOptions getPtyOptions();

        IAgentOptions getAgentOptions();
    }

    /**
     * A shell session: unlike the interactive exec, onDisconnect receives a code here, and
     * onFinalize is an optional hook.
     */
    public static abstract interface IShellOptions {
        PtyOptions getPtyOptions();

        void onReady(RemoteTerminal terminal);

        void onData(byte[] data);

        void onDisconnect(int code);

        IAgentOptions getAgentOptions();

        default void onFinalize() {
        }
    }

    private native void init();

    public native void connect(ISshOptions options);

    public native void sftp(ISftpOptions options);

    public native void exec(IExecOptions options);

    public native void interactiveExec(IInteractiveExecOptions options);

    public native void portForwarding(int type, IPortForwardingOptions options);

    public native void shell(IShellOptions options);

    public native void dispose();

    /**
     * Closes with the given code; the no-argument overload below passes 0.
     */
    public native void close(int code);

    public void close() {
        close(0x00);
    }

    /**
     * init runs during construction, so it always happens before any other native method on this
     * instance.
     */
    public SshClient() {
        init();
    }
}
