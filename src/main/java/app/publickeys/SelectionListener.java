/*
 * A callback that receives the SshMultiKeyItem the user has chosen.
 */
package app.publickeys;

import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;

public interface SelectionListener {
    void onKeySelected(SshMultiKeyItem key);
}
