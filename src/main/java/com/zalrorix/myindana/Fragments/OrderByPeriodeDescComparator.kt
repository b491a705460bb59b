/*
 * Sorts OrderModel items by periode, latest first, by passing the two arguments to compareValues
 * in swapped order.
 */
package com.zalrorix.myindana.Fragments

import kotlin.comparisons.compareValues

internal class OrderByPeriodeDescComparator :
    Comparator<com.zalrorix.myindana.Models.OrderModel> {
    override fun compare(
        order1: com.zalrorix.myindana.Models.OrderModel,
        order2: com.zalrorix.myindana.Models.OrderModel
    ): Int {
        return compareValues(order2.periode, order1.periode)
    }
}
