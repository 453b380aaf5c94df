package ssh;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.server.shell.InteractiveProcessShellFactory;
import org.apache.sshd.server.shell.ProcessShellFactory;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A MINA SSHD server on 127.0.0.1 with an ephemeral port, for tests: password "test"/"secret",
 * public keys added with authorize(), exec and shell through /bin/sh, SFTP rooted in a temporary
 * folder, and every kind of port forwarding allowed.
 */
public final class LoopbackSshServer implements AutoCloseable {
    public static final String USER = "test";
    public static final String PASSWORD = "secret";

    private final SshServer server = SshServer.setUpDefaultServer();
    private final List<PublicKey> authorizedKeys = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    public final Path sftpRoot;

    public LoopbackSshServer() throws IOException {
        sftpRoot = Files.createTempDirectory("loopback-sftp");
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> USER.equals(user) && PASSWORD.equals(password));
        server.setPublickeyAuthenticator((user, key, session) -> USER.equals(user)
                && authorizedKeys.stream().anyMatch(k -> KeyUtils.compareKeys(k, key)));
        server.setCommandFactory((channel, command) -> {
            String answer = answers.entrySet().stream().filter(e -> command.contains(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            return answer != null
                    ? new ProcessShellFactory(command, "printf", "%s", answer).createShell(channel)
                    : new ProcessShellFactory(command, "/bin/sh", "-c", command).createShell(channel);
        });
        server.setShellFactory(InteractiveProcessShellFactory.INSTANCE);
        server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(sftpRoot));
        server.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        server.start();
    }

    public int getPort() {
        return server.getPort();
    }

    /** The server's host key (generated on first use). */
    public PublicKey getHostKey() throws Exception {
        return server.getKeyPairProvider().loadKeys(null).iterator().next().getPublic();
    }

    /** Offers no keyboard-interactive auth: a client without a password asks for it through the password method. */
    public void withoutKeyboardInteractive() {
        server.setUserAuthFactories(server.getUserAuthFactories().stream()
                .filter(f -> !"keyboard-interactive".equals(f.getName())).collect(java.util.stream.Collectors.toList()));
    }

    /** An exec command that holds [part] prints [output] in place of running (a host's uname, say). */
    public void answer(String part, String output) {
        answers.put(part, output);
    }

    public void authorize(PublicKey key) {
        authorizedKeys.add(key);
    }

    @Override
    public void close() throws IOException {
        server.stop(true);
    }
}
