/*
 * Shows a list of NewsModel rows in a RecyclerView, one RvNewsBinding per row, and passes the
 * tapped row's model to the callback. Each row's picture is looked up by img_id in
 * GlobalVar.news_img64 and decoded from Base64 by toBitmap. When no cached picture is found, the
 * row asks the hosting MenuActivity for it and draws the reply only if the holder still shows the
 * same item.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.NewsModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvNewsBinding

class NewsAdapter(val listData: ArrayList<NewsModel>, val callback: (pData: NewsModel) -> Unit) :
    RecyclerView.Adapter<NewsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            RvNewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return listData.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data)
    }

    inner class ViewHolder(val binding: RvNewsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindViewItems(pData: NewsModel) {
            // Hidden first because holders are recycled, so a row reused from another item must
            // not show that item's picture while this one is pending.
            binding.rvNewsImgData.visibility = View.INVISIBLE

            val img64 = GlobalVar.news_img64.firstOrNull { it.img_id == pData.img_id.toString() }?.img64 ?: ""
            if (img64!="")
            {
                Glide.with(itemView.context).load(toBitmap(img64)).into(binding.rvNewsImgData)
                binding.rvNewsImgData.visibility = View.VISIBLE
            }
            else
            {
                // Replaces any image left over from a previous item; the view stays invisible
                // unless a fetched picture arrives.
                binding.rvNewsImgData.setImageResource(R.drawable.ic_round_search_24)

                // The reply can come after the holder was rebound or detached;
                // bindingAdapterPosition is then NO_POSITION (-1) or points at another model,
                // getOrNull yields null or a different item, and the stale picture is dropped.
                if (itemView.context is MenuActivity) {
                    (itemView.context as MenuActivity).getImage(pData.img_id.toString(), true){ pImg64 ->
                        if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                            Glide.with(itemView.context).load(toBitmap(pImg64)).into(binding.rvNewsImgData)
                            binding.rvNewsImgData.visibility = View.VISIBLE
                        }
                    }
                }
            }

            itemView.setOnClickListener { callback(pData) }
        }
    }

    /**
     * Decodes a Base64 string (flag 0 is Base64.DEFAULT) to a Bitmap; input that fails to decode
     * yields null, and Glide is then given null.
     */
    private fun toBitmap(str : String) : Bitmap?{
        var bm : Bitmap? = null
        try{
            val imageBytes = Base64.decode(str, 0)
            bm =  BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        }
        catch(e:Exception)
        {

        }

        return bm
    }
}
