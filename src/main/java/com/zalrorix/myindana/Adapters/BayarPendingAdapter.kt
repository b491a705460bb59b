/*
 * Lists PembayaranModel payments with type, status, total and date, plus an icon loaded from
 * Base64 data. The icon comes from the GlobalVar.list_img64 cache or, failing that, from
 * MenuActivity.getImage. A String.toBitmap extension turns the text into a bitmap for Glide.
 * Tapping either the row or its link button passes the payment to callback.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.PembayaranModel
import com.zalrorix.myindana.databinding.RvBayarPendingBinding
import java.text.NumberFormat

/**
 * listData is a fixed reference and the adapter has no refresh method, so content changes are made
 * on this same list object and then announced with a notify call from outside.
 */
class BayarPendingAdapter(val listData: ArrayList<PembayaranModel>, val callback: (PembayaranModel) -> Unit): RecyclerView.Adapter<BayarPendingAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RvBayarPendingBinding.inflate(layoutInflater,parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data)
    }
    inner class ViewHolder(val binding: RvBayarPendingBinding): RecyclerView.ViewHolder(binding.root){
        fun bindViewItems(pData: PembayaranModel){
            binding.rvBayarPendingLblTitle.setText(pData.jenis)
            binding.rvBayarPendingLblStatus.setText(pData.nama_status)
            binding.rvBayarPendingLblAmount.setText("Rp " + NumberFormat.getIntegerInstance().format(pData.total))
            binding.rvBayarPendingLblDate.setText(pData.tanggal)

            // The icon is hidden first so a recycled row never shows the previous item's picture;
            // it stays hidden when no cached image exists and the context is not a MenuActivity.
            binding.rvBayarPendingImgIcon.visibility = View.INVISIBLE
            // use the cached image if present, otherwise fetch it through the hosting activity
            var img64 = GlobalVar.list_img64.find { it.img_id == pData.img_id }?.img64 ?:""
            if (img64 != "") {
                Glide.with(itemView.context).load(img64.toBitmap()).into(binding.rvBayarPendingImgIcon)
                binding.rvBayarPendingImgIcon.visibility = View.VISIBLE
            }else{
                val menuActivity = itemView.context as? MenuActivity
                if (menuActivity != null) {
                    menuActivity.getImage(pData.img_id.toString()){ pImg64 ->
                        if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                            Glide.with(itemView.context).load(pImg64.toBitmap())
                                .into(binding.rvBayarPendingImgIcon)
                            binding.rvBayarPendingImgIcon.visibility = View.VISIBLE
                        }
                    }
                }
            }

            binding.rvBayarPendingBtnLink.setOnClickListener {
                callback(pData)
            }
            // Forwarding through performClick makes a row tap run the button's listener, so both
            // paths invoke callback once per tap.
            binding.getRoot().setOnClickListener {
                binding.rvBayarPendingBtnLink.performClick()
            }
        }
    }
    /**
     * Returns null when Base64 decoding throws or when BitmapFactory cannot read the decoded
     * bytes.
     */
    internal fun String.toBitmap(): Bitmap? {
        return try {
            val imageBytes = android.util.Base64.decode(this, 0)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: Exception) {
            null
        }
    }

}
