/*
 * Shows PayTypeModel payment types as rows with a name and an icon, and passes a tapped row's
 * model to the callback. Icons are Base64 strings taken from the shared GlobalVar.list_img64
 * cache, or fetched on demand through the hosting MenuActivity when the cache lacks them. In both
 * cases toBitmap decodes the string before Glide draws it.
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
import com.zalrorix.myindana.Models.PayTypeModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvVaBinding

class VAAdapter(val listData: ArrayList<PayTypeModel>, val callback: (PayTypeModel) -> Unit) :
    RecyclerView.Adapter<VAAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RvVaBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindViewItems(pData: PayTypeModel) {
            binding.rvVaLblTitle.text = pData.nama

            // The icon is hidden first so a recycled holder does not keep showing the previous
            // row's icon while this row's image is missing.
            binding.rvVaImgIcon.visibility = View.INVISIBLE
            // Looks up the cached Base64 string by img_id; a missing entry and a null img64 both
            // become the empty string, which selects the fetch branch.
            val img64 = GlobalVar.list_img64.firstOrNull{ it.img_id == pData.img_id }?.img64 ?: ""
            if (img64 != "") {
                Glide.with(itemView.context).load(toBitmap(img64)).into(binding.rvVaImgIcon)
                binding.rvVaImgIcon.visibility = View.VISIBLE
            }else{
                binding.rvVaImgIcon.setImageResource(
                    R.drawable.zalrorix_barang
                )
                // Image not cached yet: ask the hosting activity to fetch it
                val activity = itemView.context as? MenuActivity
                // The reply can arrive after this holder has been recycled for another row. So the
                // image is drawn only if the view is still attached and the item at the holder's
                // current position is still pData. NO_POSITION (-1) makes getOrNull return null,
                // so that case is skipped too.
                activity?.getImage(pData.img_id.toString()) { pImg64 ->
                    if(itemView.isAttachedToWindow && listData.getOrNull(bindingAdapterPosition) == pData) {
                        Glide.with(itemView.context)
                            .load(toBitmap(pImg64))
                            .into(
                                binding.rvVaImgIcon
                            )
                        binding.rvVaImgIcon.visibility = View.VISIBLE
                    }
                }
            }


            binding.root.setOnClickListener {
                callback(pData)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvVaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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
     * Decodes Base64 text into a Bitmap; malformed Base64 or bytes BitmapFactory cannot read give
     * null instead of an exception.
     */
    internal fun toBitmap(str: String): Bitmap? {
        var image: Bitmap? = null
        try {
            val decode = Base64.decode(str, Base64.DEFAULT)
            image = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (e: Exception) {
        }
        return image
    }
}
