/*
 * Small text and alpha extension helpers for views.
 */
package app.ui.view2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Resolves a color resource before applying it as the text color.
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Calls the action with the full current text after every edit, and ignores the two earlier
 * TextWatcher callbacks.
 */
fun EditText.addTextChangedAction(action: (String) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                action.invoke(s.toString())
            }
        }
    )
}

/**
 * Animates alpha linearly over 500 ms from its current value to the target value.
 */
fun View.animateAlpha(alpha: Float) {
    animate()
        .setInterpolator(LinearInterpolator())
        .setDuration(500)
        .alpha(alpha)
        .start()
}

/**
 * Dims the view to half opacity, and showView restores it to full opacity.
 */
fun View.dimView() = animateAlpha(0.5f)

fun View.showView() = animateAlpha(1f)
