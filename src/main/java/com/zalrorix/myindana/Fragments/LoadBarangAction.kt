/*
 * Appends a colour-card entry for the view model's current merk when listKartu has one with that
 * kode, then pushes listBarang to the list adapter. It can also schedule a scroll 200 ms later.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Adapters.MOrderAdapter
import com.zalrorix.myindana.Models.BarangModel
import java.util.Timer

class LoadBarangAction(
    private val fragment: MOrderFragment,
    private val isScroll: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.listKartu.find { it.kode == fragment.viewModel.merk }?.let { mKartu ->
            fragment.viewModel.listBarang.add(
                BarangModel(
                    kategori = "KARTU WARNA",
                    invgol = "KW",
                    nama = mKartu.nama
                )
            )
        }
        (fragment.binding?.frMOrderRvData?.adapter as? MOrderAdapter)?.updateBarang(fragment.viewModel.listBarang)

        if (isScroll) {
            val timer = Timer()
            // The java.util.Timer runs the task on its own thread, and ScrollTimerTask posts the
            // scroll back to the UI thread.
            timer.schedule(
                ScrollTimerTask(fragment),
                200
            )
        }
    }
}
