/*
 * Shows each BarangModel in listData as a selectable category card with its kategori text and an
 * icon. onBindViewHolder passes each item to ViewHolder.bindViewItems. That method colors the card
 * by isSelected and takes the icon from the base64 entries in GlobalVar.news_img64 whose img_id
 * matches img_kategori. If no entry matches, it asks a hosting MainActivity or MenuActivity to
 * fetch the icon. A tap moves the selection flag inside the caller's listData, requests a redraw
 * of both affected rows, and then reports the new item through callback.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvMKategoriBinding

/**
 * listData is read by position and its isSelected flags are written on taps, so the caller's list
 * objects change in place.
 */
class MKategoriAdapter(val listData: ArrayList<BarangModel>, val callback:(BarangModel)->Unit) : RecyclerView.Adapter<MKategoriAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MKategoriAdapter.ViewHolder {
        val binding = RvMKategoriBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: MKategoriAdapter.ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
    }

    /**
     * Any exception from Base64.decode, such as malformed input, yields null, and BitmapFactory
     * also returns null for bytes that are not an image, so callers can receive null either way.
     */
    fun String.toBitmap(): Bitmap? {
        return try {
            val encodeByte: ByteArray = Base64.decode(this, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }

    inner class ViewHolder(val binding: RvMKategoriBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindViewItems(pData: BarangModel, pos:Int) {
            binding.rvMKategoriCvBack.radius = 100F
            binding.rvMKategoriCvData.radius = 100F
            binding.rvMKategoriLblTitle.text = pData.kategori

            // The color reflects the flag only at bind time, so a row recolors only when
            // notifyItemChanged rebinds it.
            binding.rvMKategoriCvBack.setCardBackgroundColor(ContextCompat.getColor(this.itemView.context, if(pData.isSelected) R.color.colorIcon else R.color.white))

            // The icon starts hidden on every bind, and only the branches that load a decoded
            // image make it visible, so a recycled row never shows the previous item's icon.
            binding.rvMKategoriImgIcon.visibility = View.INVISIBLE
            // Use the cached image if present, otherwise ask the hosting activity to fetch it
            val img64 = GlobalVar.news_img64.firstOrNull { it.img_id == pData.img_kategori.toString() }?.img64 ?: ""
            // An empty string means no cache entry has this id, or the matching entry holds a null
            // img64.
            if(img64 != "") {
                Glide.with(this.itemView.context).load(img64.toBitmap()).into(binding.rvMKategoriImgIcon)
                binding.rvMKategoriImgIcon.visibility = View.VISIBLE
            } else {
                binding.rvMKategoriImgIcon.setImageResource(R.drawable.ic_round_category_24)
                // Safe casts let the request go only to the host whose type matches the context;
                // under any other context no fetch starts and the icon stays hidden.
                val mainActivity = itemView.context as? MainActivity
                mainActivity?.getImage(pData.img_kategori.toString(), true) {
                    // The fetch can finish after this row has left the screen or been rebound. Load
                    // only into an attached view that still shows this item.
                    if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                        Glide.with(this.itemView.context).load(it.toBitmap()).into(binding.rvMKategoriImgIcon)
                        binding.rvMKategoriImgIcon.visibility = View.VISIBLE
                    }
                }
                val menuActivity = itemView.context as? MenuActivity
                menuActivity?.getImage(pData.img_kategori.toString(), true) {
                    // The same staleness guard as the MainActivity branch.
                    if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                        Glide.with(this.itemView.context).load(it.toBitmap()).into(binding.rvMKategoriImgIcon)
                        binding.rvMKategoriImgIcon.visibility = View.VISIBLE
                    }
                }
            }

            // The listener is replaced on every bind, so it captures this bind's pData and pos.
            itemView.setOnClickListener {
                // Tapping an already selected card does nothing, so the callback never fires twice
                // for the same item.
                if (!pData.isSelected) {
                    // Only the first selected item is cleared, and the result is -1 when none is
                    // selected. For example, if row 1 is selected and row 3 is tapped, row 1 is
                    // cleared and redrawn, then row 3 is set, redrawn and reported.
                    val index = listData.indexOfFirst { it.isSelected }
                    if (index >= 0) {
                        listData[index].isSelected = false
                        notifyItemChanged(index)
                    }
                    pData.isSelected = true
                    // pos is the position given at bind time, not a freshly queried adapter
                    // position.
                    notifyItemChanged(pos)
                    callback(pData)
                }
            }
        }
    }
}
