/*
 * Lists BarangModel variants with colour name, price with an "Rp." prefix and locale digit
 * grouping, quantity, and an optional colour swatch. Each control calls the callback with an
 * action tag ("Edit", "Del", "Add" or "Sub"), the position at bind time and the item. Delete also
 * removes the item from the adapter's list and refreshes the rows. The other actions leave any
 * list change to the callback's owner.
 */
package com.zalrorix.myindana.Adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.BarangModel
import com.zalrorix.myindana.databinding.RvVarianBinding
import java.text.NumberFormat
import kotlin.math.min

class VarianAdapter(val listData: ArrayList<BarangModel>, val callback: (String,Int, BarangModel) -> Unit) :
    RecyclerView.Adapter<VarianAdapter.ViewHolder>() {
    /**
     * onCreateViewHolder passes listData itself as oldData, so every holder refers to the
     * adapter's own list object.
     */
    inner class ViewHolder(val binding: RvVarianBinding, val oldData: ArrayList<BarangModel>) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvVarianBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listData)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.binding.rvVarianLblTitle.text = data.warna
        holder.binding.rvVarianLblHarga.text = "Rp. ${NumberFormat.getNumberInstance().format(data.harga)}"
        holder.binding.rvVarianLblQty.text = data.jumlah.toString()
        // A null or empty hex_code hides the swatch. A string that Color.parseColor rejects, such
        // as "#12", throws and also hides it.
        if(data.hex_code ?: "" != ""){
            try {
                holder.binding.rvVarianCvWarna.setCardBackgroundColor(Color.parseColor(data.hex_code))
                holder.binding.rvVarianCvWarna.visibility = View.VISIBLE
            }catch (e: Exception) {
                holder.binding.rvVarianCvWarna.visibility = View.GONE
            }
        } else {
            holder.binding.rvVarianCvWarna.visibility = View.GONE
        }

        holder.binding.rvVarianLblQty.setOnClickListener {
            callback("Edit",position, data)
        }
        holder.binding.rvVarianBtnDelete.setOnClickListener {
            callback("Del",position, data)

            // Because oldData is listData, this removal shrinks the adapter's own list before
            // updateView runs.
            holder.oldData.remove(data)
            updateView(holder.oldData)
        }
        holder.binding.rvVarianBtnAdd.setOnClickListener {
            callback("Add",position, data)
        }
        holder.binding.rvVarianBtnRemove.setOnClickListener {
            callback("Sub",position, data)
        }
    }

    private fun updateView(newData: ArrayList<BarangModel>) {
        // Item identity is judged only by whether both lists start with the same element, whatever
        // positions are asked; if either list is empty, every pair counts as the same.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                if (min(listData.size, newData.size) > 0) listData[0] == newData[0] else true

            override fun getOldListSize(): Int = listData.size

            override fun getNewListSize(): Int = newData.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                listData[oldItemPosition] == newData[newItemPosition]
        })

        diffResult.dispatchUpdatesTo(this)

        // After the dispatched diff, every row is rebound, which also refreshes the positions
        // captured by the click listeners.
        this.notifyDataSetChanged()
    }
}
