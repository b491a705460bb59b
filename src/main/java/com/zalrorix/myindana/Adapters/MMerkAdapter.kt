/*
 * Shows each BarangModel in listData as a selectable brand card labelled with merk, with an icon
 * keyed by img_merk. bindViewItems tints the card from isSelected and loads the icon from the
 * base64 entries in GlobalVar.news_img64. If the icon is missing there, it requests it from a
 * hosting MainActivity or MenuActivity and applies the result only if the row still shows the same
 * item. Tapping an unselected card clears the first selected item, marks the tapped one, rebinds
 * both rows and passes the item to callback.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvMMerkBinding

/**
 * The adapter mutates the isSelected fields of the objects in the caller-owned listData.
 */
class MMerkAdapter(val listData: ArrayList<BarangModel>, val callback:(BarangModel)->Unit) : RecyclerView.Adapter<MMerkAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MMerkAdapter.ViewHolder {
        val binding = RvMMerkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: MMerkAdapter.ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
    }

    /**
     * Returns null both when decoding throws and when BitmapFactory cannot read the bytes as an
     * image.
     */
    fun String.toBitmap(): Bitmap? {
        return try {
            val encodeByte: ByteArray = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }

    inner class ViewHolder(val binding: RvMMerkBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindViewItems(pData: BarangModel, pos:Int) {
            binding.rvMMerkLblTitle.text = pData.merk

            // The tint comes from isSelected at bind time, and a changed row is retinted only
            // after notifyItemChanged triggers a rebind.
            binding.rvMMerkCvBack.setCardBackgroundColor(ContextCompat.getColor(this.itemView.context, if(pData.isSelected) R.color.colorIcon else R.color.white))

            // The scale type is set on every bind, keeping the whole icon inside the view bounds
            // without cropping.
            binding.rvMMerkImgIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE

            // The icon is hidden until a decoded image is loaded, and the placeholder below stays
            // hidden with it.
            binding.rvMMerkImgIcon.visibility = View.INVISIBLE
            // Use the cached image if present, otherwise ask the hosting activity to fetch it
            val img64 = GlobalVar.news_img64.firstOrNull { it.img_id == pData.img_merk.toString() }?.img64 ?: ""
            // "" stands for "not cached", whether no entry matched or the entry's img64 was null.
            if(img64 != "") {
                Glide.with(this.itemView.context).load(img64.toBitmap()).into(binding.rvMMerkImgIcon)
                binding.rvMMerkImgIcon.visibility = View.VISIBLE
            } else {
                binding.rvMMerkImgIcon.setImageResource(R.drawable.ic_round_category_24)
                // Each cast yields null unless the context is that activity, so at most the
                // matching host is asked.
                val mainActivity = itemView.context as? MainActivity
                mainActivity?.getImage(pData.img_merk.toString(), true) {
                    // The result may arrive after the row is detached or rebound. Load only into an
                    // attached view that still shows this item.
                    if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                        Glide.with(this.itemView.context).load(it.toBitmap()).into(binding.rvMMerkImgIcon)
                        binding.rvMMerkImgIcon.visibility = View.VISIBLE
                    }
                }
                val menuActivity = itemView.context as? MenuActivity
                menuActivity?.getImage(pData.img_merk.toString(), true) {
                    // The same attach and position check as the MainActivity callback.
                    if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                        Glide.with(this.itemView.context).load(it.toBitmap()).into(binding.rvMMerkImgIcon)
                        binding.rvMMerkImgIcon.visibility = View.VISIBLE
                    }
                }
            }

            // The listener is set anew on each bind, capturing the current item and position.
            itemView.setOnClickListener {
                if (!pData.isSelected) {
                    // This is -1 if no item is selected; otherwise the first selected item is
                    // cleared and its row refreshed.
                    val index = listData.indexOfFirst { it.isSelected }
                    if (index >= 0) {
                        listData[index].isSelected = false
                        notifyItemChanged(index)
                    }
                    pData.isSelected = true
                    // The bind-time pos is used for the refresh.
                    notifyItemChanged(pos)
                    // The callback runs after both rows have been scheduled for redraw.
                    callback(pData)
                }
            }
        }
    }
}
