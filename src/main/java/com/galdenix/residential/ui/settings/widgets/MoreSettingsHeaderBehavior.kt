/*
 * Moves and scales the title and subtitle of a MoreSettingsToolbar as the AppBarLayout it depends
 * on scrolls. On the first change it captures the expanded positions and the collapsed scale
 * ratio. Every change after that interpolates the title's scale, x and y, and the subtitle's y and
 * alpha, between the expanded and collapsed states.
 */
package com.galdenix.residential.ui.settings.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.plumewifi.plume.R

class MoreSettingsHeaderBehavior(private val context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<MoreSettingsToolbar>() {

    /**
     * The fields below are captured once, on the first onDependentViewChanged, and reused
     * afterwards, so later changes to the toolbar's layout are not picked up.
     */
    private var initialized = false
    private var titleX = 0
    private var titleY = 0
    private var subtitleY = 0
    private var titleScale = 0f
    private var scaledTitleHeight = 0
    private var maxTitleOffset = 0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: MoreSettingsToolbar, dependency: View): Boolean {
        // Only an AppBarLayout sibling triggers onDependentViewChanged for the toolbar.
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: MoreSettingsToolbar, dependency: View): Boolean {
        val moreSettingsToolbar = child
        val appBarLayout = dependency as AppBarLayout
        if (!initialized) {
            titleX = moreSettingsToolbar.titleX.toInt()
            titleY = moreSettingsToolbar.titleY.toInt()
            subtitleY = moreSettingsToolbar.subtitleY.toInt()
            // This is the toolbar height still visible once the app bar has scrolled its full
            // range.
            maxTitleOffset = (moreSettingsToolbar.height - appBarLayout.totalScrollRange).toFloat()
            // Collapsed-to-expanded size ratio, e.g. a 20 collapsed size over a 40 text size gives
            // 0.5.
            titleScale = context.resources.getDimension(R.dimen.text_size_header_normal) / moreSettingsToolbar.titleTextSize
            val titleHeight = moreSettingsToolbar.titleHeight
            scaledTitleHeight = (moreSettingsToolbar.titleHeight * titleScale).toInt()
            initialized = true
        }
        // 1 while the app bar is fully expanded, 0 once it is fully collapsed
        val appBarScrollPos = 1 - -appBarLayout.y / appBarLayout.totalScrollRange
        // This goes from titleScale when collapsed to 1 when expanded, e.g. titleScale 0.5 at
        // position 0.5 gives 0.75.
        val newTitleScale = appBarScrollPos * (1f - titleScale) + titleScale
        moreSettingsToolbar.titleScale = newTitleScale
        // Shifting by half the width lost to scaling keeps the title centred, e.g. width 200 at
        // scale 0.75 moves right by 25.
        moreSettingsToolbar.titleX = (titleX - (moreSettingsToolbar.titleWidth - moreSettingsToolbar.titleWidth * newTitleScale) / 2).toFloat()
        // When expanded this is titleY. When collapsed it centres the scaled title in the
        // remaining height. Subtracting half the height lost to scaling offsets the shrink.
        val calculatedTitleY = (titleY - (maxTitleOffset - scaledTitleHeight) / 2) * appBarScrollPos + (maxTitleOffset - scaledTitleHeight) / 2 - moreSettingsToolbar.titleHeight * (1 - newTitleScale) / 2
        moreSettingsToolbar.titleY = calculatedTitleY
        // The subtitle follows the same endpoints without a scale correction and fades out fully
        // at collapse.
        moreSettingsToolbar.subtitleY = (subtitleY - (maxTitleOffset - scaledTitleHeight) / 2) * appBarScrollPos + (maxTitleOffset - scaledTitleHeight) / 2
        moreSettingsToolbar.subtitleAlpha = appBarScrollPos
        // Returning true reports that the child's position was changed.
        return true
    }
}
