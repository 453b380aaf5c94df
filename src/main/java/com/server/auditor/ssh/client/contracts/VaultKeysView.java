/*
 * Lets a presenter list vault keys or their ids, show a key's name, group or details, fall back to
 * an empty state and remove a key group.
 */
package com.server.auditor.ssh.client.contracts;

import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import java.util.ArrayList;

import moxy.MvpView;

public interface VaultKeysView extends MvpView {

    void showVaultKeys(ArrayList keys);

    void showKeyName(String keyName);

    void hideKeyList();

    void showEmptyState();

    void showKeyDetails(VaultKeyId selectKeyId);

    void showKeyIds(ArrayList keyIds);

    void showKeyGroupId(long groupId);

    void removeKeyGroup(long groupId);
}
