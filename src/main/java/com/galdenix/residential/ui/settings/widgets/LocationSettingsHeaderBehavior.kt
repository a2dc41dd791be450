/*
 * Drives a LocationSettingsToolbar's title and subtitle from the position of an AppBarLayout in
 * the same CoordinatorLayout. On the first change it records the toolbar's expanded layout, then
 * on every change derives f = 1 + y / totalScrollRange, which is 1 when expanded and 0 when fully
 * collapsed, to shrink, move and fade the views.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.plumewifi.plume.R

class LocationSettingsHeaderBehavior(
    private val context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<LocationSettingsToolbar>() {

    /**
     * Captured once on the first callback and never refreshed.
     */
    private var titleStartX = 0
    private var titleStartY = 0
    private var subtitleStartY = 0
    private var collapsedOffset = 0f
    private var titleScaleStart = 0f
    private var scaledTitleHeight = 0
    private var isInitialized = false

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: LocationSettingsToolbar,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: LocationSettingsToolbar,
        dependency: View
    ): Boolean {
        val appBarLayout = dependency as AppBarLayout
        if (!isInitialized) {
            titleStartX = child.titleX.toInt()
            titleStartY = child.titleY.toInt()
            subtitleStartY = child.subtitleY.toInt()
            // Toolbar height left when collapsed: 300 px tall with a 200 px range leaves 100.
            collapsedOffset = (child.height.toFloat() - appBarLayout.totalScrollRange)
            // Scale reached at f = 0: a 20 px target over a 40 px title gives 0.5.
            titleScaleStart =
                context.resources.getDimension(R.dimen.text_size_header_normal) /
                        child.titleTextSize
            scaledTitleHeight = (child.titleHeight * titleScaleStart).toInt()
            isInitialized = true
        }
        // Interpolate title and subtitle between expanded and collapsed state by the app bar's scroll fraction
        val scale = titleScaleStart + (1.0f - titleScaleStart) *
                (1 - -(appBarLayout).y / (appBarLayout).totalScrollRange)
        // With that 0.5 and y = -100 of 200, f = 0.5 and the scale is 0.75.
        child.titleScale = scale
        // Scaling pivots on the title's center, so moving left by half the lost width keeps the
        // left edge at titleStartX. At 0.75, a 200 px title moves 25 px.
        child.titleX =
            titleStartX - (child.titleWidth - child.titleWidth * scale) / 2
        val collapsedY = (collapsedOffset - scaledTitleHeight) / 2
        // Subtracting the center-pivot drop lets the scaled top land on collapsedY at f = 0.
        child.titleY = ((titleStartY - collapsedY) *
                (1 - -appBarLayout.y / appBarLayout.totalScrollRange) + collapsedY) -
                (1f - scale) * child.titleHeight / 2
        val subtitleCollapsedY = (collapsedOffset - scaledTitleHeight) / 2
        child.subtitleY = ((subtitleStartY - subtitleCollapsedY) *
                (1 - -appBarLayout.y / appBarLayout.totalScrollRange) + subtitleCollapsedY)
        child.subtitleAlpha = (1 - -appBarLayout.y / appBarLayout.totalScrollRange)
        return true
    }
}
