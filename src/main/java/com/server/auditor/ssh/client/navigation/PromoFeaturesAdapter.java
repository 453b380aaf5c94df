/*
 * Feeds premium feature rows to a RecyclerView: ListAdapter diffs each submitted list with the
 * callback below, and each row binds its feature's title and description through a view binding
 * held by the shared holder.
 */
package com.server.auditor.ssh.client.navigation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.server.auditor.ssh.client.viewmodels.ProFeaturesListViewModel;

import databinding.PromoItemBinding;

/**
 * Rows of the premium features list: each feature's title and description. Rows are diffed by
 * their title, so a new list only rebinds the rows that changed.
 */
public final class PromoFeaturesAdapter extends ListAdapter<ProFeaturesListViewModel.ProFeature, ViewBindingHolder> {

    private static final DiffUtil.ItemCallback<ProFeaturesListViewModel.ProFeature> DIFF =
            new DiffUtil.ItemCallback<ProFeaturesListViewModel.ProFeature>() {
                @Override
                public boolean areItemsTheSame(ProFeaturesListViewModel.ProFeature oldItem, ProFeaturesListViewModel.ProFeature newItem) {
                    return oldItem.getTitle() == newItem.getTitle();
                }

                @Override
                public boolean areContentsTheSame(ProFeaturesListViewModel.ProFeature oldItem, ProFeaturesListViewModel.ProFeature newItem) {
                    // Equal items are treated as unchanged and are not rebound; any difference in
                    // the feature's data triggers a rebind.
                    return oldItem.equals(newItem);
                }
            };

    public PromoFeaturesAdapter() {
        super(DIFF);
    }

    @Override
    public ViewBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching to the parent, because RecyclerView adds the view
        // itself.
        return new ViewBindingHolder(PromoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewBindingHolder holder, int position) {
        // getItem reads from the list last diffed in, so the position must come from the current
        // list.
        ProFeaturesListViewModel.ProFeature feature = getItem(position);
        holder.getBinding().titleText.setText(feature.getTitle());
        holder.getBinding().descriptionText.setText(feature.getDescription());
    }
}
