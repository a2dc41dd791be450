package app.ui.widget;

import com.google.android.material.navigation.NavigationBarView;
import com.galdenix.common.ui.widget.stackedbottomnavigationview.StackedBottomNavigation;

/**
 * Bottom navigation listener bound to one stacked bottom navigation view.
 */
public final class StackedNavigationListener implements NavigationBarView.a_2 {
    public final StackedBottomNavigation bottomNavigation;

    public StackedNavigationListener(StackedBottomNavigation stackedBottomNavigation) {
        this.bottomNavigation = stackedBottomNavigation;
    }
}
