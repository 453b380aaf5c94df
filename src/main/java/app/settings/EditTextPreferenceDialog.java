/*
 * Modal dialog for editing a bounded integer setting as text. It opens prefilled with the stored
 * value or the default, validates on OK, hands accepted text to a change listener, and then
 * closes. The dialog never writes the repository itself; saving is left to the listener, which
 * must be set through setOnValueChangedListener before OK is pressed. The positive button's
 * default handling is replaced once the dialog is shown, so invalid input keeps the dialog open.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;

import app.di.KeyValueRepository;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import validation.InputValidator;
import validation.ValidationRule;

public class EditTextPreferenceDialog implements DialogInterface.OnClickListener {

    private final AlertDialog dialog;
    private final Context context;
    public Preference.OnPreferenceChangeListener listener;
    private final KeyValueRepository repository;
    private final Preference preference;
    private final int minValue;
    private final int maxValue;
    private final int defaultValue;
    private TextInputEditText editText;
    private InputValidator validator;

    public EditTextPreferenceDialog(Context context, Preference preference, int summary, int min, int max, int defaultValue) {
        this.context = context;
        this.repository = AppStorage.getInstance().getKeyValueRepository();
        this.preference = preference;
        this.minValue = min;
        this.maxValue = max;
        this.defaultValue = defaultValue;
        // Must follow the field assignments above, because building the view reads the repository,
        // the preference key and the default to prefill the text.
        View content = createContentView(context, summary);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Both buttons point at this class, but onClick handles only Cancel, because OK is
        // re-wired in show().
        AlertDialog dialog = builder.setTitle(preference.getTitle())
                .setPositiveButton(R.string.ok, EditTextPreferenceDialog.this)
                .setNegativeButton(R.string.cancel, EditTextPreferenceDialog.this)
                .setView(content)
                .create();
        this.dialog = dialog;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private View createContentView(Context context, int hintRes) {
        // This also initializes editText and validator, which show() relies on. Stored values are
        // strings, so the default is converted before it is used as the fallback.
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text_preference, null);
        TextInputLayout textInputLayout = content.findViewById(R.id.edit_text_preference_layout);
        textInputLayout.setHint(hintRes);
        editText = content.findViewById(R.id.editTextPreference);
        editText.setText(repository.getString(preference.getKey(), Integer.toString(defaultValue)));
        validator = new InputValidator(textInputLayout, editText);
        return content;
    }

    public void setOnValueChangedListener(Preference.OnPreferenceChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // Buttons exist only after show(), so the OK handler is attached here. Setting a View
            // listener replaces the handler that would otherwise dismiss the dialog on every
            // click.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ValidationRule emptyFieldRule = new ValidationRule() {
                        @Override
                        public boolean isValid(Object value) {
                            return isNotEmpty((String) value);
                        }

                        public boolean isNotEmpty(String value) {
                            return !value.isEmpty();
                        }
                    };
                    ValidationRule integerNumberValidationRule = new ValidationRule() {
                        @Override
                        public boolean isValid(Object value) {
                            return isInteger((String) value);
                        }

                        public boolean isInteger(String value) {
                            try {
                                Integer.valueOf(value);
                                return true;
                            } catch (NumberFormatException e) {
                                return false;
                            }
                        }
                    };
                    ValidationRule rangeValidationRule = new ValidationRule() {
                        @Override
                        public boolean isValid(Object value) {
                            return isInRange((String) value);
                        }

                        public boolean isInRange(String value) {
                            // Parsing here cannot fail within the chain below, because the integer
                            // rule runs first and && stops at its failure.
                            Integer currentValue = Integer.valueOf(value);
                            return currentValue >= minValue & currentValue <= maxValue;
                        }
                    };
                    // Rules run in order and stop at the first failure. With min 1 and max 10, ""
                    // fails the empty rule, "3x" fails the format rule, and "0" fails the range
                    // rule, whose message is formatted with 1 and 10. Only text such as "5"
                    // reaches the listener.
                    if (validator.checkRule(R.string.settings_empty_field_validation, emptyFieldRule)
                            && validator.checkRule(R.string.error_incorrect_format, integerNumberValidationRule)
                            && validator.checkRuleWithMessage(String.format(context.getString(R.string.error_out_of_range),
                            minValue, maxValue), rangeValidationRule)) {
                        // The listener receives the raw text as a String, and the dialog closes
                        // whatever the listener returns.
                        listener.onPreferenceChange(preference, editText.getEditableText().toString());
                        dismiss();
                    }

                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only Cancel needs handling here; OK clicks go to the View listener set in show().
        switch (which) {
            case Dialog.BUTTON_NEGATIVE:
                dismiss();
                break;
            default:
                break;
        }
    }

}
