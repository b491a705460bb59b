/*
 * Styles the fragment's update badge as bold, vertically centred text in material_pink_accent_700,
 * then shows GlobalVar.newUpdate in it. Each step is skipped when updateBadge is null.
 */
package com.zalrorix.myindana.Fragments

import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.R

internal class UpdateBadgeAction(private val fragment: NewsFragment) : () -> Unit {

    override fun invoke() {

        fragment.updateBadge?.gravity = Gravity.CENTER_VERTICAL
        fragment.updateBadge?.typeface = Typeface.DEFAULT_BOLD
        fragment.updateBadge?.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.material_pink_accent_700))
        fragment.updateBadge?.text = GlobalVar.newUpdate

    }

}
