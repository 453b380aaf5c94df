// Stand-in for the native libtermius library (not available): the work behind SshClient's native
// methods, done with Apache MINA SSHD's client. One engine per SshClient.
package com.valmenex.termius.libtermius;

import com.valmenex.termius.libtermius.sftp.Sftp;

import org.apache.sshd.client.auth.keyboard.UserInteraction;
import org.apache.sshd.client.channel.ChannelExec;
import org.apache.sshd.client.channel.ChannelShell;
import org.apache.sshd.client.channel.ClientChannelEvent;
import org.apache.sshd.client.channel.PtyCapableChannelSession;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.NamedResource;
import org.apache.sshd.common.config.keys.FilePasswordProvider;
import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.kex.KeyExchangeFactory;
import org.apache.sshd.common.session.Session;
import org.apache.sshd.common.session.SessionListener;
import org.apache.sshd.common.util.net.SshdSocketAddress;
import org.apache.sshd.core.CoreModuleProperties;
import org.apache.sshd.sftp.client.SftpClientFactory;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.SocketAddress;
import java.security.KeyPair;
import java.security.PublicKey;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Connects, authenticates (password, keys, keyboard-interactive, then asking the app), verifies the
 * host key against the app's known hosts, and opens exec, shell, SFTP and port-forwarding channels.
 * Every call returns at once; results come through the options' callbacks from engine threads.
 * Error states: 1 connection, 2 host key refused, 3 authentication, 4 channel, 5 proxy.
 * Agent forwarding is asked for on a terminal's channel and reported done to the agent options,
 * which then fill the agent's storage; an agent channel the server opens back is not answered.
 * Not done by this replacement: proxies (reported as error 5), security-key signing (SignRequest
 * is never sent).
 */
public class SshEngine {
    public static final int ERROR_CONNECTION = 1;
    public static final int ERROR_HOST_KEY = 2;
    public static final int ERROR_AUTH = 3;
    public static final int ERROR_CHANNEL = 4;
    public static final int ERROR_PROXY = 5;
    static final int KNOWNHOST_MATCH = 0;
    static final int KNOWNHOST_MISMATCH = 1;
    static final int KNOWNHOST_NOTFOUND = 2;
    private static final long TIMEOUT_MS = 30_000;
    private static final int MAX_AUTH_ROUNDS = 5;
    private static final String[] AUTH_METHODS = {"publickey", "password", "keyboard-interactive"};

    private org.apache.sshd.client.SshClient client;
    private volatile ClientSession session;
    private volatile SshClient.ISshOptions options;
    private final CountDownLatch ready = new CountDownLatch(1);
    private final AtomicBoolean closed = new AtomicBoolean();

    /** Algorithm names of one type: 1 key exchange, 2 host key, 3 cipher, 4 MAC. */
    public static String[] getClientMethods(int type) {
        org.apache.sshd.client.SshClient defaults = org.apache.sshd.client.SshClient.setUpDefaultClient();
        List<? extends NamedResource> list;
        switch (type) {
            case 1: list = defaults.getKeyExchangeFactories(); break;
            case 2: list = defaults.getSignatureFactories(); break;
            case 3: list = defaults.getCipherFactories(); break;
            case 4: list = defaults.getMacFactories(); break;
            default: return new String[0];
        }
        return NamedResource.getNameList(list).toArray(new String[0]);
    }

    public void connect(SshClient.ISshOptions sshOptions) {
        options = sshOptions;
        start("libtermius-connect", () -> {
            try {
                doConnect(sshOptions);
            } catch (AuthCancelled e) {
                fail(sshOptions, ERROR_AUTH, e.getMessage());
            } catch (Exception e) {
                fail(sshOptions, session != null && session.isOpen() ? ERROR_AUTH : ERROR_CONNECTION, message(e));
            }
        });
    }

    private void doConnect(SshClient.ISshOptions o) throws Exception {
        ProxyOptions proxy = o.getProxyOptions();
        if (proxy != null && proxy.getHost() != null && !proxy.getHost().isEmpty()) {
            fail(o, ERROR_PROXY, "Connecting through a proxy is not supported");
            return;
        }
        // Without a user name nothing connects: the app is asked for one, and connects again with it.
        if (o.getUsername() == null || o.getUsername().isEmpty()) {
            o.onPromptUsername();
            return;
        }
        client = org.apache.sshd.client.SshClient.setUpDefaultClient();
        applyOverrides(o.getOverrideMethods());
        client.setServerKeyVerifier(this::verifyServerKey);
        client.setUserInteraction(new Interaction(o));
        if (o.getKeepaliveInterval() > 0) {
            CoreModuleProperties.HEARTBEAT_INTERVAL.set(client, Duration.ofSeconds(o.getKeepaliveInterval()));
            CoreModuleProperties.HEARTBEAT_REPLY_WAIT.set(client, Duration.ofSeconds(o.getKeepaliveWantReply() != 0 ? 15 : 0));
        }
        client.start();

        session = client.connect(o.getUsername(), o.getHost(), o.getPort()).verify(TIMEOUT_MS).getSession();
        session.addSessionListener(new SessionListener() {
            @Override
            public void sessionDisconnect(Session disconnected, int reason, String msg, String language, boolean initiator) {
                if (!initiator) {
                    o.onDisconnectMessageReceived(reason, msg, language);
                }
            }

            @Override
            public void sessionClosed(Session closedSession) {
                if (ready.getCount() == 0 && closed.compareAndSet(false, true)) {
                    o.onDisconnect();
                }
            }
        });
        if (o.getPassword() != null && !o.getPassword().isEmpty()) {
            session.addPasswordIdentity(o.getPassword());
        }
        SshAuthKeyPair[] keys = o.getKeys();
        if (keys != null) {
            for (SshAuthKeyPair key : keys) {
                addKey(key.getPrivateKey(), key.getPassphrase());
            }
        }
        authenticate(o);
        o.onSessionInfo(new SshSessionInfo(session.getServerVersion()));
        ready.countDown();
        o.onConnect();
    }

    private void authenticate(SshClient.ISshOptions o) throws Exception {
        for (int round = 0; ; round++) {
            try {
                if (session.auth().verify(TIMEOUT_MS).isSuccess()) {
                    return;
                }
            } catch (java.io.IOException e) {
                if (!session.isOpen() || round >= MAX_AUTH_ROUNDS) {
                    throw e;
                }
            }
            AuthInteractiveRequest request = new AuthInteractiveRequest(AUTH_METHODS.clone());
            o.onAuthInteractive(request);
            AuthInteractiveRequest.Answer answer = request.answer.await();
            if (answer == null) {
                throw new AuthCancelled();
            }
            if ("password".equals(answer.method) && answer.password != null) {
                session.addPasswordIdentity(answer.password);
            } else if ("publickey".equals(answer.method) && answer.key != null) {
                addKey(answer.key.getPrivateKey(), answer.key.getPassphrase());
            }
        }
    }

    private void addKey(String privateKey, String passphrase) {
        if (privateKey == null || privateKey.isEmpty()) {
            return;
        }
        try {
            KeyPair keyPair = Keygen.load(privateKey, FilePasswordProvider.of(passphrase));
            if (keyPair != null) {
                session.addPublicKeyIdentity(keyPair);
            }
        } catch (Exception e) {
            options.onLogMessage(2, 0, "Could not read the private key: " + message(e));
        }
    }

    private void applyOverrides(SshMethodInfo[] overrides) {
        if (overrides == null) {
            return;
        }
        for (SshMethodInfo info : overrides) {
            if (info.getType() == 1 && info.getMethods() != null && info.getMethods().length > 0) {
                List<String> names = Arrays.asList(info.getMethods());
                List<KeyExchangeFactory> kept = new ArrayList<>();
                for (KeyExchangeFactory factory : client.getKeyExchangeFactories()) {
                    if (names.contains(factory.getName())) {
                        kept.add(factory);
                    }
                }
                if (!kept.isEmpty()) {
                    client.setKeyExchangeFactories(kept);
                }
            }
        }
    }

    private boolean verifyServerKey(ClientSession clientSession, SocketAddress address, PublicKey key) {
        SshClient.ISshOptions o = options;
        KnownhostAlias alias = o.getKnownhostAlias();
        String host = alias != null ? alias.getHost() : o.getHost();
        String port = alias != null ? alias.getPort() : String.valueOf(o.getPort());
        int check = checkKnownHosts(o.getKnownhosts(), host, port, key);
        KnownhostsRequest request = new KnownhostsRequest(Keygen.publicKeyLine(key, null), Keygen.fingerprint(key),
                KeyUtils.getKeyType(key), check, alias);
        o.onKnownhostsRequest(request);
        if (check == KNOWNHOST_MATCH) {
            return true;
        }
        Boolean accepted = request.answer.await();
        if (accepted == null || !accepted) {
            fail(o, ERROR_HOST_KEY, "Host key verification failed");
            return false;
        }
        return true;
    }

    /** Known hosts lines: "host[,host] keytype base64", host as "name" (port 22) or "[name]:port". */
    static int checkKnownHosts(String[] entries, String host, String port, PublicKey key) {
        if (entries == null) {
            return KNOWNHOST_NOTFOUND;
        }
        String keyData = PublicKeyEntry.toString(key).split(" ")[1];
        String bracketed = "[" + host + "]:" + port;
        boolean hostSeen = false;
        for (String entry : entries) {
            if (entry == null) {
                continue;
            }
            String[] parts = entry.trim().split("\\s+");
            if (parts.length < 3) {
                continue;
            }
            boolean hostMatches = false;
            for (String name : parts[0].split(",")) {
                if (name.equals(bracketed) || ("22".equals(port) && name.equals(host))) {
                    hostMatches = true;
                }
            }
            if (!hostMatches) {
                continue;
            }
            hostSeen = true;
            if (parts[2].equals(keyData)) {
                return KNOWNHOST_MATCH;
            }
        }
        return hostSeen ? KNOWNHOST_MISMATCH : KNOWNHOST_NOTFOUND;
    }

    public void exec(SshClient.IExecOptions execOptions) {
        start("libtermius-exec", () -> {
            ClientSession s = awaitSession();
            if (s == null) {
                execOptions.onError(ERROR_CONNECTION, 0, "Not connected");
                return;
            }
            try (ChannelExec channel = s.createExecChannel(execOptions.getCommand())) {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                ByteArrayOutputStream errors = new ByteArrayOutputStream();
                channel.setOut(output);
                channel.setErr(errors);
                channel.open().verify(TIMEOUT_MS);
                channel.waitFor(EnumSet.of(ClientChannelEvent.CLOSED), 0L);
                Integer status = channel.getExitStatus();
                // A command that ended well answers with its output; one that failed adds its error output.
                if (status == null || status != 0) {
                    errors.writeTo(output);
                }
                execOptions.onComplete(status != null ? status : -1, output.toByteArray());
            } catch (Exception e) {
                execOptions.onError(ERROR_CHANNEL, 0, message(e));
            }
        });
    }

    public void shell(SshClient.IShellOptions shellOptions) {
        start("libtermius-shell", () -> {
            ClientSession s = awaitSession();
            if (s == null) {
                shellOptions.onDisconnect(-1);
                shellOptions.onFinalize();
                return;
            }
            try {
                ChannelShell channel = s.createShellChannel();
                Integer status = runTerminal(channel, shellOptions.getPtyOptions(),
                        shellOptions.getAgentOptions(), shellOptions::onReady, shellOptions::onData);
                shellOptions.onDisconnect(status != null ? status : 0);
            } catch (Exception e) {
                options.onLogMessage(2, 0, message(e));
                shellOptions.onDisconnect(-1);
            }
            shellOptions.onFinalize();
        });
    }

    public void interactiveExec(SshClient.IInteractiveExecOptions execOptions) {
        start("libtermius-interactive-exec", () -> {
            ClientSession s = awaitSession();
            if (s != null) {
                try {
                    ChannelExec channel = s.createExecChannel(execOptions.getCommand());
                    runTerminal(channel, execOptions.getPtyOptions(), execOptions.getAgentOptions(),
                            execOptions::onReady, execOptions::onData);
                } catch (Exception e) {
                    options.onLogMessage(2, 0, message(e));
                }
            }
            execOptions.onDisconnect();
        });
    }

    private interface ReadyCallback {
        void onReady(RemoteTerminal terminal);
    }

    private interface DataCallback {
        void onData(byte[] data);
    }

    private Integer runTerminal(PtyCapableChannelSession channel, PtyOptions pty, SshClient.IAgentOptions agent,
                                ReadyCallback onReady, DataCallback onData) throws Exception {
        try {
            if (pty != null) {
                channel.setUsePty(true);
                channel.setPtyType(pty.getTerminalType() != null ? pty.getTerminalType() : "xterm-256color");
                channel.setPtyColumns(pty.getColumns());
                channel.setPtyLines(pty.getRows());
            } else {
                channel.setUsePty(false);
            }
            boolean forwardAgent = agent != null && agent.isEnabled();
            channel.setAgentForwarding(forwardAgent);
            Map<String, String> environment = options.getEnvironmentVariables();
            if (environment != null) {
                for (Map.Entry<String, String> variable : environment.entrySet()) {
                    channel.setEnv(variable.getKey(), variable.getValue());
                }
            }
            OutputStream sink = new OutputStream() {
                @Override
                public void write(int b) {
                    onData.onData(new byte[]{(byte) b});
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    onData.onData(Arrays.copyOfRange(b, off, off + len));
                }
            };
            channel.setOut(sink);
            channel.setErr(sink);
            channel.open().verify(TIMEOUT_MS);
            if (forwardAgent) {
                agent.onComplete(true);
            }
            onReady.onReady(new RemoteTerminal(channel));
            channel.waitFor(EnumSet.of(ClientChannelEvent.CLOSED), 0L);
            return channel.getExitStatus();
        } finally {
            channel.close(false);
        }
    }

    public void sftp(SshClient.ISftpOptions sftpOptions) {
        start("libtermius-sftp-open", () -> {
            ClientSession s = awaitSession();
            if (s == null) {
                sftpOptions.onError(ERROR_CONNECTION, 0, "Not connected");
                return;
            }
            try {
                org.apache.sshd.sftp.client.SftpClient sftpClient = SftpClientFactory.instance().createSftpClient(s);
                sftpClient.getClientChannel().addChannelListener(new org.apache.sshd.common.channel.ChannelListener() {
                    @Override
                    public void channelClosed(org.apache.sshd.common.channel.Channel channel, Throwable reason) {
                        sftpOptions.onDisconnect();
                    }
                });
                sftpOptions.onReady(new Sftp(sftpClient));
            } catch (Exception e) {
                sftpOptions.onError(ERROR_CHANNEL, 0, message(e));
            }
        });
    }

    /** type 0 local (bind:port here to host:hostPort there), 1 remote (bind:port there to host:hostPort here), 2 dynamic (SOCKS on bind:port). */
    public void portForwarding(int type, SshClient.IPortForwardingOptions pfOptions) {
        start("libtermius-port-forwarding", () -> {
            ClientSession s = awaitSession();
            if (s == null) {
                pfOptions.onError(ERROR_CONNECTION, 0, "Not connected");
                return;
            }
            try {
                SshdSocketAddress bind = new SshdSocketAddress(pfOptions.getBindAddress(), pfOptions.getPort());
                PortForwarding forwarding;
                if (type == SshClient.PORT_FORWARDING_LOCAL) {
                    SshdSocketAddress bound = s.startLocalPortForwarding(bind,
                            new SshdSocketAddress(pfOptions.getHost(), pfOptions.getHostPort()));
                    forwarding = new PortForwarding(bound.getPort(), () -> s.stopLocalPortForwarding(bound));
                } else if (type == SshClient.PORT_FORWARDING_REMOTE) {
                    SshdSocketAddress bound = s.startRemotePortForwarding(bind,
                            new SshdSocketAddress(pfOptions.getHost(), pfOptions.getHostPort()));
                    forwarding = new PortForwarding(bound.getPort(), () -> s.stopRemotePortForwarding(bound));
                } else {
                    SshdSocketAddress bound = s.startDynamicPortForwarding(bind);
                    forwarding = new PortForwarding(bound.getPort(), () -> s.stopDynamicPortForwarding(bound));
                }
                s.addSessionListener(new SessionListener() {
                    @Override
                    public void sessionClosed(Session closedSession) {
                        pfOptions.onDisconnect();
                    }
                });
                pfOptions.onReady(forwarding);
            } catch (Exception e) {
                pfOptions.onError(ERROR_CHANNEL, 0, message(e));
            }
        });
    }

    public void close(int code) {
        ClientSession s = session;
        if (s != null) {
            s.close(false);
        }
    }

    public void dispose() {
        close(0);
        org.apache.sshd.client.SshClient c = client;
        if (c != null) {
            c.stop();
        }
    }

    private ClientSession awaitSession() {
        try {
            if (!ready.await(PendingAnswer.TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        ClientSession s = session;
        return s != null && s.isOpen() ? s : null;
    }

    private final AtomicBoolean failed = new AtomicBoolean();

    private void fail(SshClient.ISshOptions o, int state, String error) {
        if (failed.compareAndSet(false, true)) {
            // As the native library does, the error goes to the connection's log, which the failure report reads.
            o.onLogMessage(3, 0, error);
            o.onError(state, 0, error);
            ClientSession s = session;
            if (s != null) {
                s.close(true);
            }
        }
    }

    private static void start(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static String message(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    private static final class AuthCancelled extends Exception {
        AuthCancelled() {
            super("Authentication cancelled");
        }
    }

    /** Keyboard-interactive prompts go to the app. */
    private static final class Interaction implements UserInteraction {
        private final SshClient.ISshOptions options;

        Interaction(SshClient.ISshOptions options) {
            this.options = options;
        }

        @Override
        public String[] interactive(ClientSession session, String name, String instruction, String lang,
                                    String[] prompt, boolean[] echo) {
            SshPrompt[] prompts = new SshPrompt[prompt.length];
            for (int i = 0; i < prompt.length; i++) {
                prompts[i] = new SshPrompt(prompt[i], echo != null && i < echo.length && echo[i]);
            }
            KeyboardInteractiveRequest request = new KeyboardInteractiveRequest(name, instruction, prompts);
            options.onKeyboardInteractive(request);
            return request.answer.await();
        }

        @Override
        public String getUpdatedPassword(ClientSession session, String prompt, String lang) {
            return null;
        }
    }
}
