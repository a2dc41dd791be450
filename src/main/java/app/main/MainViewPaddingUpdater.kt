/*
 * Sets the main container's bottom padding to the stacked bottom navigation's height while it is
 * visible, or to zero otherwise, keeping the other three paddings.
 */
package app.main

import android.view.View
import com.galdenix.residential.ui.main.MainActivity

class MainViewPaddingUpdater(private val activity: MainActivity) : Runnable {
    override fun run() {
        val mainView = activity.mainViewContainer
        // measuredHeight stays zero until the view has been measured.
        val bottomPadding = if (activity.stackedBottomNavigation.visibility == View.VISIBLE) {
            activity.stackedBottomNavigation.measuredHeight
        } else {
            0
        }
        mainView.setPadding(mainView.paddingLeft, mainView.paddingTop, mainView.paddingRight, bottomPadding)
    }
}
