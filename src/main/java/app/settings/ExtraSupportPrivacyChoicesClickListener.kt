/*
 * On each click, builds a privacy choices event from the URL in the view state held since
 * construction and sends it to the section view's parent fragment. A later state is not seen
 * unless a new listener is made.
 */
package app.settings

import android.view.View
import settings.sections.ExtraSupportSettingsViewState as ExtraSupportViewState
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView

class ExtraSupportPrivacyChoicesClickListener(
    private val target: SettingsExtraSupportSectionView,
    private val viewState: ExtraSupportViewState,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        target.sendEventToParentFragment(
            event = ExtraSupportPrivacyChoicesEvent(viewState.extraSupportSettings.extraSupportPrivacyChoicesUrl)
        )
    }
}
