/*
 * Shows a fixed list of charset names as one TextView row each and hands the name of a tapped row
 * to the listener.
 */
package com.server.auditor.ssh.client.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.server.auditor.ssh.client.R
import keyimport.CharsetChooseListener

/** One row per charset name; a tap hands the name to the listener. */
class CharsetListAdapter(
    private val charsets: List<String>,
    private val listener: CharsetChooseListener,
) : RecyclerView.Adapter<CharsetListAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of charset_list_item must itself be a TextView, or this cast throws at inflation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.charset_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val charset = charsets[position]
        holder.text.text = charset
        /**
         * Each bind sets a new click listener, so a recycled row reports the name it shows now.
         */
        holder.text.setOnClickListener { listener.onCharsetChosen(charset) }
    }

    override fun getItemCount(): Int = charsets.size
}
