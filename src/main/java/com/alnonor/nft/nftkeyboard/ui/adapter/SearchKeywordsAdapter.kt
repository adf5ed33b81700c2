/*
 * Shows a list of keyword strings as RecyclerView rows, each displaying the keyword after
 * Utils.convertToCamelCase and carrying a KeywordClickListener built with this adapter, the row
 * position, the raw keyword and the value 1. Clicks come back through the static
 * dispatchKeywordClick, which is the one place in this adapter that sets selectedPos, calls the
 * callback and redraws every row.
 */
package com.alnonor.nft.nftkeyboard.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicklistener.KeywordClickListener

import com.alnonor.nft.nftkeyboard.databinding.LayoutSearchKeywordItemBinding
import com.alnonor.nft.nftkeyboard.interfaces.KeywordItemClickCallback
import com.alnonor.nft.nftkeyboard.util.Utils

import java.lang.ref.SoftReference

class SearchKeywordsAdapter(val context: Context,
                            val activity: SoftReference<Activity>,
                            val callback: KeywordItemClickCallback) : RecyclerView.Adapter<SearchKeywordsAdapter.MyViewHolder>() {

    /**
     * Written by dispatchKeywordClick on a click and reset to 0 by addData.
     */
    var selectedPos = 0
    var data = mutableListOf<String>()

    /**
     * Empties and refills the same list object, so data keeps its identity.
     */
    fun addData(collection: List<String>) {
        selectedPos = 0
        data.clear()
        data.addAll(collection)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dataSet = data[position]

        holder.binding.tvKeyword.text = Utils.convertToCamelCase(dataSet)

        // Position and keyword are fixed when the row is bound; they stay stale if the list later
        // changes without a rebind.
        holder.binding.layoutRoot.setOnClickListener(KeywordClickListener(this, position, dataSet, 1))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutSearchKeywordItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    companion object {
        // Entry point for KeywordClickListener
        @JvmStatic
        fun dispatchKeywordClick(adapter: SearchKeywordsAdapter, position: Int, keyword: String, view: View) {
            // The position is stored before the callback runs, so callback code already sees the
            // new selectedPos.
            adapter.selectedPos = position
            adapter.callback?.onKeywordClicked(keyword)
            // Rebinds every row, not just the old and new selections.
            adapter.notifyDataSetChanged()
        }
    }

    class MyViewHolder(val binding: LayoutSearchKeywordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
