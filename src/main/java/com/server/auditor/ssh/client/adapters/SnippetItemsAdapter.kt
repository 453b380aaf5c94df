package com.server.auditor.ssh.client.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The snippet editor's variables: one chip per variable of the script; a tap on one reports its
 * name to [onVariableClick] (the editor inserts it again at the cursor).
 */
class SnippetItemsAdapter(
    private val onVariableClick: (String) -> Unit,
) : RecyclerView.Adapter<SnippetItemsAdapter.VariableViewHolder>() {

    class VariableViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val variables = ArrayList<String>()

    /** Shows [names], each once, in the order they appear in the script. */
    fun setVariables(names: List<String>) {
        variables.clear()
        variables.addAll(names.distinct())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariableViewHolder {
        val textView = TextView(parent.context)
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, padding, padding, padding)
        return VariableViewHolder(textView)
    }

    override fun onBindViewHolder(holder: VariableViewHolder, position: Int) {
        val name = variables[position]
        holder.textView.text = name
        holder.textView.setOnClickListener { onVariableClick(name) }
    }

    override fun getItemCount(): Int = variables.size
}
