/*
 * Shows a list of BarangModel items as rows with a title and an icon, and hands the tapped item to
 * callback. onBindViewHolder passes each item to ViewHolder.bindViewItems, which picks the icon: a
 * fixed drawable when invgol is "KW", otherwise a Base64 image. That image comes from the shared
 * GlobalVar.list_img64 cache or is requested from the hosting MainActivity or MenuActivity. The
 * String.toBitmap extension turns the text into a bitmap before Glide draws it, and refresh swaps
 * in a new list and redraws every row.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalrorix.myindana.Activities.MainActivity
import com.zalrorix.myindana.Activities.MenuActivity
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvBarangBinding

/**
 * listData is read by position in onBindViewHolder, and the async image callbacks also read it to
 * check that a row still shows the same item.
 */
class BarangAdapter(var listData: ArrayList<BarangModel>, var isSearch:Boolean = false, val callback: (BarangModel) -> Unit): RecyclerView.Adapter<BarangAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RvBarangBinding.inflate(layoutInflater,parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data)
    }

    /**
     * Keeps a reference to newData rather than copying it, and notifyDataSetChanged rebinds every
     * visible row because no per-item change is computed.
     */
    fun refresh(newData: ArrayList<BarangModel>){
        this.listData = newData
        notifyDataSetChanged()
    }
    inner class ViewHolder(val binding: RvBarangBinding): RecyclerView.ViewHolder(binding.root){
        fun bindViewItems(pData: BarangModel){
            binding.rvBarangLblTitle.setText(pData.nama_barang)
            binding.rvBarangLblPrice.visibility = View.GONE
            binding.rvBarangLblType.visibility = View.GONE
            if (pData.invgol != "KW") {
                binding.rvBarangImgIcon.visibility = View.INVISIBLE
                // use the cached image if present, otherwise fetch it through the hosting activity
                var img64 = GlobalVar.list_img64.find { it.img_id == pData.img_barang.toString() }?.img64?:""
                if (img64 != "") {
                    Glide.with(itemView.context).load(img64.toBitmap()).into(binding.rvBarangImgIcon)
                    binding.rvBarangImgIcon.visibility = View.VISIBLE
                }else{
                    // The default drawable is set while the view is still INVISIBLE from the step
                    // above, so it stays hidden unless a fetched image arrives; if the context is
                    // neither activity type, no fetch starts.
                    binding.rvBarangImgIcon.setImageResource(R.drawable.zalrorix_barang)
                    val mainActivity = itemView.context as? MainActivity
                    if (mainActivity != null) {
                        mainActivity.getImage(pData.img_barang.toString()) { pImg64 ->
                            if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                                Glide.with(itemView.context).load(pImg64.toBitmap())
                                    .into(binding.rvBarangImgIcon)
                                binding.rvBarangImgIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                    val menuActivity = itemView.context as? MenuActivity
                    if (menuActivity != null) {
                        menuActivity.getImage(pData.img_barang.toString()) { pImg64 ->
                            if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                                Glide.with(itemView.context).load(pImg64.toBitmap())
                                    .into(binding.rvBarangImgIcon)
                                binding.rvBarangImgIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                binding.rvBarangImgIcon.visibility = View.VISIBLE
                binding.rvBarangImgIcon.setImageResource(R.drawable.my_icon_kwarna)
            }
            itemView.setOnClickListener {
                callback(pData)
            }
        }
    }
    /**
     * Decodes a Base64 string into a Bitmap; a malformed string throws and gives null, and
     * BitmapFactory itself returns null when the bytes are not a decodable image.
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
