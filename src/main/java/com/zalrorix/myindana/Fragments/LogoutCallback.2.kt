package com.zalrorix.myindana.Fragments

internal object LogoutCallback : (String) -> Unit {

    /**
     * Ignores the response entirely; a reply here triggers no action.
     */
    override fun invoke(pResponse: String) {

    }
}
