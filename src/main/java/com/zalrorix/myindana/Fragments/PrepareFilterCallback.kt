/*
 * Stores the history flag and both date bounds in the fragment's view model, then rebuilds the
 * header so it uses them.
 */
package com.zalrorix.myindana.Fragments

class PrepareFilterCallback(private val fragment: MInvoiceFragment): ((Boolean, String, String) -> Unit) {
    override fun invoke(history: Boolean, pTglAwal: String, pTglAkhir: String) {
        fragment.viewModel.history = history
        fragment.viewModel.tglAwal = pTglAwal
        fragment.viewModel.tglAkhir = pTglAkhir
        fragment.prepareHeader()
    }
}
