/*
 * Presenter callbacks for key import: error, warning and info messages, hiding loading, and
 * listing string items with a charset listener and the current charset.
 */
package com.server.auditor.ssh.client.contracts;

import java.util.List;

import keyimport.CharsetChooseListener;
import moxy.MvpView;

public interface ImportKeysView extends MvpView {
    public void showErrorMessage(String message);
    public void hideLoading();

    public void showWarning(String s);
    public void showInfo(String s);

    void showItems(List<String> itemsArrayList, CharsetChooseListener charsetChooseListener, String curReaderCharset);
}
