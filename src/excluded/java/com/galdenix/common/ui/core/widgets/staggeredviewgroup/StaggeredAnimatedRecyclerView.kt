/*
 * Plays a staggered entrance animation over a RecyclerView's children after layout. It hands the
 * chosen views to a StaggeredLayoutImpl, which owns the timing and the callback for the final
 * child. Styled attributes read in init set the step between children, the stagger fraction and
 * the animator resource. onLayout then collects either every visible child or the views named by
 * childTag, and scales the duration by their count. StaggeredLayoutImpl ignores every layout pass
 * after the one that gives it animators, so settings changed later have no effect.
 */
package com.galdenix.common.ui.core.widgets.staggeredviewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.attr.withStyledAttributes as applyAttributes
import attr.getBooleanOrDefault
import attr.getFloatOrDefault
import attr.getIntOrDefault
import attr.getNonBlankStringOrDefault
import attr.getResourceIdOrDefault
import com.plumewifi.plume.R
import styleable.StyleableAttributes
import app.ui.view.findViewsByIdNames

@Suppress("unused")
class StaggeredAnimatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RecyclerView(context, attributeSet, 0) {

    /**
     * Fraction of each child's duration that separates consecutive start times; it defaults to 0.1
     * when the attribute is absent.
     */
    private var delayPercentage = 0F
    /**
     * Used as a per-child step: onLayout multiplies it by the child count. With the default 50 and
     * a 0.1 fraction, each child runs about 500 ms and starts about 50 ms after the previous one.
     */
    private var totalAnimationDurationMilliseconds = 0L
    var animatorResourceId = 0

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
            attrs = StyleableAttributes.StaggeredRecyclerView,
            defStyleRes = DEFAULT_STYLE_RES
        ) {
            delayPercentage = getFloatOrDefault(1, 0.1F)
            totalAnimationDurationMilliseconds = getIntOrDefault(
                2,
                50
            ).toLong()
            animatorResourceId = getResourceIdOrDefault(3, R.animator.stagger_enter_from_bottom)
            childTag = getNonBlankStringOrDefault(0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With no childTag only VISIBLE children are animated, so GONE and INVISIBLE children get
        // no animator and take no slot in the stagger.
        val childViews = if (childTag.isEmpty()) {
            children.filter {
                it.visibility == View.VISIBLE
            }.asIterable()
        } else {
            findViewsByIdNames(tags = childTag)
        }.toList()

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
     * Does not implement StaggeredLayoutParams, so StaggeredLayoutImpl gives every child the
     * computed default delay and duration.
     */
    class LayoutParams : RecyclerView.LayoutParams {
        constructor() : super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
            attributeSet.applyAttributes(
                context = context,
                attrs = StyleableAttributes.StaggeredRecyclerView_LayoutParams,
            ) {
                // The attributes are read, but their values are not kept
                getBooleanOrDefault(1, true)
                getIntOrDefault(
                    2,
                    -1
                )
                getIntOrDefault(
                    0,
                    -1
                )
            }
        }
    }

    private companion object {
        const val DEFAULT_STYLE_RES = 0
    }
}
