package app.util3

import actionbar.setup
import androidx.appcompat.app.AppCompatActivity
import com.galdenix.common.ui.core.widgets.ActionAppBar

/**
 * Makes a screen's ActionAppBar the host activity's support action bar.
 */
object ActionAppBarBinder {
    fun bind(host: AppCompatActivity, appBar: ActionAppBar) {
        host.setup(appBar)
    }
}
