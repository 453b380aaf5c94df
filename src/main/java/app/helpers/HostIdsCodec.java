/*
 * Packs host or connection ids into a space-separated string and unpacks them again. The unpacking
 * can return plain Long ids or load each connection from the session manager. Joining always adds
 * a trailing space; for example, ids 3 and 7 become "3 7 ". String.split drops the trailing empty
 * token, so decoding gets back [3, 7].
 */
package app.helpers;

import android.text.TextUtils;

import com.valmenex.termius.libtermius.wrappers.TerminalConnectionManager;
import com.server.auditor.ssh.client.models.BaseConnection;
import com.server.auditor.ssh.client.models.Host;

import java.util.ArrayList;
import java.util.List;

import app.assist.HostLoader;
import app.di.RepositoryProvider;

public abstract class HostIdsCodec {
    public static String joinHostIds(List hosts) {
        String ids = "";
        // A null or empty list yields "".
        if (hosts != null && !hosts.isEmpty()) {
            for (Object h : hosts) {
                ids += String.valueOf(((Host)h).getId()).concat(" ");
            }
        }
        return ids;
    }

    public static String joinLongIds(List ids) {
        String result = "";
        if (ids != null && !ids.isEmpty()) {
            for (Object id : ids) {
                result += String.valueOf((Long)id).concat(" ");
            }
        }
        return result;
    }

    public static ArrayList loadConnectionsByIds(String ids) {
        if (TextUtils.isEmpty(ids)) {
            // Empty or null input gives null here, while parseIdList gives an empty list.
            return null;
        }
        HostLoader hostLoader = RepositoryProvider.getInstance().getSessionManager();
        String[] hostIds = ids.split(" ");
        ArrayList<BaseConnection> connections = new ArrayList<>();
        for (String hid : hostIds) {
            // A non-numeric token, including the empty token a double space leaves, makes
            // Long.parseLong throw NumberFormatException.
            BaseConnection c = hostLoader.getHostDetails(Long.parseLong(hid));
            // Ids the loader can't resolve are skipped, so the result may be shorter than the id
            // list.
            if (c != null) {
                // TerminalConnectionManager.mergeGroupConfig runs before the port check, so the
                // check sees the merged result.
                TerminalConnectionManager.mergeGroupConfig(c);
                // Only a missing or zero SSH port is set to 22; a connection with no SSH
                // properties is left as is.
                if (c.getSshProperties() != null && (c.getSshProperties().getPort() == null || c.getSshProperties().getPort() == 0)) {
                    c.getSshProperties().setPort(22);
                }
                connections.add(c);
            }
        }
        return connections;
    }

    public static ArrayList parseIdList(String encodedHostIds) {
        if (encodedHostIds == null || encodedHostIds.length() == 0) {
            return new ArrayList<Long>();
        } else {
            String[] hostIds = encodedHostIds.split(" ");
            ArrayList<Long> connections = new ArrayList<>();
            for (String hid : hostIds) {
                connections.add(Long.valueOf(hid));
            }
            return connections;
        }
    }
}
