/*
 * Gives empty beforeTextChanged and afterTextChanged bodies, so subclasses only need to write
 * onTextChanged.
 */
package app.helpers;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void afterTextChanged(Editable s) {}
}
