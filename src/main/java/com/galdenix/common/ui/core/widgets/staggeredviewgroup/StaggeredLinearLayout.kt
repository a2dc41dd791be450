/*
 * Animates a LinearLayout's children in a staggered sequence when they are laid out, delegating
 * timing and the last-child callback to a StaggeredLayoutImpl. Attributes read in init set the
 * per-child step, the stagger fraction, the animator resource and an optional childTag naming the
 * views to animate. onLayout multiplies the step by the number of selected views before passing it
 * on. Child LayoutParams supply an optional per-child start delay and duration. Only the first
 * layout pass that produces animators starts them.
 */
package com.galdenix.common.ui.core.widgets.staggeredviewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import app.ui.animation2.StaggeredLayoutParams
import app.attr.withStyledAttributes as applyAttributes
import app.attr.getBooleanOrDefault
import app.attr.getFloatOrDefault
import app.attr.getIntOrDefault
import app.attr.getNonBlankStringOrDefault
import app.attr.getResourceIdOrDefault
import com.plumewifi.plume.R
import app.ui.view.findViewsByIdNames

class StaggeredLinearLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet, 0) {

    private var delayPercentage: Float = 0F
    /**
     * A per-child step rather than a total: with the default 50 and a 0.1 fraction, 3 children get
     * a 150 ms total, about 500 ms each, and start about 50 ms apart.
     */
    private var totalAnimationDurationMilliseconds: Long = 0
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
            attributeIds = R.styleable.StaggeredLinearLayout,
            defStyleAttr = DEFAULT_STYLE_RES
        ) {
            delayPercentage = getFloatOrDefault(
                1, 0.1F
            )
            totalAnimationDurationMilliseconds = getIntOrDefault(
                2,
                50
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

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val childViews = if (childTag.isEmpty()) {
            children.toList()
        } else {
            // Null entries from the lookup are dropped before counting, so they add neither an
            // animator nor time to the total.
            findViewsByIdNames(idResourceNames = childTag).filterNotNull()
        }

        layoutImpl.animateChildViews(
            childViews = childViews,
            animatorResourceId = animatorResourceId,
            totalDurationMilliseconds = childViews.size * totalAnimationDurationMilliseconds,
            delayPercentage = delayPercentage
        )
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams()
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return LayoutParams(context, attrs)
    }

    /**
     * Only params built by these constructors carry overrides; startDelay and duration stay at -1,
     * meaning unset, when the attributes are absent.
     */
    class LayoutParams : LinearLayout.LayoutParams, StaggeredLayoutParams {

        private var startDelay = -1L
        private var duration = -1L

        constructor() : super(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        constructor(context: Context, attributeSet: AttributeSet) : super(
            context,
            attributeSet,
        ) {
            attributeSet.applyAttributes(
                context = context,
                attributeIds = R.styleable.StaggeredLinearLayout_LayoutParams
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

        override fun startDelay() = startDelay

        override fun duration() = duration
    }

    private companion object {
        const val DEFAULT_STYLE_RES = 0
    }
}
