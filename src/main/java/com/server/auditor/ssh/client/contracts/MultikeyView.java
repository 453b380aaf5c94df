/*
 * Three no-argument calls: initialise, show more information, navigate up.
 */
package com.server.auditor.ssh.client.contracts;

import moxy.MvpView;

public interface MultikeyView extends MvpView {
    void showMoreAboutMultikey();

    void initView();

    void navigateUp();
}
