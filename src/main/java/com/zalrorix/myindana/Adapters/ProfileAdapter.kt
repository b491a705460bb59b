/*
 * Lists SimpleModel items read-only, with kode as each row's title and nama as its subtitle. Rows
 * have no click handling, and the list reference is fixed, so callers that change its contents
 * must notify the adapter themselves.
 */
package com.zalrorix.myindana.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.SimpleModel
import com.zalrorix.myindana.databinding.RvProfileBinding

class ProfileAdapter(val listData: ArrayList<SimpleModel>) :
    RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RvProfileBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called on every bind, so a recycled holder is always overwritten with the current item's
         * values.
         */
        fun bindViewItems(pData: SimpleModel) {
            binding.rvProfileLblTitle.text = pData.kode
            binding.rvProfileLblSubtitle.text = pData.nama
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RvProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        holder.bindViewItems(listData[position])
    }
}
