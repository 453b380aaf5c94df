/*
 * Base holder for header rows that looks up the header_text view once at construction and exposes
 * it; the value is null if the layout lacks that id.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

public abstract class HeaderViewHolder extends BaseItemViewHolder {
    private TextView headerText;

    public HeaderViewHolder(View itemView) {
        super(itemView);

        headerText = itemView.findViewById(R.id.header_text);
    }

    public TextView getHeaderText() {
        return this.headerText;
    }
}
