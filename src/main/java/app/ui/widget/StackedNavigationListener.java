/*
 * Bridges the material navigation bar's reselect event to the StackedBottomNavigation's own
 * tab-reselect callback, passing the reselected item's id.
 */
package app.ui.widget;

import com.google.android.material.navigation.NavigationBarView;
import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation;

public final class StackedNavigationListener implements NavigationBarView.OnItemReselectedListener {
    public final StackedBottomNavigation bottomNavigation;

    public StackedNavigationListener(StackedBottomNavigation stackedBottomNavigation) {
        this.bottomNavigation = stackedBottomNavigation;
    }

    @Override
    public final void onNavigationItemReselected(android.view.MenuItem item) {
        // The callback is fetched on every reselect, so one set after construction is the one
        // invoked.
        bottomNavigation.getOnTabReselectListener().invoke(item.getItemId());
    }
}
