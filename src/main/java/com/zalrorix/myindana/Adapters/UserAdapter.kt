/*
 * Lists UserModel customers with "kode_pel - nama_pel" as the title and alamat_pel as the
 * subtitle, and passes the tapped user to callback. onBindViewHolder delegates to bindViewItems,
 * which fills the shared simple-list layout.
 */
package com.zalrorix.myindana.Adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.zalrorix.myindana.Models.UserModel
import com.zalrorix.myindana.databinding.RvSimpleListBinding

class UserAdapter(val listData: ArrayList<UserModel>, val callback: (UserModel) -> Unit) :
    RecyclerView.Adapter<UserAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: RvSimpleListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindViewItems(pData: UserModel){
            binding.rvSimpleListLblTitle.text = pData.kode_pel + " - " + pData.nama_pel
            binding.rvSimpleListLblSubtitle.text = pData.alamat_pel
            // Set on each bind, so a recycled row always reports the user now shown in it, not the
            // one it held before.
            binding.root.setOnClickListener {
                callback(pData)
            }
        }
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(RvSimpleListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        holder.bindViewItems(listData[position])
    }
}
