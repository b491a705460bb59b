/*
 * Shows merk entries as cards that reuse the barang item layout, with title and price hidden and
 * the merk name centred. Each card's icon comes from base64 data cached in GlobalVar.news_img64.
 * When no cached entry matches, it is requested from MenuActivity.getImage, and the reply is
 * applied only if the holder still shows the same item. Tapping a card passes its item to
 * callback.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.Models.Image64Model
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvBarangBinding

class MerkAdapter(val listData:ArrayList<BarangModel>,
                  val callback: (pData:BarangModel)->Unit) : RecyclerView.Adapter<MerkAdapter.ViewHolder>() {
    /**
     * The holder is inner so that bindViewItems can reach listData and toBitmap.
     */
    inner class ViewHolder(val binding:RvBarangBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindViewItems(pData:BarangModel){
            binding.rvBarangLblTitle.visibility = View.GONE
            binding.rvBarangLblPrice.visibility = View.GONE
            binding.rvBarangLblType.text = pData.merk
            binding.rvBarangLblType.gravity = Gravity.CENTER
            binding.rvBarangImgIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // The icon stays hidden until a bitmap is loaded. It stays hidden for good when
            // nothing is cached and the context is not a MenuActivity.
            binding.rvBarangImgIcon.visibility = View.INVISIBLE
            // img_id is matched against the string form of img_merk. A missing match, or a match
            // with empty img64, both give "" and take the fetch branch.
            val image = GlobalVar.news_img64.firstOrNull() { i: Image64Model -> i.img_id == pData.img_merk.toString() }?.img64 ?: ""
            if (image != "") {
                Glide.with(itemView.context).load(toBitmap(image)).into(binding.rvBarangImgIcon)
                binding.rvBarangImgIcon.visibility = View.VISIBLE
            } else { // get image
                // This clears any image left by a previous item on a recycled holder.
                binding.rvBarangImgIcon.setImageResource(R.drawable.myindana_icon3)
                if (itemView.context is MenuActivity) {
                    val context = itemView.context as MenuActivity
                    context.getImage(pData.img_merk.toString(),true) { pImg64 ->
                        if (itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData){
                            Glide.with(itemView.context).load(toBitmap(pImg64)).into(binding.rvBarangImgIcon)
                            binding.rvBarangImgIcon.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Setting the listener again on every bind replaces the old one, so a recycled holder
            // reports its current item.
            itemView.setOnClickListener { callback.invoke(pData) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvBarangBinding.inflate(LayoutInflater.from(parent.context),parent,false )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        listData[position].let { holder.bindViewItems(it) }
    }
    /**
     * Returns null when the string is not valid base64 or the bytes do not decode to an image.
     */
    private fun toBitmap(pGambar64: String): Bitmap? {
        var gambar: Bitmap? = null
        try {
            val decodedBytes: ByteArray = Base64.decode(pGambar64, 0)
            gambar = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        } catch (e: Exception) {
        }
        return gambar
    }
}
