/*
 * Fills the plan carousel from a list of TrialPurchaseResult items. Each item's subtype picks a
 * view type, and the view type picks one of four holder kinds, each with its own inflated binding.
 * submit replaces the whole list and redraws every row. Binding passes each item and its
 * isSelected() state to its holder.
 */
package com.server.auditor.ssh.client.fragments.trials

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pricing.BillingViewHolder
import app.pricing.OutlineOnlyHolder
import app.pricing.PricedItemHolder
import app.pricing.RatedItemHolder
import app.pricing.TeamItemHolder
import binding.OutlineOnlyBinding
import binding.PricedItemBinding
import binding.RatedItemBinding
import binding.TeamItemBinding
import com.server.auditor.ssh.client.adapters.PurchaseCanceled
import com.server.auditor.ssh.client.adapters.PurchaseFailed
import com.server.auditor.ssh.client.adapters.PurchasePending
import com.server.auditor.ssh.client.adapters.TrialPurchaseResult

/** The end-of-trial carousel's cards: the header, then Pro (tier one), Team (two) and Business (three). */
class PlanCardsAdapter : RecyclerView.Adapter<BillingViewHolder>() {

    /**
     * Replaced by submit but never changed in place; it starts empty, so the carousel has no cards
     * before the first call.
     */
    private var items: List<TrialPurchaseResult> = emptyList()

    /**
     * Every call redraws all rows, which is why the lint warning about a full refresh is
     * suppressed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submit(newItems: List<TrialPurchaseResult>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * PurchaseFailed gives type 1, PurchasePending 2 and PurchaseCanceled 3; any other subtype
     * gives 0.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is PurchaseFailed -> TYPE_PRO
        is PurchasePending -> TYPE_TEAM
        is PurchaseCanceled -> TYPE_BUSINESS
        else -> TYPE_HEADER
    }

    /**
     * viewType comes from getItemViewType; any value other than 1, 2 or 3 falls back to the
     * outline-only holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PRO -> RatedItemHolder(RatedItemBinding.inflate(inflater, parent, false))
            TYPE_TEAM -> TeamItemHolder(TeamItemBinding.inflate(inflater, parent, false))
            TYPE_BUSINESS -> PricedItemHolder(PricedItemBinding.inflate(inflater, parent, false))
            else -> OutlineOnlyHolder(OutlineOnlyBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BillingViewHolder, position: Int) {
        val item = items[position]
        // The third argument is always false in this adapter.
        holder.bind(item, item.isSelected(), false)
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PRO = 1
        const val TYPE_TEAM = 2
        const val TYPE_BUSINESS = 3
    }
}
