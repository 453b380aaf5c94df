package ssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.valmenex.termius.libtermius.PortForwarding;
import com.valmenex.termius.libtermius.SshClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A local rule listens here and carries a connection through SSH to the target port. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSshClient.class)
public class SshPortForwardingTest {

    @Test
    public void localRuleReachesTarget() throws Exception {
        try (LoopbackSshServer server = new LoopbackSshServer();
             ServerSocket target = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // Accepts exactly one connection and sends a single marker byte; any failure here
            // shows up as the test's read failing.
            Thread answer = new Thread(() -> {
                try (Socket socket = target.accept()) {
                    socket.getOutputStream().write(new byte[]{7});
                } catch (Exception ignored) {
                    // the test fails on its own
                }
            });
            answer.start();

            TestSshOptions options = new TestSshOptions(server.getPort(), LoopbackSshServer.PASSWORD);
            SshClient client = options.connect();
            assertTrue(options.error, options.connected);

            PortForwarding[] ready = {null};
            CountDownLatch latch = new CountDownLatch(1);
            client.portForwarding(SshClient.PORT_FORWARDING_LOCAL, new SshClient.IPortForwardingOptions() {
                // Port 0 asks for any free local port; the real one is read from getBindPort after
                // onReady, which is why it must not be 0.
                @Override public int getPort() { return 0; }
                @Override public String getBindAddress() { return "127.0.0.1"; }
                @Override public String getHost() { return "127.0.0.1"; }
                @Override public int getHostPort() { return target.getLocalPort(); }
                @Override public void onReady(PortForwarding pf) { ready[0] = pf; latch.countDown(); }
                // Errors count down too; ready[0] then stays null and the next line fails on it.
                @Override public void onError(int state, int api, String error) { latch.countDown(); }
                @Override public void onDisconnect() { }
            });
            assertTrue(latch.await(30, TimeUnit.SECONDS));
            assertNotEquals(0, ready[0].getBindPort());
            try (Socket socket = new Socket("127.0.0.1", ready[0].getBindPort())) {
                // readByte blocks until the byte written by the answering thread arrives through
                // the forward.
                assertEquals(7, new DataInputStream(socket.getInputStream()).readByte());
            }
            // The forward is closed before the client is disposed.
            ready[0].close();
            client.dispose();
        }
    }
}
