/*
 * Shows BarangModel variants as checkable cells with colour name, an optional hex colour swatch
 * and a checkbox icon that mirrors isSelected. Tapping a cell flips isSelected on the model object
 * itself, updates the icon at once, passes the model to the callback and asks for that row to be
 * rebound. Selection therefore lives in the list items, not in the adapter.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.R
import com.zalrorix.myindana.databinding.RvVarianCellBinding

class VarianCellAdapter(val listData: ArrayList<BarangModel>, val callback: (BarangModel) -> Unit) :
    RecyclerView.Adapter<VarianCellAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: RvVarianCellBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bindViewItems(pData: BarangModel, pos: Int) {
            binding.rvVarianCellLblTitle.text = pData.warna
            binding.rvVarianCellImgCheck.setImageResource(
                if (pData.isSelected)
                R.drawable.ic_round_check_box_24
            else R.drawable.ic_round_check_box_outline_blank_24)

            // A null or empty hex_code hides the swatch, and so does a value Color.parseColor
            // throws on, such as "#12".
            if(pData.hex_code ?: "" != ""){
                try {
                    binding.rvVarianCellCvWarna.setCardBackgroundColor(Color.parseColor(pData.hex_code))
                    binding.rvVarianCellCvWarna.visibility = View.VISIBLE
                }catch (e: Exception) {
                    binding.rvVarianCellCvWarna.visibility = View.GONE
                }
            } else {
                binding.rvVarianCellCvWarna.visibility = View.GONE
            }

            // The icon is updated here, before the callback, so it changes even before
            // notifyItemChanged rebinds the row; pos is the position captured at bind time.
            binding.root.setOnClickListener {
                pData.isSelected = !pData.isSelected
                binding.rvVarianCellImgCheck.setImageResource(
                    if (pData.isSelected)
                        R.drawable.ic_round_check_box_24
                    else R.drawable.ic_round_check_box_outline_blank_24)

                callback(pData)
                notifyItemChanged(pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvVarianCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bindViewItems(data, position)
    }
}
