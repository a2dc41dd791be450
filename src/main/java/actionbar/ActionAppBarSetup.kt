package actionbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.plumewifi.plume.R

/** Makes the toolbar inside [actionAppBar] this activity's support action bar. */
fun AppCompatActivity.setup(actionAppBar: ActionAppBar) {
    setSupportActionBar(actionAppBar.findViewById<Toolbar>(R.id.action_app_bar_toolbar))
}
