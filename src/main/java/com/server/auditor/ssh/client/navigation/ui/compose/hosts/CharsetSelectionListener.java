/*
 * Carries the fragment's charset choice back to Compose by handing it to onResult first and only
 * then running navigateBack, so the result is stored before the screen leaves.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import keyimport.CharsetChooseListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CharsetSelectionListener implements CharsetChooseListener {
    final Function1 onResult;
    final Function0 navigateBack;

    CharsetSelectionListener(Function1 function1, Function0 callback) {
        this.onResult = function1;
        this.navigateBack = callback;
    }

    @Override
    public void onCharsetChosen(String charset) {
        this.onResult.invoke(charset);
        this.navigateBack.invoke();
    }
}
