/*
 * Holds a connection ID and a TransportFactory for a subclass to use: create checks the stored ID,
 * then hands both values to the subclass's createImpl to build the TerminalSession.
 */
package app.ui.connection;

import com.valmenex.terminal.sessions.common.base.TerminalSession;

import java.io.IOException;

public abstract class ConnectionFactory {

    private TransportFactory mCreator;

    private long mId;

    protected ConnectionFactory(long id, TransportFactory creator) {
        mId = id;
        mCreator = creator;
    }

    public final TerminalSession create() throws IOException {
        // A zero ID passes this check; only a negative ID throws.
        if (mId >= 0) {
            return createImpl(mId, mCreator);
        } else {
            throw new IllegalArgumentException("ID of connection can not be less or equals than 0");
        }
    }

    protected abstract TerminalSession createImpl(long id, TransportFactory creator);
}
