/*
 * Lets callers rerun the fragment's prepareData through a plain no-argument function value.
 */
package com.zalrorix.myindana.Fragments

internal class ChangeAccountAction(private val fragment: NewsFragment) : () -> Unit {

    override fun invoke() {

        fragment.prepareData()

    }

}
