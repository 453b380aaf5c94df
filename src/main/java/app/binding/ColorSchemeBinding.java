/*
 * Inflates the color scheme settings layout and keeps ten child views: the preview text, the
 * scheme and typeface spinners, the default-scheme button, and the font size seek bar with its
 * labels. Only inflate creates instances, and the private constructor resolves every child from
 * the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** Binding for color_scheme: the scheme and typeface pickers, the font size bar and the preview. */
public final class ColorSchemeBinding {
    private final LinearLayout rootView;
    public final TextView previewTextView;
    public final Spinner chooseColorSchemeSpinner;
    public final Button buttonDefaultScheme;
    public final TextView typefaceTitle;
    public final Spinner chooseTypefaceSpinner;
    public final TextView fontSizeLabel;
    public final TextView minFontSize;
    public final SeekBar fontSizeSeekBar;
    public final TextView maxFontSize;
    public final TextView chooseFontSize;

    /**
     * Each findViewById result is assigned without a null check, so a child missing from
     * color_scheme leaves its field null. The lookups search the whole tree from the root,
     * including the root itself.
     */
    private ColorSchemeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.previewTextView = rootView.findViewById(R.id.preview_text_view);
        this.chooseColorSchemeSpinner = rootView.findViewById(R.id.choose_color_scheme_spinner);
        this.buttonDefaultScheme = rootView.findViewById(R.id.button_default_scheme);
        this.typefaceTitle = rootView.findViewById(R.id.typeface_title);
        this.chooseTypefaceSpinner = rootView.findViewById(R.id.choose_typeface_spinner);
        this.fontSizeLabel = rootView.findViewById(R.id.font_size_label);
        this.minFontSize = rootView.findViewById(R.id.min_font_size);
        this.fontSizeSeekBar = rootView.findViewById(R.id.font_size_seek_bar);
        this.maxFontSize = rootView.findViewById(R.id.max_font_size);
        this.chooseFontSize = rootView.findViewById(R.id.choose_font_size);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ColorSchemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, so the cast below applies to it and not to
        // the parent, while the parent's layout params are still applied. When the flag is true,
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.color_scheme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the root of color_scheme is not a LinearLayout.
        return new ColorSchemeBinding((LinearLayout) root);
    }
}
