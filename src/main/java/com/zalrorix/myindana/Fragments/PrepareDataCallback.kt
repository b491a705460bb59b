/*
 * Loads a base64 image, decoded by the fragment's toBitmap, into the logo view and makes that view
 * visible; a null view turns the call into a no-op.
 */
package com.zalrorix.myindana.Fragments

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

internal class PrepareDataCallback(private val mImgLogo: ImageView?, private val fragment: NewsFragment) : (String) -> Unit {

    override fun invoke(pImg64: String) {

                            mImgLogo?.run {
                                Glide.with(fragment.requireContext()).load(fragment.toBitmap(pImg64)).into(this)
                                visibility = View.VISIBLE
                            }

    }


}
