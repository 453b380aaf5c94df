package com.server.auditor.ssh.client.navigation.ui.compose.snippets;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The search field's focus effect, run again each time its focus flag flips: once the field has
 * had focus, losing it closes the search.
 */
final class SearchFieldFocusEffect implements Function2<Object, Continuation<? super Unit>, Object> {

    private final Function0 closeAction;
    private final MutableState<Boolean> focusedState;
    private boolean wasFocused;

    SearchFieldFocusEffect(Function0 closeAction, MutableState<Boolean> focusedState, Continuation<? super Unit> continuation) {
        this.closeAction = closeAction;
        this.focusedState = focusedState;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        if (focusedState.getValue()) {
            wasFocused = true;
        } else if (wasFocused) {
            wasFocused = false;
            closeAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
