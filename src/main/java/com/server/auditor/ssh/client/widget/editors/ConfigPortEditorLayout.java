package com.server.auditor.ssh.client.widget.editors;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The port row of a settings editor: a label, the typed port (empty: inherited or the protocol's
 * default, shown as the hint) and the title of the group it would be inherited from.
 */
public class ConfigPortEditorLayout extends LinearLayout {

    private final TextView label;
    private final EditText portField;
    private final TextView inheritedTitle;

    public ConfigPortEditorLayout(Context context) {
        this(context, null);
    }

    public ConfigPortEditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        portField = new EditText(context);
        portField.setInputType(InputType.TYPE_CLASS_NUMBER);
        inheritedTitle = new TextView(context);
        inheritedTitle.setVisibility(GONE);
        addView(label);
        addView(portField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inheritedTitle);
    }

    public String getPort() {
        return portField.getText().toString().trim();
    }

    public void setPort(String port) {
        portField.setText(port);
    }

    public void setPortLabel(int labelRes) {
        label.setText(labelRes);
    }

    /** Makes the field editable (or not) and gives it the id the screen finds it by. */
    public void setPortEditable(boolean editable, int fieldId) {
        portField.setId(fieldId);
        portField.setEnabled(editable);
    }

    public void setHint(String hint) {
        portField.setHint(hint);
    }

    public void setInheritGroupTitle(String groupTitle) {
        inheritedTitle.setText(groupTitle);
        inheritedTitle.setVisibility(TextUtils.isEmpty(groupTitle) ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        portField.setEnabled(enabled);
    }

    /** Empty, or a port 1-65535; otherwise the field shows why. */
    public boolean isValid() {
        String port = getPort();
        if (port.isEmpty()) {
            return true;
        }
        try {
            int value = Integer.parseInt(port);
            if (value >= 1 && value <= 65535) {
                return true;
            }
        } catch (NumberFormatException ignored) {
        }
        portField.setError(getContext().getString(com.server.auditor.ssh.client.R.string.host_editor_port_invalid));
        return false;
    }
}
