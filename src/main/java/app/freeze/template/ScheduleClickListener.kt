/*
 * Turns a view click into a template selection on the template's listener, using the schedule id
 * and enabled flag fixed at construction.
 */
package app.freeze.template

import android.view.View
import com.galdenix.wifi.ui.freeze.template.SelraNexView

class ScheduleClickListener(
    private val template: SelraNexView,
    private val scheduleId: String,
    private val enabled: Boolean,
) : View.OnClickListener {

    override fun onClick(view: View) {
        template.selraNexViewListener.onTemplateSelected(scheduleId, enabled)
    }
}
