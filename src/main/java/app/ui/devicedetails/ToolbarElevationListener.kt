package app.ui.devicedetails

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

public class ToolbarElevationListener public constructor(public val toolbar: Toolbar) :
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Offset zero means the app bar is fully expanded.
     */
    public override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        // Flat while fully expanded, raised once the app bar starts to scroll
        val elevation = if (verticalOffset == 0) {
            0.0f
        } else {
            5.0f
        }
        ViewCompat.setElevation( toolbar, elevation )
    }
}
