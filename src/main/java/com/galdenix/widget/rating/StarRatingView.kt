/*
 * A row of five tappable stars. It inflates its layout, lays the stars out horizontally with
 * dividers between them, and wires each star's click to updateStars. That method fills the stars
 * up to the tapped one and reports a one-based rating to onClickListener.
 */
package com.galdenix.widget.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.plumewifi.plume.R
import extensions.getDrawable

class StarRatingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_RATING = 0
    }

    /**
     * Lazy so the lookups run only after init has inflated the layout; the order of this list sets
     * each star's index.
     */
    private val starViews by lazy {
        listOf(
            findViewById<StarView>(R.id.star_rating_star_1),
            findViewById<StarView>(R.id.star_rating_star_2),
            findViewById<StarView>(R.id.star_rating_star_3),
            findViewById<StarView>(R.id.star_rating_star_4),
            findViewById<StarView>(R.id.star_rating_star_5)
        )
    }

    interface RatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_star_rating, this)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = getDrawable(R.drawable.star_rating_divider)
        orientation = HORIZONTAL
        starViews.forEachIndexed { index, starView ->
            starView.setOnClickListener { updateStars(index) }
        }
    }

    var onClickListener: RatingChangeListener = object : RatingChangeListener {
        override fun onRatingChanged(rating: Int) {
            // default empty rating change listener
        }
    }

    /**
     * Tapping the third star (index 2) fills stars 0 to 2, empties 3 and 4, and reports a rating
     * of 3.
     */
    private fun updateStars(rating: Int) {
        starViews.forEachIndexed { index: Int, starView: StarView ->
            starView.setFilled(rating >= index)
        }
        // The index is zero-based, so one is added before the listener is notified.
        onClickListener.onRatingChanged(rating + 1)
    }
}
