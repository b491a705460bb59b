package com.zalrorix.myindana.Fragments

import android.view.View
import com.bumptech.glide.Glide

internal class HomeImageCallback(private val listener: NewsFragment) : (String) -> Unit {

    override fun invoke(pImg64: String) {

                        // Skips once the page is gone, because requireContext throws when the
                        // fragment is detached.
                        if (!listener.pageNotExist()) {
                            listener.binding?.frNewsImgHome?.let { itImg ->
                                Glide.with(listener.requireContext()).load(listener.toBitmap(pImg64)).into(itImg)
                            }
                            listener.binding?.frNewsImgHome?.visibility = View.VISIBLE
                        }

    }

}
