/*
 * Drives the collapsing person header as the AppBarLayout moves. Each move becomes a 0-to-1
 * collapse fraction, which shrinks and slides the toolbar's title and fades out its subtitle and
 * avatar. The title's starting x and the collapsed scale are captured on the first callback and
 * reused afterward.
 */
package com.galdenix.residential.ui.persondetails.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.plumewifi.plume.R
import kotlin.math.max

class PersonDetailsHeaderBehavior(
    private val context: Context,
    attributeSet: AttributeSet?
) : CoordinatorLayout.Behavior<PersonDetailsToolbar>() {

    private val titleMargin =
        context.resources.getDimension(R.dimen.person_details_toolbar_title_margin)

    private var collapsedScale: Float = 0F
    private var initialized: Boolean = false
    private var titleStartX: Int = 0

    /**
     * Only AppBarLayout dependencies reach onDependentViewChanged, so the cast there holds.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: PersonDetailsToolbar, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: PersonDetailsToolbar, dependency: View): Boolean {
        dependency as AppBarLayout

        // Captured once because later calls move the title, and re-reading titleX would feed their
        // output back in as the start.
        if (!initialized) {
            titleStartX = child.titleX.toInt()

            val toolbarHeight = child.height
            val dependencyHeight = dependency.totalScrollRange

            // Example: a 20px collapsed size against a 40px expanded text size gives 0.5; at
            // fraction 0.5, the scale line gives (1 - 0.5) * 0.5 + 0.5 = 0.75.
            collapsedScale = context.resources.getDimension(R.dimen.text_size_header_normal) / child.titleTextSize
            child.titleHeight

            child.titleHeight
            initialized = true
        }

        val collapseFraction = collapseFraction(dependency)
        // Scale goes from 1 when expanded to collapsedScale when fully collapsed
        val scale = (1F - collapsedScale) * (1 - collapseFraction) + collapsedScale

        child.titleScale = scale

        // Scaling pivots on the view centre, so subtracting half the lost width keeps the visible
        // left edge at titleStartX. For example, width 200 at scale 0.75 shifts x back by 25. The
        // collapsed offset, at least titleMargin, is then added in proportion to the fraction.
        val titleX = (titleStartX - (child.titleWidth - (child.titleWidth * scale)) / 2) + (max(titleMargin, child.collapsedTitleXOffset) * collapseFraction)
        child.titleX = titleX

        val titleY = dependency.y + (collapseFraction * child.subtitleHeight)
        child.titleY = titleY

        child.subtitleY = dependency.y
        child.subtitleAlpha = (1 - collapseFraction(dependency))

        child.avatarY = dependency.y
        child.avatarAlpha = (1 - collapseFraction(dependency))

        return true
    }

    // 0 when the app bar is expanded, 1 when it is fully collapsed
    private fun collapseFraction(dependency: AppBarLayout): Float {
        // dependency.y runs from 0 down to -totalScrollRange as the bar collapses, so negating it
        // and dividing gives the fraction.
        return -dependency.y / dependency.totalScrollRange
    }
}
