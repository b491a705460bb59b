/*
 * Shows the cart rows: each BarangModel gets its code and name, a price in locale number format,
 * notes, quantity, an optional colour swatch and an image. Images come from the base64 cache in
 * GlobalVar.list_img64. When the cache has no entry, a placeholder is set and, if the row sits in
 * a MenuActivity, the image is requested from it asynchronously. Button taps are reported through
 * callback as a text tag plus the row position. Delete also removes entries from
 * GlobalVar.listCart itself and points listData at that list before calling back.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvBarang2Binding
import java.text.NumberFormat

/**
 * The callback tag is one of "Del", "Add", "Sub" or "Edit". Apart from delete, no data is changed
 * here, so the caller must apply quantity changes and refresh.
 */
class CartAdapter(
    var listData: ArrayList<BarangModel>,
    val callback:(String, Int)->Unit
): RecyclerView.Adapter<CartAdapter.ViewHolder>() {

    // Create view for item in list
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartAdapter.ViewHolder {
        val binding = RvBarang2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Get items count
    override fun getItemCount(): Int {
        return listData.count()
    }

    // Bind view data
    override fun onBindViewHolder(holder: CartAdapter.ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
    }

    inner class ViewHolder(val binding: RvBarang2Binding): RecyclerView.ViewHolder(binding.root) {

        fun bindViewItems(pData: BarangModel, pPos: Int) {
            binding.apply {

                // Load data to views
                rvBarang2LblTitle.text = "${pData.kode_barang} - ${pData.nama}"
                // getNumberInstance uses the default locale's grouping, so 15000 shows as "Rp
                // 15,000" or "Rp 15.000" depending on the device.
                rvBarang2LblPrice.text = "Rp ${NumberFormat.getNumberInstance().format(pData.harga)}"
                rvBarang2LblNote.text = pData.notes
                rvBarang2LblQty.text = "${pData.jumlah}"

                // Set item color
                if(pData.hex_code?:"" == "") {
                    rvBarang2CvWarna.visibility = View.GONE
                } else {
                    // parseColor throws for text that is not #RRGGBB, #AARRGGBB or a known colour
                    // name; catching it hides the swatch instead of failing the bind.
                    try {
                        rvBarang2CvWarna.setCardBackgroundColor(Color.parseColor(pData.hex_code))
                        rvBarang2CvWarna.visibility = View.VISIBLE
                    } catch(e: Exception) {
                        rvBarang2CvWarna.visibility = View.GONE
                    }
                }

                // Set item image
                rvBarang2ImgIcon.visibility = View.INVISIBLE
                // A missing cache entry or a null img64 both become "", which sends the row to the
                // fetch branch. The icon was made INVISIBLE just before, so a recycled row never
                // briefly shows the previous item's image.
                val img64 = GlobalVar.list_img64.firstOrNull { it.img_id == pData.img_barang.toString() }?.img64.orEmpty()

                // If image has been loaded
                if(img64 != "") {
                    // The cached string is decoded on each bind; toBitmap yields null when the
                    // data cannot be decoded.
                    Glide.with(itemView.context)
                        .load(toBitmap(img64))
                        .into(rvBarang2ImgIcon)
                    rvBarang2ImgIcon.visibility = View.VISIBLE
                }
                // If image has not been loaded
                else {
                    // The placeholder is set, but the icon stays INVISIBLE, so nothing shows until
                    // the fetch callback below passes its checks.
                    rvBarang2ImgIcon.setImageResource(R.drawable.zalrorix_barang)
                    val pContext = itemView.context
                    // Outside a MenuActivity, no fetch is made and the icon stays hidden.
                    if(pContext is MenuActivity) {
                        // The fetch can finish after the row has left the screen or been rebound to
                        // another item, so the image is only drawn while the view is still attached
                        // and still shows this item.
                        pContext.getImage(pData.img_barang.toString()) { pImg64 ->
                            if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                                Glide.with(itemView.context)
                                    .load(toBitmap(pImg64))
                                    .into(rvBarang2ImgIcon)
                                rvBarang2ImgIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                // Init button remove item from cart
                rvBarang2BtnDelete.setOnClickListener {
                    // Matching is by kode_barang, so every cart entry with that code goes, not
                    // just this row. For example, two entries with code "B01" are both removed.
                    GlobalVar.listCart.removeAll { it.kode_barang == pData.kode_barang }
                    // listData now refers to the global cart list itself, so later removals from
                    // GlobalVar.listCart show up here directly.
                    listData = GlobalVar.listCart
                    // A full refresh is used because removing one or more entries shifts every
                    // later position.
                    notifyDataSetChanged()
                    // The callback runs after removal, so pPos is the deleted row's former
                    // position.
                    callback("Del", pPos)
                }

                // Init button add quantity
                rvBarang2BtnAdd.setOnClickListener {
                    callback("Add", pPos)
                }

                // Init button sub quantity
                rvBarang2BtnRemove.setOnClickListener {
                    callback("Sub", pPos)
                }

                // Init button edit quantity
                rvBarang2LblQty.setOnClickListener {
                    callback("Edit", pPos)
                }
            }
        }
    }

    // Function to decode string to bitmap
    private fun toBitmap(pBase64: String): Bitmap? {
        // Base64.decode throws on malformed input, and decodeByteArray returns null for bytes that
        // are not an image; both cases end as null.
        return try {
            val byteArray = Base64.decode(pBase64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (e: Exception) {
            null
        }
    }
}
