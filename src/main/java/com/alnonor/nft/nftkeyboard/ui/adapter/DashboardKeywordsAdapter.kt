/*
 * Shows a row of keyword tags with the tag at one selected position highlighted, and reports the
 * tapped keyword through KeywordItemClickCallback. Each row's click goes through
 * KeywordClickListener into dispatchKeywordClick, which moves the selection, calls the callback
 * and rebinds every row.
 */
package com.alnonor.nft.nftkeyboard.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.clicklistener.KeywordClickListener
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.databinding.LayoutDashboardKeywordItemBinding
import com.alnonor.nft.nftkeyboard.interfaces.KeywordItemClickCallback
import com.alnonor.nft.nftkeyboard.util.Utils
import java.lang.ref.SoftReference

class DashboardKeywordsAdapter (val context: Context, val activity: SoftReference<Activity>, val callback: KeywordItemClickCallback) : RecyclerView.Adapter<DashboardKeywordsAdapter.MyViewHolder>() {

    var data = mutableListOf<String>()
    /**
     * Index of the highlighted tag; it starts at 0, so the first keyword appears selected before
     * any tap.
     */
    var selectedPos = 0
    fun addData(collection: List<String>) {
        // Replacing the list resets the highlight to the first tag, and no notify is sent here, so
        // the caller must refresh the adapter.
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

        holder.binding.layoutRoot.setOnClickListener(KeywordClickListener(this, position, dataSet, 0))

        // Unselected tags get a background chosen from their position by Utils; the selected tag
        // gets bg_tag_selected.
        if(selectedPos != position){
            holder.binding.tvKeyword.setBackgroundResource(Utils.getKeywordBackgroundColor(position))

        }
        else{
            holder.binding.tvKeyword.setBackgroundResource(R.drawable.bg_tag_selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val itemBinding =
            LayoutDashboardKeywordItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(itemBinding)
    }


    companion object {
        // Entry point for KeywordClickListener
        @JvmStatic
        fun dispatchKeywordClick(adapter: DashboardKeywordsAdapter, position: Int, keyword: String, view: View) {
            adapter.selectedPos = position
            adapter.callback?.onKeywordClicked(keyword)
            // A full refresh repaints both the old and the new selected rows. For example, moving
            // from 0 to 3 turns row 0 back to its position color and row 3 to bg_tag_selected.
            adapter.notifyDataSetChanged()
        }
    }

    class MyViewHolder(val binding: LayoutDashboardKeywordItemBinding) : RecyclerView.ViewHolder(binding.root)
}
