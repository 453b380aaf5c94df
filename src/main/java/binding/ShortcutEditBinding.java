/*
 * Inflates shortcut_edit and finds its key list, save button and four KeyTextView slots by id in
 * the constructor, under a root held as a plain View. The lookups are unchecked, so a missing id
 * leaves that field null rather than throwing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.KeyTextView;

/** The views of the shortcut group editor (layout/shortcut_edit). */
public final class ShortcutEditBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerKeys;
    /**
     * Typed as View, so any widget with the save_button id fits here.
     */
    public final View saveButton;
    public final KeyTextView editKey1;
    public final KeyTextView editKey2;
    public final KeyTextView editKey3;
    public final KeyTextView editKey4;

    private ShortcutEditBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerKeys = rootView.findViewById(R.id.recycler_keys);
        this.saveButton = rootView.findViewById(R.id.save_button);
        this.editKey1 = rootView.findViewById(R.id.edit_key1);
        this.editKey2 = rootView.findViewById(R.id.edit_key2);
        this.editKey3 = rootView.findViewById(R.id.edit_key3);
        this.editKey4 = rootView.findViewById(R.id.edit_key4);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ShortcutEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shortcut_edit, parent, false);
        // Attaching is done by addView after inflating with attach false, so attachToParent true
        // needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return new ShortcutEditBinding(root);
    }
}
