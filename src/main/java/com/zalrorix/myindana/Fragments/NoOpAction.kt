/*
 * A shared callback that does nothing when invoked.
 */
package com.zalrorix.myindana.Fragments

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
