/*
 * A ConstraintLayout card that inflates its own layout and shows a title, a description, a left
 * badge and an optional right badge. Its construction-time setup comes from XML attributes. The
 * left badge has two modes: a single count image, or a dynamic image with an ordinal number beside
 * it, and setCountMode switches between them. Child views are found lazily, and taps anywhere on
 * the card go to whatever onClickListener holds at that moment.
 */
package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.plumewifi.plume.R
import app.attr.withStyledAttributes as applyAttributes
import app.attr.getBooleanOrDefault
import extensions.getBooleanOrElse
import app.attr.getIntOrDefault
import app.attr.getResourceIdOrDefault
import app.ui.view2.invisible
import app.ui.view2.visibleIf as setVisible
import extensions.setVisibleOrInvisible
import app.ui.view2.visible
import styleable.StyleableAttrs

class StepsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0) {

    /**
     * These lazy lookups first run inside init, after the inflate call, so findViewById can find
     * the inflated children.
     */
    private val actionTitle by lazy { findViewById<TextView>(R.id.action_title_text) }
    private val actionDescription by lazy { findViewById<TextView>(R.id.action_desc_text) }
    private val leftCountBadge by lazy { findViewById<ImageView>(R.id.left_count_badge) }
    private val leftDynamicBadge by lazy { findViewById<ImageView>(R.id.left_count_badge_dynamic) }
    private val leftOrdinalBadge by lazy { findViewById<TextView>(R.id.left_count_badge_ordinal) }
    private val rightBadge by lazy { findViewById<ImageView>(R.id.right_info_badge) }

    /**
     * The default does nothing, so a tap before any listener is assigned has no effect.
     */
    var onClickListener: ActionListener = object : ActionListener {
        override fun onClick() {}
    }

    init {
        // With attachToRoot set to true, the layout's children are added straight to this card.
        LayoutInflater.from(context).inflate(R.layout.steps_card_view, this, true)
        // When attrs is null, none of this block runs. The layout's own texts and visibilities
        // stay, and setCountMode is not called.
        attrs?.applyAttributes(context, StyleableAttrs.StepsCardView, 0) {
            // Indices follow the StepsCardView styleable attribute order; -1 means the attribute is missing
            val titleResource = getResourceIdOrDefault(0)
            if (titleResource != -1) {
                actionTitle.setText(titleResource)
            }
            val descriptionResource = getResourceIdOrDefault(5)
            if (descriptionResource != -1) {
                actionDescription.setText(descriptionResource)
            } else {
                // A card with no description attribute hides that view until the title or
                // description setter shows it again.
                actionDescription.invisible()
            }
            val countBadgeResource = getResourceIdOrDefault(2)
            if (countBadgeResource != -1) {
                leftCountBadge.setImageResource(countBadgeResource)
            }
            val dynamicBadgeResource = getResourceIdOrDefault(2)
            if (dynamicBadgeResource != -1) {
                leftDynamicBadge.setImageResource(dynamicBadgeResource)
            }
            val rightBadgeResource = getResourceIdOrDefault(3)
            if (rightBadgeResource != -1) {
                rightBadge.setImageResource(rightBadgeResource)
            }
            rightBadge.setVisible(getBooleanOrDefault(4))
            // Any value other than -1 switches to the dynamic badge mode and sets the ordinal text;
            // without it the card uses count mode.
            getIntOrDefault(1, -1)
                .takeIf { it != -1 }
                ?.let {
                    // For example, an ordinal of 3 hides the count badge and shows the dynamic
                    // badge with the text "3".
                    setCountMode(false)
                    leftOrdinalBadge.text = it.toString()
                }
                ?: setCountMode(true)
            // The description stays on one line unless attribute 6 is explicitly set to false.
            actionDescription.setSingleLine(getBooleanOrElse(6, true))
        }

        // The lambda reads the property on every tap, so assigning a new listener later still
        // takes effect.
        setOnClickListener { onClickListener.onClick() }
    }

    var title: String
        get() = actionTitle.text.toString()
        set(value) {
            // Assigning a title also makes the description view visible.
            actionDescription.visible()
            actionTitle.text = value
        }

    var description: String
        get() = actionDescription.text.toString()
        set(value) {
            actionDescription.visible()
            actionDescription.text = value
        }

    /**
     * Exactly one badge group is shown: true shows only the count image, and false shows the
     * dynamic image together with the ordinal text.
     */
    fun setCountMode(enabled: Boolean) {
        leftCountBadge.setVisibleOrInvisible(enabled)
        leftDynamicBadge.setVisibleOrInvisible(!enabled)
        leftOrdinalBadge.setVisibleOrInvisible(!enabled)
    }

    interface ActionListener {
        fun onClick()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
