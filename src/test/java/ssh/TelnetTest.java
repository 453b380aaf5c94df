/*
 * Runs a one-connection Telnet server on a loopback socket that prompts for a login and a
 * password, reads each reply as a line, and answers with a welcome or a denial before closing. The
 * transport under test is pointed at that port and copies what it receives into a byte buffer. Its
 * listener releases a latch on disconnect or failure, after which the test checks that it had
 * connected and that the welcome reached the screen.
 */
package ssh;

import static org.junit.Assert.assertTrue;

import app.transport.telnet.TelnetTransportFactory;

import com.valmenex.terminal.transport.common.base.BaseTransport;
import com.valmenex.terminal.transport.common.base.SessionTransport;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A Telnet transport from TelnetTransportFactory logs in with the host's username and password and shows what the server sends. */
@RunWith(RobolectricTestRunner.class)
public class TelnetTest {

    /**
     * Reads up to the next newline or the end of the stream and keeps only printable ASCII. At the
     * end of the stream it returns what it has, which may be an empty string.
     */
    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b >= 32 && b < 127) {
                line.write(b);   // drops Telnet negotiation bytes and CR
            }
        }
        return line.toString("UTF-8");
    }

    @Test
    public void logsInAndReceivesData() throws Exception {
        // Port 0 lets the system pick a free port, a backlog of 1 is enough for the single client,
        // and the socket listens on loopback only.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Thread loopbackTelnet = new Thread(() -> {
                try (Socket socket = server.accept()) {
                    OutputStream out = socket.getOutputStream();
                    InputStream in = socket.getInputStream();
                    out.write("login: ".getBytes(StandardCharsets.UTF_8));
                    String user = readLine(in);
                    out.write("Password: ".getBytes(StandardCharsets.UTF_8));
                    String password = readLine(in);
                    // endsWith rather than equals, so printable bytes that land ahead of the typed
                    // name do not fail the login.
                    boolean ok = user.endsWith("alice") && password.endsWith("pw1");
                    out.write((ok ? "welcome alice\r\n" : "denied\r\n").getBytes(StandardCharsets.UTF_8));
                } catch (Exception ignored) {
                    // the test fails on its own
                }
            });
            loopbackTelnet.start();

            ByteArrayOutputStream screen = new ByteArrayOutputStream();
            CountDownLatch disconnected = new CountDownLatch(1);
            // An array, so the anonymous listener can set a flag that the test reads afterwards.
            boolean[] connected = {false};
            TelnetOptions options = new TelnetOptions("alice", "pw1", "127.0.0.1", server.getLocalPort(), "xterm");
            BaseTransport transport = new TelnetTransportFactory(options).create();
            transport.setOutputStream(screen);
            transport.setMOnSessionTransportStateChanged(new SessionTransport.OnStateChangedListener() {
                @Override public void onConnected() { connected[0] = true; }
                @Override public void onDisconnected() { disconnected.countDown(); }
                // A failure also releases the latch, so the test stops waiting at once and the
                // assertions below report the failure.
                @Override public void onFail(int type, int code, String message) { disconnected.countDown(); }
            });
            transport.connect();
            assertTrue(disconnected.await(30, TimeUnit.SECONDS));
            assertTrue(connected[0]);
            String text = screen.toString("UTF-8");
            assertTrue(text, text.contains("welcome alice"));
            transport.dispose();
        }
    }
}
