/*
 * Renders a MainViewState by setting the bottom navigation's menu resource to the one the
 * activity's mapper picks for the state's bottom-navigation capability.
 */
package com.galdenix.residential.ui.main

import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation
import app.viewstate.MainViewState

class MainViewStateRenderer(
    private val activity: MainActivity
) : (MainViewState) -> Unit {
    override fun invoke(state: MainViewState) {
        val navigation: StackedBottomNavigation = activity.stackedBottomNavigation
        // The menu resource is assigned on every render, and this class does not compare it with
        // the previous value.
        navigation.menuResourceId = (
            activity.bottomNavigationCapabilityPresentationToMenuResourceMapper.map(
                state.bottomNavigationCapability
            )
        )
    }
}
