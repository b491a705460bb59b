/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.zalrorix.myindana.Fragments

object EmptyDetailInvoiceCallback: (() -> Unit) {
    override fun invoke() { }
}
