/*
 * Binds SearchGIFDetail items into grid cells, each showing a camel-cased name and an image loaded
 * through Utils. Taps and long presses are forwarded to a DashboardItemClickCallback. The adapter
 * owns a mutable list that callers grow with addData and empty with clearData.
 */
package com.alnonor.nft.nftkeyboard.ui.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alnonor.nft.nftkeyboard.R
import com.alnonor.nft.nftkeyboard.data.models.SearchGIFDetail
import com.alnonor.nft.nftkeyboard.databinding.LayoutDashboardItemBinding
import com.alnonor.nft.nftkeyboard.interfaces.DashboardItemClickCallback
import com.alnonor.nft.nftkeyboard.util.Utils
import java.lang.ref.SoftReference

class DashboardAdapter (val context: Context, val activity: SoftReference<Activity>, val callback: DashboardItemClickCallback) : RecyclerView.Adapter<DashboardAdapter.MyViewHolder>() {

    var data = mutableListOf<SearchGIFDetail>()
    /**
     * Appends without any notify call, so nothing redraws until the caller notifies the adapter.
     */
    fun addData(collection: List<SearchGIFDetail>) {
        data.addAll(collection)
    }

    fun clearData() {
        data.clear()
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val dataSet = data[position]
        // Grid cell dimensions are set on every bind, so recycled holders always get the current
        // sizing.
        Utils.setGridWidthHeight(activity, holder.binding.ivItem, holder.binding.layoutRoot, 0, 0)
        holder.binding.tvName.text = Utils.convertToCamelCase(dataSet.name)
        // An empty or null name hides the text with GONE instead of leaving it blank; the else
        // branch restores visibility on holders recycled from a hidden row.
        if(TextUtils.isEmpty(dataSet.name)){
            holder.binding.tvName.visibility = View.GONE
        }
        else {
            holder.binding.tvName.visibility = View.VISIBLE
        }

        // content_type matching ignores case. Images prefer the thumbnail URL and fall back to
        // image_url when the thumbnail is empty or null. For any type other than image or gif, the
        // image view is not touched in this bind.
        if(dataSet.content_type.equals("image", true)) {
            var urlImage = dataSet.image_thumbnail_url
            if(TextUtils.isEmpty(urlImage)){
                urlImage = dataSet.image_url

            }
            holder.binding.ivItem.visibility = View.VISIBLE
            Utils.downloadAnimateImage(
                holder.binding.ivItem,
                urlImage,
                R.drawable.bg_black_21,
                holder.binding.ivItem.resources.getDimension(R.dimen.radius_image).toInt())
        }
        else if(dataSet.content_type.equals("gif", true)) {
            // GIFs use the reverse order: image_url first, and gif_url only when image_url is
            // empty or null.
            var urlImage = dataSet.image_url
            if(TextUtils.isEmpty(urlImage)){
                urlImage = dataSet.gif_url

            }
            holder.binding.ivItem.visibility = View.VISIBLE
            Utils.downloadAnimateImage(
                holder.binding.ivItem,
                urlImage,
                R.drawable.bg_black_21,
                holder.binding.ivItem.resources.getDimension(R.dimen.radius_image).toInt())
        }

        // The lambdas capture this bind's item, so rebinding a recycled holder replaces them with
        // the new item.
        holder.binding.layoutRoot.setOnClickListener {
            callback.onItemClick(dataSet)
        }

        holder.binding.layoutRoot.setOnLongClickListener {
            callback.onItemLongClick(dataSet)
           // Returning true consumes the long press, so no click is delivered after it.
           true
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        val itemBinding =
            LayoutDashboardItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyViewHolder(itemBinding)
    }


    class MyViewHolder(val binding: LayoutDashboardItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(){

        }
    }
}
