/*
 * Logout callback that takes the response body and does nothing with it.
 */
package com.zalrorix.myindana.Fragments

internal object LogoutCallback : (String) -> Unit {
    override fun invoke(it: String) {

        return
    }
}
