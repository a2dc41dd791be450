/*
 * An image view that switches between an empty and a filled star drawable, starting out empty.
 */
package com.galdenix.widget.rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.plumewifi.plume.R
import extensions.getDrawable

class StarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatImageView(context, attrs, 0) {

    /**
     * Both drawables load on first use and are then reused on every setFilled call.
     */
    private val starDrawable by lazy {
        getDrawable(R.drawable.ic_star)
    }

    private val starFilledDrawable by lazy {
        getDrawable(R.drawable.ic_star_filled)
    }

    init {
        setFilled(false)
    }

    fun setFilled(filled: Boolean) {
        setImageDrawable(if (filled) starFilledDrawable else starDrawable)
    }
}
