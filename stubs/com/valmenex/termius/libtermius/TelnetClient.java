// Stand-in for the native libtermius library (not available): Telnet through Apache commons-net.
package com.valmenex.termius.libtermius;

import org.apache.commons.net.telnet.EchoOptionHandler;
import org.apache.commons.net.telnet.SuppressGAOptionHandler;
import org.apache.commons.net.telnet.TelnetOption;
import org.apache.commons.net.telnet.TerminalTypeOptionHandler;
import org.apache.commons.net.telnet.WindowSizeOptionHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * A Telnet connection: connect() returns at once, then onConnect, onData and onDisconnect or
 * onError arrive from the connection's thread. A "login:" prompt is answered with the username
 * and a "password:" prompt with the password, once each.
 */
public class TelnetClient {
    public interface ITelnetOptions {
        String getHost();

        int getPort();

        String getUsername();

        String getPassword();

        int getAddressType();

        PtyOptions getPtyOptions();

        Map<String, String> getEnvironmentVariables();

        boolean getLocalEcho();

        default boolean enableLogging() {
            return false;
        }

        void onConnect();

        void onData(byte[] data);

        void onDisconnect();

        void onError(int errno, int errType, String message);

        default void onLogMessage(int level, int context, String message) {
        }
    }

    public static final int ERROR_CONNECTION = 1;

    private final org.apache.commons.net.telnet.TelnetClient telnet;
    private volatile ITelnetOptions options;
    private volatile boolean closing;

    public TelnetClient() {
        telnet = new org.apache.commons.net.telnet.TelnetClient();
    }

    public void connect(ITelnetOptions telnetOptions) {
        options = telnetOptions;
        Thread thread = new Thread(this::run, "libtermius-telnet");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        ITelnetOptions o = options;
        try {
            PtyOptions pty = o.getPtyOptions();
            String terminalType = pty != null && pty.getTerminalType() != null ? pty.getTerminalType() : "VT100";
            telnet.addOptionHandler(new TerminalTypeOptionHandler(terminalType, false, false, true, false));
            telnet.addOptionHandler(new EchoOptionHandler(false, false, true, false));
            telnet.addOptionHandler(new SuppressGAOptionHandler(true, true, true, true));
            if (pty != null) {
                telnet.addOptionHandler(new WindowSizeOptionHandler(pty.getColumns(), pty.getRows(), true, false, true, false));
            }
            telnet.setConnectTimeout(30_000);
            telnet.connect(o.getHost(), o.getPort());
        } catch (Exception e) {
            o.onLogMessage(3, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            o.onError(ERROR_CONNECTION, 0, e.getMessage() != null ? e.getMessage() : e.toString());
            return;
        }
        o.onConnect();
        boolean userSent = isEmpty(o.getUsername());
        boolean passwordSent = isEmpty(o.getPassword());
        StringBuilder recent = new StringBuilder();
        byte[] buffer = new byte[8192];
        try {
            InputStream in = telnet.getInputStream();
            int count;
            while ((count = in.read(buffer)) >= 0) {
                if (count == 0) {
                    continue;
                }
                o.onData(Arrays.copyOf(buffer, count));
                if (!userSent || !passwordSent) {
                    recent.append(new String(buffer, 0, count, StandardCharsets.UTF_8));
                    String text = recent.toString().toLowerCase(Locale.ROOT).trim();
                    if (!userSent && text.endsWith("login:")) {
                        userSent = true;
                        send(o.getUsername() + "\r\n");
                        recent.setLength(0);
                    } else if (!passwordSent && text.endsWith("password:")) {
                        passwordSent = true;
                        send(o.getPassword() + "\r\n");
                        recent.setLength(0);
                    } else if (recent.length() > 4096) {
                        recent.delete(0, recent.length() - 256);
                    }
                }
            }
        } catch (IOException e) {
            if (!closing) {
                o.onLogMessage(2, 0, e.getMessage());
            }
        }
        o.onDisconnect();
    }

    private void send(String text) throws IOException {
        OutputStream out = telnet.getOutputStream();
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Sends keystrokes; echoes them locally when asked to and the server does not echo. */
    public boolean write(byte[] data) {
        try {
            OutputStream out = telnet.getOutputStream();
            out.write(data);
            out.flush();
            ITelnetOptions o = options;
            if (o != null && o.getLocalEcho() && !telnet.getRemoteOptionState(TelnetOption.ECHO)) {
                o.onData(data.clone());
            }
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void resize(int columns, int rows) {
        try {
            telnet.deleteOptionHandler(TelnetOption.WINDOW_SIZE);
            telnet.addOptionHandler(new WindowSizeOptionHandler(columns, rows, true, false, true, false));
        } catch (Exception ignored) {
            // not connected
        }
    }

    public void close() {
        closing = true;
        try {
            telnet.disconnect();
        } catch (IOException | RuntimeException ignored) {
            // already closed
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
