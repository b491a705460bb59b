/*
 * Renders a flat list of OrderModel rows in three layouts chosen per row by view_type: a header
 * row with code, date and coloured status, a tail row with a labelled total, and a body row. A
 * body row shows either an order summary with a discounted total when isHeader is true, or a
 * single item line with quantity times price when it is false. Body rows look up their picture in
 * GlobalVar.list_img64 and otherwise ask the hosting MenuActivity for it. refresh swaps the whole
 * list, and tapping a body row passes its model to the callback.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.OrderModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvBarang3Binding
import com.zalrorix.myindana.databinding.RvOrderHeadBinding
import com.zalrorix.myindana.databinding.RvOrderTailBinding
import java.text.NumberFormat

class OrderAdapter(var listData: ArrayList<OrderModel>, val isHeader: Boolean = true, val callback: (pData: OrderModel) -> Unit) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    /**
     * Exactly one of the three bindings is set, by whichever constructor onCreateViewHolder used;
     * onBindViewHolder picks the one matching itemViewType and null-checks it.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        var headBinding: RvOrderHeadBinding? = null
        var bodyBinding: RvBarang3Binding? = null
        var tailBinding: RvOrderTailBinding? = null

        constructor(binding: RvOrderHeadBinding) : super(binding.root) {
            headBinding = binding
        }
        constructor(binding: RvBarang3Binding) : super(binding.root) {
            bodyBinding = binding
        }
        constructor(binding: RvOrderTailBinding) : super(binding.root) {
            tailBinding = binding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than the header and loading constants, including unknown values, gets the
        // body layout.
        return when (viewType) {
            GlobalVar.ITEM_VIEW_TYPE_HEADER -> {
                val itemBinding = RvOrderHeadBinding.inflate(inflater, parent, false)
                ViewHolder(itemBinding)
            }
            GlobalVar.ITEM_VIEW_TYPE_LOADING -> {
                val itemBinding = RvOrderTailBinding.inflate(inflater, parent, false)
                ViewHolder(itemBinding)
            }
            else -> {
                val itemBinding = RvBarang3Binding.inflate(inflater, parent, false)
                ViewHolder(itemBinding)
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.count()
    }

    override fun getItemViewType(position: Int): Int {
        // A null view_type is reported as 1, which reaches the body layout unless it equals one of
        // the two GlobalVar constants.
        return listData[position].view_type ?: 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listData[position]

        if (holder.itemViewType == GlobalVar.ITEM_VIEW_TYPE_HEADER) {
            if (holder.headBinding != null) {
                // Shows kode_inv, or kode_order when kode_inv is the empty string.
                holder.headBinding!!.rvOrderHeadLblKode.text = if (model.kode_inv!="") model.kode_inv else model.kode_order
                holder.headBinding!!.rvOrderHeadLblTanggal.text = model.tanggal

                holder.headBinding!!.rvOrderHeadLblStatus.text = model.nama_status
                // Status codes "0", "1" and "2" each get a colour and anything else gets grey;
                // this row uses teal for "1" where the body row uses green.
                holder.headBinding!!.rvOrderHeadLblStatus.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        when (model.status) {
                            "0" -> R.color.material_orange_700
                            "1" -> R.color.teal_700
                            "2" -> R.color.material_red_700
                            else -> R.color.text_grey
                        }
                    ))
            }
        } else if (holder.itemViewType == GlobalVar.ITEM_VIEW_TYPE_LOADING) {
            if (holder.tailBinding != null) {
                // A null or empty notes falls back to the fixed label "Total Pembelian". A null
                // harga is shown as 0, formatted with the default locale's grouping, so 1500000
                // becomes "Rp 1,500,000" in an English locale.
                holder.tailBinding!!.rvOrderTailLblHTotal.text = if ((model.notes ?: "")!="") model.notes else "Total Pembelian"
                holder.tailBinding!!.rvOrderTailLblTotal.text =
                    "Rp ${NumberFormat.getNumberInstance().format(model.harga ?: 0)}"
            }
        } else {
            if (holder.bodyBinding != null) {
                // isHeader is fixed for the adapter, so every body row uses the same mode: the
                // order summary sections or the single item section.
                if (isHeader)
                {
                    holder.bodyBinding!!.rvBarang3ClHeader.visibility = View.VISIBLE
                    holder.bodyBinding!!.rvBarang3ClPO.visibility = View.VISIBLE
                    holder.bodyBinding!!.rvBarang3ClBarang.visibility = View.GONE

                    holder.bodyBinding!!.rvBarang3LblTanggal.text = model.tanggal

                    holder.bodyBinding!!.rvBarang3LblStatus.text = model.nama_status

                    holder.bodyBinding!!.rvBarang3LblInvoice.text = if (model.kode_inv!="") model.kode_inv else model.kode_order

                    // The suffix appears only for more than one product: jumlah 3 gives "(3
                    // produk)", while jumlah 1 or null gives nothing.
                    holder.bodyBinding!!.rvBarang3LblProduct.text = if ((model.jumlah ?: 0) > 1) "(${model.jumlah ?: 0} produk)" else ""

                    // First discount applies to the subtotal, the second to what remains after it
                    val subtotal = (model.harga ?: 0)
                    val discount_1 = GlobalVar.user.disc ?: 0
                    val discount_2 = GlobalVar.user.disc_dua ?: 0
                    // disc_dua is ignored when disc is 0 or below. For example, with subtotal
                    // 100000, disc 10 and disc_dua 5: potongan_1 is 10000, the second cut is 90000
                    // * 5 / 100 = 4500, so 14500 is taken off and 85500 is shown.
                    val potongan =
                        if (discount_1 > 0) {
                            val potongan_1 = (discount_1 * subtotal / 100)
                            potongan_1 + (if (discount_2 > 0) ((subtotal - potongan_1) * discount_2 / 100) else 0)
                        } else 0

                    holder.bodyBinding!!.rvBarang3LblTotal2.text =
                        "Rp ${NumberFormat.getNumberInstance().format(subtotal - potongan)}"

                    holder.bodyBinding!!.rvBarang3LblStatus.setTextColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            when (model.status) {
                                "0" -> R.color.material_orange_700
                                "1" -> R.color.material_green_700
                                "2" -> R.color.material_red_700
                                else -> R.color.text_grey
                            }
                        ))
                }
                else
                {
                    holder.bodyBinding!!.rvBarang3ClHeader.visibility = View.GONE
                    holder.bodyBinding!!.rvBarang3ClPO.visibility = View.GONE
                    holder.bodyBinding!!.rvBarang3ClBarang.visibility = View.VISIBLE

                    // In item mode, jumlah 2 and harga 15000 show "2 x Rp 15,000" and a SubTotal
                    // of "Rp 30,000"; null values count as 0.
                    holder.bodyBinding!!.rvBarang3LblQty.text = "${NumberFormat.getIntegerInstance().format(model.jumlah ?: 0)} x Rp ${NumberFormat.getNumberInstance().format(model.harga ?: 0)}"
                    holder.bodyBinding!!.rvBarang3LblHTotal.text = "SubTotal"
                    holder.bodyBinding!!.rvBarang3LblTotal.text = "Rp ${NumberFormat.getNumberInstance().format((model.jumlah ?: 0) * (model.harga ?: 0))}"
                }

                holder.bodyBinding!!.rvBarang3LblType.text = model.merk
                holder.bodyBinding!!.rvBarang3LblTitle.text = model.nama_barang

                // A null or empty hex_code, or one that Color.parseColor rejects with an
                // exception, hides the colour swatch instead of failing the bind. Every path sets
                // visibility so a recycled swatch does not carry over.
                if ((model.hex_code ?: "")!="") {
                    try {
                        val color = Color.parseColor(model.hex_code)
                        holder.bodyBinding!!.rvBarang3CvWarna.setCardBackgroundColor(color)
                        holder.bodyBinding!!.rvBarang3CvWarna.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        holder.bodyBinding!!.rvBarang3CvWarna.visibility = View.GONE
                    }
                }
                else {
                    holder.bodyBinding!!.rvBarang3CvWarna.visibility = View.GONE
                }

                // Hidden until a picture is available, so a recycled holder does not show another
                // item's image.
                holder.bodyBinding!!.rvBarang3ImgIcon.visibility = View.INVISIBLE

                // Cached Base64 pictures are matched by img_id as a string; an empty or missing
                // entry leads to the placeholder and a fetch.
                val img64 = GlobalVar.list_img64.firstOrNull { it.img_id == model.img_id.toString() }?.img64 ?: ""
                if (img64!="")
                {
                    Glide.with(holder.itemView.context).load(toBitmap(img64)).into(holder.bodyBinding!!.rvBarang3ImgIcon)
                    holder.bodyBinding!!.rvBarang3ImgIcon.visibility = View.VISIBLE
                }
                else
                {
                    holder.bodyBinding!!.rvBarang3ImgIcon.setImageResource(R.drawable.zalrorix_barang)

                    // The reply may arrive after the holder was rebound or detached, so the
                    // picture is drawn only when the current listData still holds this model at
                    // the holder's position. listData is read at reply time, so a refresh in
                    // between also discards the reply.
                    if (holder.itemView.context is MenuActivity) {
                        (holder.itemView.context as MenuActivity).getImage(model.img_id.toString()){ pImg64 ->
                            if (holder.itemView.isAttachedToWindow && listData.getOrNull(holder.bindingAdapterPosition) == model) {
                                Glide.with(holder.itemView.context).load(toBitmap(pImg64)).into(holder.bodyBinding!!.rvBarang3ImgIcon)
                                holder.bodyBinding!!.rvBarang3ImgIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                holder.bodyBinding!!.rvBarang3ClNote.visibility = if ((model.notes ?: "")!="") View.VISIBLE else View.GONE
                holder.bodyBinding!!.rvBarang3LblNote.text = model.notes


                // Only body rows get a click listener; header and tail rows never call the
                // callback.
                holder.itemView.setOnClickListener { callback(model) }
            }
        }
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to newData show up here;
     * notifyDataSetChanged rebinds every row.
     */
    fun refresh(newData: ArrayList<OrderModel>) {
        listData = newData
        notifyDataSetChanged()
    }

    /**
     * Decodes a Base64 string (flag 0 is Base64.DEFAULT) to a Bitmap; any decode failure yields
     * null.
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
