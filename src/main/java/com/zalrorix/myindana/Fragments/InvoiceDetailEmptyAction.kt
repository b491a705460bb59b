/*
 * A no-op action for callers that require a parameterless callback.
 */
package com.zalrorix.myindana.Fragments

object InvoiceDetailEmptyAction : () -> Unit {
    override fun invoke() { }
}
