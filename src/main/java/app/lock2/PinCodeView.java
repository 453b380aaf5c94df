/*
 * Pin entry field controls: clearing, editing, showing, hints, messages and submitting.
 */
package app.lock2;

public interface PinCodeView {
    void clearPin();

    void hidePinHint();

    void setPinEditable(boolean editable);

    void setPinVisible(boolean visible);

    void showPinHint();

    void showPinMessage(String message);

    void submitPin();
}
