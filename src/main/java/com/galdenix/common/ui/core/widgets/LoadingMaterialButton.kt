/*
 * MaterialButton that swaps its icon for an indeterminate circular progress drawable while
 * loading, keeping buttonText and originalIcon so the normal state can be restored. Styled
 * attributes supply the text, icon, gravity, indicator colour and initial flags. A click switches
 * to the loading look before calling onLoadingMaterialButtonClick, and callers leave that state by
 * setting showProgress to false.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import app.attr.withStyledAttributes as applyAttributes
import app.attr.getBooleanOrDefault
import app.attr.getColorOrDefault
import app.attr.getNonBlankStringOrDefault
import app.color.resolveViewThemeColor
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.plumewifi.plume.R
import com.plumewifi.plume.R.styleable as StyleableAttributes

/**
 * Custom [MaterialButton] which shows loading animation when in progress.
 */
class LoadingMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs, 0) {

    /**
     * Lazy, so the extra-small styled spec is only built when init reads it with attrs present.
     */
    private val progressIndicatorSpecLazy = lazy {
        CircularProgressIndicatorSpec(
            context, attrs, 0, R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
        )
    }
    private val progressIndicatorSpec by progressIndicatorSpecLazy
    /**
     * Built from the default spec; init replaces it with one carrying the attribute colour
     * whenever attrs is non-null.
     */
    private var progressIndicatorDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec> =
        IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, attrs))
    private var originalIcon: Drawable? = null

    /**
     * If true, loading animation is displayed and button is set to disabled.
     * Automatically sets button's icon to loading drawable.
     * When false, button is set to enabled. Automatically sets button's icon to original
     * and sets button's text to the one defined in [buttonText]
     */
    var showProgress = false
        set(value) {
            // A disabled button gets no clicks, so the click listener cannot fire again until
            // showProgress is false.
            isEnabled = !value
            val text = if (value) {
                icon = progressIndicatorDrawable
                // With loadingWithoutText only the spinner shows; otherwise buttonText stays
                // beside it.
                if (loadingWithoutText) "" else buttonText
            } else {
                icon = originalIcon
                buttonText
            }
            this.text = text
            field = value
        }

    var onLoadingMaterialButtonClick: () -> Unit = {}

    /**
     * Set button's text to the new value and use this value when returning
     * from loading state
     */
    var buttonText: String = ""
        set(value) {
            // Writes through to the displayed text at once, whatever showProgress is.
            text = value
            field = value
        }

    var loadingWithoutText = false

    init {
        // Runs only when attrs is non-null, so the click listener below is installed only for
        // buttons created with attributes.
        attrs?.applyAttributes(context, StyleableAttributes.LoadingMaterialButton, 0) {
            buttonText = getNonBlankStringOrDefault(1)
            showProgress = getBooleanOrDefault(6, false)
            loadingWithoutText = getBooleanOrDefault(4, false)
            gravity = getInt(0, Gravity.CENTER)
            iconGravity = getInt(3, ICON_GRAVITY_TEXT_START)
            val progressIndicatorDefaultColor =
                this@LoadingMaterialButton.resolveViewThemeColor(R.color.black)
            val progressIndicatorColor = getColorOrDefault(
                5, progressIndicatorDefaultColor
            )
            val iconDrawable = getDrawable(2)
            icon = iconDrawable
            originalIcon = iconDrawable
            // indicatorColors takes an array; a single entry gives the spinner one constant
            // colour.
            progressIndicatorSpec.indicatorColors = intArrayOf(progressIndicatorColor)
            progressIndicatorDrawable = IndeterminateDrawable.createCircularDrawable(context, progressIndicatorSpec)
            // setVisible(true, true) restarts the drawable's animation so it is running when first
            // shown.
            progressIndicatorDrawable.setVisible(true, true);
            setOnClickListener {
                // Changes only icon and text; isEnabled and showProgress are left as they are.
                icon = progressIndicatorDrawable
                text = if (loadingWithoutText) "" else buttonText
                onLoadingMaterialButtonClick.invoke()
            }
        }
    }
}
