/*
 * Supplies rows for a list of terminal colour schemes. Each row shows sample text in that scheme's
 * text and background colours with the terminal font, plus a check icon on the selected scheme.
 * Positions follow the insertion order of the set passed in. The selected scheme can be replaced
 * after construction through the setter.
 */
package ai.terminal;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import theme.ColorScheme;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TerminalSchemeAdapter extends BaseAdapter {

    /**
     * The set's insertion order fixes each scheme's position; the adapter stores the caller's set
     * itself, so later changes to it show up in the list.
     */
    private final LinkedHashSet terminalSchemes;
    private ColorScheme selectedTerminalScheme;
    private final Typeface typeface;

    public TerminalSchemeAdapter(Context context, LinkedHashSet terminalSchemes, ColorScheme selectedTerminalScheme) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(terminalSchemes, "terminalSchemes");
        Intrinsics.checkNotNullParameter(selectedTerminalScheme, "selectedTerminalScheme");
        this.terminalSchemes = terminalSchemes;
        this.selectedTerminalScheme = selectedTerminalScheme;
        // The font path is read once from preferences, falling back to the bundled Source Code Pro
        // file, so a later font change needs a new adapter.
        String fontVal = TermiusStorage.getInstance().getPreferences().getString("fontTerminal", "fonts/SourceCodePro-Medium.ttf");
        this.typeface = Typeface.createFromAsset(context.getAssets(), fontVal);
    }

    @Override
    public ColorScheme getItem(int position) {
        // elementAt walks the set from its start, so each lookup takes time proportional to the
        // position.
        return (ColorScheme) CollectionsKt.elementAt(this.terminalSchemes, position);
    }

    /**
     * Only the field changes here; rows already on screen keep their icon until the list binds
     * them again.
     */
    public final void setSelectedTerminalScheme(ColorScheme colorScheme) {
        Intrinsics.checkNotNullParameter(colorScheme, "<set-?>");
        this.selectedTerminalScheme = colorScheme;
    }

    @Override
    public int getCount() {
        return this.terminalSchemes.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ColorScheme item = getItem(position);
        // A recycled row is reused as it is; text colour, background and icon visibility are all
        // set below on every call, so nothing from its previous scheme remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_scheme_dialog_item, (ViewGroup) null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.text);
        Typeface typeface2 = this.typeface;
        if (typeface2 != null) {
            textView.setTypeface(typeface2);
        }
        textView.setTextColor(item.getTextColor(-1, false));
        textView.setBackgroundColor(item.getBackgroundColor(-1));
        ImageView selectedIcon = (ImageView) convertView.findViewById(R.id.selected_icon);
        boolean z = true;
        // Equality, not identity, marks the selected row, so an equal but distinct scheme object
        // still shows the icon.
        if (!Intrinsics.areEqual(this.selectedTerminalScheme, item)) {
            z = false;
        }
        Intrinsics.checkNotNull(selectedIcon);
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the icon.
        selectedIcon.setVisibility(z ? View.VISIBLE : View.GONE);
        Intrinsics.checkNotNull(convertView);
        return convertView;
    }
}
