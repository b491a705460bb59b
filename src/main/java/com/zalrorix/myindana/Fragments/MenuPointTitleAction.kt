/*
 * Sets the point menu item's title from getSpanPoint, and does nothing if any link in the chain is
 * null.
 */
package com.zalrorix.myindana.Fragments

import com.zalrorix.myindana.R

class MenuPointTitleAction(private val fragment: NewsFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding?.frNewsNavView?.menu?.findItem(R.id.menu_home_point)?.title = fragment.getSpanPoint()
    }
}
