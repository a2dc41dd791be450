/*
 * Hide-on-scroll behavior whose target is the stacked bottom navigation found inside the view it
 * is attached to; the cast requires that view to be a ViewGroup that holds that id.
 */
package com.galdenix.residential.ui.home.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.galdenix.common.ui.widget.stackedbottomnavigationview.HideOnScrollBehavior
import com.plumewifi.plume.R

class ResidentialHideOnScrollBehavior(context: Context, attrs: AttributeSet) :
    HideOnScrollBehavior<View>(context, attrs) {
    override fun findHideableView(view: View): View {
        return (view as ViewGroup).findViewById(R.id.stackedBottomNavigation)
    }
}
