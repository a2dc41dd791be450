/*
 * Animates a ConstraintLayout's children in a staggered sequence on layout, with
 * StaggeredLayoutImpl computing each child's timing and holding the callback for the last child.
 * The duration read from attributes (default 400 ms) is passed on as the total for all children,
 * not multiplied by their count. Child LayoutParams implement StaggeredLayoutParams, so a child's
 * own start delay or duration attributes replace the computed values. Animators are built on the
 * first layout pass that finds children, and later passes leave the running set alone.
 */
package com.galdenix.common.ui.core.widgets.staggeredviewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.ui.animation2.StaggeredLayoutParams
import app.attr.withStyledAttributes as applyAttributes
import attr.getBooleanOrDefault
import attr.getFloatOrDefault
import attr.getIntOrDefault
import attr.getNonBlankStringOrDefault
import attr.getResourceIdOrDefault
import com.plumewifi.plume.R
import styleable.StyleableAttributes
import app.ui.view.findViewsByIdNames

class StaggeredViewGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet, 0) {

    /**
     * Public and read on every onLayout, but only the values present at the first pass with
     * children take effect.
     */
    var delayPercentage: Float = 0F
    var totalAnimationDurationMilliseconds: Long = 0
    var animatorResourceId: Int = 0

    private val layoutImpl = StaggeredLayoutImpl()
    var onLastChildViewAnimationEnded
        get() = layoutImpl.onLastChildViewAnimationEnded
        set(value) {
            layoutImpl.onLastChildViewAnimationEnded = value
        }

    private var childTag: String = ""

    init {
        attributeSet?.applyAttributes(
            context = context,
            attrs = StyleableAttributes.StaggeredViewGroup,
            defStyleRes = DEFAULT_STYLE_RES
        ) {
            delayPercentage = getFloatOrDefault(
                1, 0.1F
            )
            // With 4 children, the 400 default and a 0.1 fraction give each child about 400 / 0.4
            // = 1000 ms and start them about 100 ms apart.
            totalAnimationDurationMilliseconds = getIntOrDefault(
                2,
                400
            ).toLong()
            animatorResourceId = getResourceIdOrDefault(
                3,
                R.animator.stagger_enter_from_bottom
            )
            childTag = getNonBlankStringOrDefault(
                0
            )
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet) = LayoutParams(context, attrs)

    /**
     * Params converted from another parent's type keep startDelay and duration at -1, so such
     * children use the computed timing.
     */
    override fun generateLayoutParams(source: ViewGroup.LayoutParams): LayoutParams =
        LayoutParams(source)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Without childTag all children are taken in child order, including invisible and GONE
        // ones.
        val childViews = if (childTag.isEmpty()) {
            children.toList()
        } else {
            findViewsByIdNames(tags = childTag)
        }

        layoutImpl.animateChildViews(
            childViews = childViews,
            animatorResourceId = animatorResourceId,
            totalDurationMilliseconds = totalAnimationDurationMilliseconds,
            delayPercentage = delayPercentage
        )
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams()
    }

    class LayoutParams : ConstraintLayout.LayoutParams, StaggeredLayoutParams {

        /**
         * -1 means unset; StaggeredLayoutImpl then falls back to its computed delay or duration.
         */
        private var startDelay = -1L
        private var duration = -1L

        constructor() : super(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        constructor(context: Context, attributeSet: AttributeSet) : super(
            context,
            attributeSet,
        ) {
            attributeSet.applyAttributes(
                context = context,
                attrs = StyleableAttributes.StaggeredViewGroup_LayoutParams
            ) {
                getBooleanOrDefault(
                    1,
                    true
                )
                startDelay = getIntOrDefault(
                    2,
                    -1
                ).toLong()
                duration = getIntOrDefault(
                    0,
                    -1
                ).toLong()
            }
        }

        constructor(source: ViewGroup.LayoutParams) : super(source)

        override fun startDelay() = startDelay

        override fun duration() = duration
    }

    private companion object {
        const val DEFAULT_STYLE_RES = 0
    }
}
