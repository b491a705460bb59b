/*
 * Accepts an OrderModel and does nothing, for callers that need a callback.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.Models.OrderModel

internal object OrderDataNoopCallback : (OrderModel) -> Unit {
    override fun invoke(order: OrderModel) {
    }
}
