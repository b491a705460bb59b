/*
 * Shows category entries with an icon, a title and a background that is green when the entry is
 * selected and grey otherwise. Icons come from GlobalVar.news_img64, or are fetched through
 * MenuActivity.getImage with true as the second argument when not cached. A tap moves the
 * selection: it clears the first entry flagged isSelected, flags the tapped entry, rebinds both
 * rows and passes the tapped entry to callback.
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
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvKategoriBinding

/**
 * The isSelected flags are changed on the BarangModel objects in listData, so the caller's list
 * sees the same selection state.
 */
class KategoriAdapter(
    val listData: ArrayList<BarangModel>,
    val callback:(BarangModel)->Unit
): RecyclerView.Adapter<KategoriAdapter.ViewHolder>() {

    // Create view items
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KategoriAdapter.ViewHolder {
        val binding = RvKategoriBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Set number of items
    override fun getItemCount(): Int {
        return listData.count()
    }

    // Bind view data
    override fun onBindViewHolder(holder: KategoriAdapter.ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
    }

    inner class ViewHolder(val binding: RvKategoriBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindViewItems(pData: BarangModel, pos: Int) {
            binding.apply {

                // Set category icon
                rvKategoriImgIcon.visibility = View.INVISIBLE
                // This lookup uses the news_img64 cache keyed by img_kategori, not the list_img64
                // cache used for cart items.
                val img64 = GlobalVar.news_img64.firstOrNull { it.img_id == pData.img_kategori.toString() }?.img64.orEmpty()

                // If image has been loaded
                if(img64 != "") {
                    Glide.with(itemView.context)
                        .load(toBitmap(img64))
                        .into(rvKategoriImgIcon)
                    rvKategoriImgIcon.visibility = View.VISIBLE
                }
                // If image has not been loaded
                else {
                    // The fallback icon stays INVISIBLE until the fetch below succeeds for this
                    // same row.
                    rvKategoriImgIcon.setImageResource(R.drawable.ic_round_category_24)
                    val pContext = itemView.context
                    if(pContext is MenuActivity) {
                        // The result is drawn only if the holder is still attached and its current
                        // adapter position still holds pData, because a recycled holder may now
                        // show another category.
                        pContext.getImage(pData.img_kategori.toString(), true) { pImg64 ->
                            if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                                Glide.with(itemView.context)
                                    .load(toBitmap(pImg64))
                                    .into(rvKategoriImgIcon)
                                rvKategoriImgIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Set category title
                rvKategoriLblTitle.text = pData.kategori
                // Row colours change only through rebinding, which is why the click handler calls
                // notifyItemChanged on both affected rows.
                rvKategoriClBG.setBackgroundColor(ContextCompat.getColor(itemView.context, if(pData.isSelected) R.color.green1 else R.color.colorGrey300))

                // Init listener when click
                itemView.setOnClickListener {
                    // Tapping the row that is already selected does nothing, and the callback is
                    // not called again.
                    if(pData.isSelected) {
                        return@setOnClickListener
                    }
                    // Example: with A at position 0 selected and B at position 1, tapping B finds
                    // index 0, clears A and rebinds it grey, then flags B, rebinds position 1
                    // green and calls back with B.
                    val selectedIndex = listData.indexOfFirst { it.isSelected }
                    if(selectedIndex >= 0) {
                        listData[selectedIndex].isSelected = false
                        notifyItemChanged(selectedIndex)
                    }
                    pData.isSelected = true
                    // pos is the position from bind time; it is correct as long as the list has
                    // not been reordered since then.
                    notifyItemChanged(pos)
                    callback(pData)
                }
            }
        }
    }

    // Function to decode string to bitmap
    private fun toBitmap(pBase64: String): Bitmap? {
        // Malformed base64 throws and non-image bytes give null from decodeByteArray; either way
        // the result is null.
        return try {
            val byteArray = Base64.decode(pBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (e: Exception) {
            null
        }
    }
}
