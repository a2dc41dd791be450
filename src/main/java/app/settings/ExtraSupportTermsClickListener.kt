/*
 * On each click, reads the terms and conditions URL from the view state captured at construction,
 * wraps it in an ExtraSupportTermsAndConditionsEvent and hands it to the section view's parent
 * fragment, ignoring the clicked view.
 */
package app.settings

import android.view.View
import settings.sections.ExtraSupportSettingsViewState as ExtraSupportViewState
import com.galdenix.residential.ui.settings.widgets.SettingsExtraSupportSectionView

class ExtraSupportTermsClickListener(
    private val target: SettingsExtraSupportSectionView,
    private val viewState: ExtraSupportViewState,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        target.sendEventToParentFragment(
            event = ExtraSupportTermsAndConditionsEvent(viewState.extraSupportSettings.extraSupportTermsAndConditionsUrl)
        )
    }
}
