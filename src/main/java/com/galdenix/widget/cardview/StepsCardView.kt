/*
 * A card with a title, an optional description, a left badge area and an optional right info
 * badge. The left badge area switches between a static image and a dynamic image with an ordinal
 * number. The init block inflates the layout first and then, when XML attributes are present,
 * hands them to applyAttributes, whose child views are found lazily by id. The title and
 * description can also be set later through properties that make those views visible. A click
 * anywhere on the card goes to onClickListener.
 */
package com.galdenix.widget.cardview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.attr.getBooleanOrDefault
import app.attr.getIntOrDefault
import app.attr.getResourceIdOrDefault
import app.attr.withStyledAttributes
import com.plumewifi.plume.R
import listener.NoOpClickListener
import com.plumewifi.plume.R.styleable as StyleableAttributes
import app.ui.view2.gone
import app.ui.view2.invisibleIf as setInvisibleIf
import app.ui.view2.visibleIf as setVisibleIf
import app.ui.view2.visible
import kotlin.jvm.JvmOverloads

class StepsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_STYLE_RES) {

    interface OnCardClickListener {
        fun onClick()
    }

    companion object {

        const val DEFAULT_STYLE_RES = 0

        /**
         * Reads attributes by index from the StepsCardView styleable. -1 is used as the default,
         * meaning "not set", and in that case the layout's own content is left as it is.
         */
        private fun applyAttributes(view: StepsCardView, attributes: TypedArray) {

            with(view) {

                val titleResourceId = attributes.getResourceIdOrDefault(
                    0,
                    -1
                )
                if (titleResourceId != -1) {
                    actionTitle.setText(titleResourceId)
                }

                val descResourceId = attributes.getResourceIdOrDefault(
                    5,
                    -1
                )
                if (descResourceId != -1) {
                    actionDescription.setText(descResourceId)
                } else {
                    actionDescription.gone()
                }

                val leftBadgeResourceId = attributes.getResourceIdOrDefault(
                    2,
                    -1
                )
                if (leftBadgeResourceId != -1) {
                    leftCountBadge.setImageResource(leftBadgeResourceId)
                }

                val leftDynamicBadgeResourceId = attributes.getResourceIdOrDefault(
                    2,
                    -1
                )
                if (leftDynamicBadgeResourceId != -1) {
                    leftDynamicBadge.setImageResource(leftDynamicBadgeResourceId)
                }

                val rightBadgeResourceId = attributes.getResourceIdOrDefault(
                    3,
                    -1
                )
                if (rightBadgeResourceId != -1) {
                    rightBadge.setImageResource(rightBadgeResourceId)
                }

                // The right badge is shown only when attribute 4 is true. It defaults to hidden.
                rightBadge.setVisibleIf(
                    attributes.getBooleanOrDefault(
                        4,
                        false
                    )
                )

                // Attribute 1 is a plain integer, not a resource id. For example, a value of 3
                // turns the ordinal badge on and shows the text "3". A value of -1 keeps the
                // static left badge instead.
                val leftOrdinalResourceId = attributes.getIntOrDefault(
                    1,
                    -1
                )
                if (leftOrdinalResourceId != -1) {
                    setCountBadgeVisible(true)
                    leftOrdinalBadge.text = leftOrdinalResourceId.toString()
                } else {
                    setCountBadgeVisible(false)
                }

                // The description is single-line unless attribute 6 is set to false.
                actionDescription.isSingleLine = attributes.getBooleanOrDefault(
                    6,
                    true
                )
            }
        }
    }

    private val actionTitle by lazy {
        findViewById<TextView>(R.id.action_title_text)
    }

    private val actionDescription by lazy {
        findViewById<TextView>(R.id.action_desc_text)
    }

    private val leftCountBadge by lazy {
        findViewById<ImageView>(R.id.left_count_badge)
    }

    private val leftDynamicBadge by lazy {
        findViewById<ImageView>(R.id.left_count_badge_dynamic)
    }

    private val leftOrdinalBadge by lazy {
        findViewById<TextView>(R.id.left_count_badge_ordinal)
    }

    private val rightBadge by lazy {
        findViewById<ImageView>(R.id.right_info_badge)
    }

    /**
     * The default listener does nothing, so a click before a listener is assigned has no effect.
     */
    var onClickListener: OnCardClickListener = NoOpClickListener

    var title: String
        get() = actionTitle.text.toString()
        set(value) {
            actionTitle.visible()
            actionTitle.text = value
        }

    var description: String
        get() = actionDescription.text.toString()
        set(value) {
            actionDescription.visible()
            actionDescription.text = value
        }

    /**
     * true hides the static left badge and shows the dynamic badge and ordinal text. false does
     * the reverse, so only one of the two left badge styles is shown at a time.
     */
    fun setCountBadgeVisible(isVisible: Boolean) {
        leftCountBadge.setInvisibleIf(isVisible)
        leftDynamicBadge.setInvisibleIf(!isVisible)
        leftOrdinalBadge.setInvisibleIf(!isVisible)
    }

    /**
     * Hiding uses GONE, so a hidden right badge takes no space. The getter reports true only for
     * VISIBLE.
     */
    var shouldShowRightBadge: Boolean
        get() = rightBadge.visibility == View.VISIBLE
        set(isVisible) {
            rightBadge.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    init {
        // Inflation must happen before applyAttributes, because the lazy findViewById lookups need
        // the children to already be attached.
        LayoutInflater.from(context)
            .inflate(R.layout.steps_cardview, this, true)

        if (attrs != null) {
            attrs.withStyledAttributes(
                context = context,
                attributeIds = StyleableAttributes.StepsCardView,
                defStyleAttr = DEFAULT_STYLE_RES
            ) {
                applyAttributes(this@StepsCardView, this)
            }
        }

        // The listener is read when the click happens, so reassigning onClickListener later takes
        // effect without touching this handler.
        setOnClickListener {
            onClickListener.onClick()
        }
    }
}
