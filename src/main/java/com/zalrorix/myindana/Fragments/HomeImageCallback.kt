/*
 * Receives a base64 image string, decodes it with the fragment's toBitmap, and loads it into the
 * home image view through Glide.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import com.bumptech.glide.Glide

internal class HomeImageCallback(private val fragment: NewsFragment) : (String) -> Unit {

    override fun invoke(pImg64: String) {

                        // Checked first so that nothing touches the context or views when
                        // pageNotExist reports true.
                        if (!fragment.pageNotExist()) {
                            fragment.binding?.frNewsImgHome?.let { itImg ->
                                Glide.with(fragment.requireContext()).load(fragment.toBitmap(pImg64)).into(itImg)
                            }
                            fragment.binding?.frNewsImgHome?.visibility = View.VISIBLE
                        }

    }

}
