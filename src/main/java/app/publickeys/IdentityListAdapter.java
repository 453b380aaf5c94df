/*
 * Shows SshKeyVaultItem rows in a RecyclerView, drawn from a list that callers fill through
 * getItems. An item with no biometric alias gets view type 0 and a KeyViewHolder; any other item
 * gets type 1 and an IdentityViewHolder. Both holders inflate the same KeyItemBinding and pass
 * taps to the shared ContainerPickerListener, and they differ only in which icon they pick. An
 * adapter-wide interactive flag is copied into each holder at bind time. Stable ids come from each
 * item's database id.
 */
package app.publickeys;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener;

import java.util.ArrayList;
import java.util.Objects;

import app.binding.KeyItemBinding;
import app.keygen.SshKeyVaultItem;

import keytypes.KeyType;

import viewholder.BaseItemViewHolder;
import viewholder.InteractiveItemViewHolder;

public final class IdentityListAdapter extends RecyclerView.Adapter {
    private final ContainerPickerListener listener;
    /**
     * getItems returns this same list, not a copy. Callers edit it directly, and because the
     * adapter never notifies itself, they must tell it about changes.
     */
    private final ArrayList items;
    private boolean interactive;
    public static final Companion Companion = new Companion();

    public IdentityListAdapter(ContainerPickerListener listener) {
        super();
        this.listener = listener;
        items = new ArrayList();
        interactive = true;
        // With stable ids on, getItemId must give each item a distinct id, and RecyclerView uses
        // those ids to keep track of rows across updates.
        setHasStableIds(true);
    }

    public final ArrayList getItems() {
        return items;
    }

    /**
     * The interactive flag is pushed into the holder before updateViewHolder runs, so that its
     * bind reads the current value. The bitmask 6 (binary 110) marks the two boolean arguments as
     * omitted, so the callee's own defaults apply instead of the false values written here.
     */
    public void bindItem(BaseItemViewHolder holder, int pos) {
        if (holder instanceof KeyViewHolder) {
            ((KeyViewHolder) holder).setInteractive(interactive);
        } else if (holder instanceof IdentityViewHolder) {
            ((IdentityViewHolder) holder).setInteractive(interactive);
        }

        Object item = items.get(pos);
        BaseItemViewHolder.updateViewHolder$default(holder, item, false, false, 6, null);
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KeyItemBinding inflater = KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The type values match getItemViewType: 0 means no biometric alias (KeyViewHolder) and
        // anything else means IdentityViewHolder.
        return viewType == 0 ? new KeyViewHolder(inflater, listener) : new IdentityViewHolder(inflater, listener);
    }

    /**
     * Nothing is refreshed here. Rows already on screen keep their old enabled state until they
     * are bound again.
     */
    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // An index outside the list yields -1 instead of throwing. Only IndexOutOfBoundsException
        // is caught, so an element that is not an SshKeyVaultItem still fails the cast.
        try {
            return ((SshKeyVaultItem) items.get(position)).getIdInDatabase();
        } catch (IndexOutOfBoundsException e) {
            return -1L;
        }
    }

    @Override
    public int getItemViewType(int position) {
        SshKeyVaultItem item = (SshKeyVaultItem) items.get(position);
        // Example: an item whose alias is null gives 0 and is drawn with the plain or FIDO key
        // icon. An item with any alias gives 1 and is drawn with the biometric icon.
        return item.getBiometricAlias() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on every holder having been created by onCreateViewHolder, which only
        // makes BaseItemViewHolder subclasses.
        this.bindItem(((BaseItemViewHolder) viewHolder), position);
    }


    public static final class Companion {
        private Companion() {
        }
    }


    /**
     * Row for items with a biometric alias. It always shows the biometric key icon, whatever the
     * key type.
     */
    public static final class IdentityViewHolder extends InteractiveItemViewHolder {
        private final KeyItemBinding binding;
        private boolean interactive;

        public IdentityViewHolder(KeyItemBinding binding, ContainerPickerListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            interactive = true;
        }

        @Override
        public void bind(Object item, boolean isStaged) {
            this.bindItem(((SshKeyVaultItem) item), isStaged);
        }

        public final void setInteractive(boolean interactive) {
            this.interactive = interactive;
        }

        protected void bindItem(SshKeyVaultItem item, boolean isStaged) {
            this.binding.title.setText(item.getLabel());
            // The certificate suffix is shown only when isSelected() is true; otherwise an empty
            // string fills the second slot of the footer format.
            String certificateLabel = item.isSelected() ? this.binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix) : "";
            this.binding.footer.setText(this.binding.getRoot().getContext().getString(R.string.key_footer_with_certificate, item.getKeyType(), certificateLabel));
            this.binding.icon.setImageResource(R.drawable.ic_biometric_key_circle);
            // The flag is applied to the root and to each child, so each view's state-dependent
            // drawables and colours follow it.
            this.binding.getRoot().setEnabled(this.interactive);
            this.binding.title.setEnabled(this.interactive);
            this.binding.footer.setEnabled(this.interactive);
            this.binding.icon.setEnabled(this.interactive);
            // A colour state list is resolved on every bind, so the title colour can follow the
            // enabled state set just above.
            this.binding.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(),
                    R.color.identity_item_title));
        }
    }


    /**
     * Row for items without a biometric alias. Its icon depends on whether the key type is one of
     * the two FIDO type names.
     */
    public static final class KeyViewHolder extends InteractiveItemViewHolder {
        private final KeyItemBinding binding;
        private boolean interactive;

        public KeyViewHolder(KeyItemBinding binding, ContainerPickerListener interactListener) {
            super(binding.getRoot(), interactListener);
            this.binding = binding;
            interactive = true;
        }

        @Override
        public void bind(Object item, boolean isStaged) {
            this.bindItem(((SshKeyVaultItem) item), isStaged);
        }

        public final void setInteractive(boolean interactive) {
            this.interactive = interactive;
        }

        protected void bindItem(SshKeyVaultItem item, boolean isStaged) {
            String identityLabelText = item.getLabel();
            this.binding.title.setText(identityLabelText);
            String certificateLabel = item.isSelected() ? this.binding.getRoot().getContext().getString(R.string.ssh_key_type_certificate_suffix) : "";
            this.binding.footer.setText(this.binding.getRoot().getContext().getString(R.string.key_footer_with_certificate, item.getKeyType(), certificateLabel));
            // Objects.equals tolerates a null key type, which then falls through to the ordinary
            // key icon. Example: a type equal to either FIDO type name gets the FIDO icon, and any
            // other type, such as "ed25519", gets the plain one.
            int resId = Objects.equals(item.getKeyType(), KeyType.FidoKey.INSTANCE.getTypeName()) || Objects.equals(item.getKeyType(), KeyType.FidoKeyVariant.INSTANCE.getTypeName()) ? R.drawable.ic_fido_key_oval : R.drawable.ic_key_oval;
            this.binding.icon.setImageResource(resId);
            this.binding.getRoot().setEnabled(this.interactive);
            this.binding.title.setEnabled(this.interactive);
            this.binding.footer.setEnabled(this.interactive);
            this.binding.icon.setEnabled(this.interactive);
            this.binding.title.setTextColor(ContextCompat.getColorStateList(this.itemView.getContext(),
                    R.color.identity_item_title));
        }
    }

}
