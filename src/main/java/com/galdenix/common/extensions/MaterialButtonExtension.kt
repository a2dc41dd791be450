/*
 * Puts a MaterialButton into a loading state by disabling it and setting a small white
 * indeterminate circular indicator as its icon, centered with the text.
 */
package com.galdenix.common.extensions

import android.view.Gravity
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.plumewifi.plume.R

fun MaterialButton.showLoadingIndicator() {
    // The lazy value is read at once below, so each call builds a new drawable.
    val progressIndicatorDrawable = lazy {
        IndeterminateDrawable.createCircularDrawable(
            context,
            CircularProgressIndicatorSpec(
                context,
                null,
                0,
                R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
            ).apply {
                indicatorColors = intArrayOf(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
        ).apply {
            // Made visible with restart set, so the indicator animates from its start as soon as
            // it is shown.
            setVisible(true, true)
        }
    }
    // Disabled so the button ignores clicks while it shows loading.
    isEnabled = false
    gravity = Gravity.CENTER
    // The indicator sits just before the text, and the centered gravity keeps both in the middle.
    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    icon = progressIndicatorDrawable.value
}
