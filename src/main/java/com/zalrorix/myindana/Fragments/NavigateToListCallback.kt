/*
 * Ignores the ID string it receives, rebuilds the fragment header, and only then navigates to the
 * invoice list with isShow set to true.
 */
package com.zalrorix.myindana.Fragments

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.zalrorix.myindana.R

class NavigateToListCallback(private val fragment: MInvoiceFragment): ((String) -> Unit) {
    override fun invoke(pID: String) {
        fragment.prepareHeader()
        fragment.binding?.root?.findNavController()?.navigate(R.id.action_invoice_to_listInvoice, bundleOf("isShow" to true))
    }
}
