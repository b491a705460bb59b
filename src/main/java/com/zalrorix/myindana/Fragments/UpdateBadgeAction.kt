package com.zalrorix.myindana.Fragments

import android.graphics.Typeface
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.zalrorix.myindana.GlobalVar
import com.zalrorix.myindana.R

internal class UpdateBadgeAction(private val listener: NewsFragment) : () -> Unit {

    override fun invoke() {

        // Each step is skipped when updateBadge is null. The colour lookup needs an attached
        // fragment, or requireContext throws.
        listener.updateBadge?.gravity = Gravity.CENTER_VERTICAL
        listener.updateBadge?.typeface = Typeface.DEFAULT_BOLD
        listener.updateBadge?.setTextColor(ContextCompat.getColor(listener.requireContext(), R.color.material_pink_accent_700))
        listener.updateBadge?.text = GlobalVar.newUpdate

    }

}
