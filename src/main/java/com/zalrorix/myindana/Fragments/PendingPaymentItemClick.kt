/*
 * Item-tap handler for the pending-payment invoice list; invoke ignores the tapped SimpleModel.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.SimpleModel

@Suppress("DEPRECATION")
internal object PendingPaymentItemClick : Function1<SimpleModel, Unit> {
    override fun invoke(it: SimpleModel) {

    }
}
