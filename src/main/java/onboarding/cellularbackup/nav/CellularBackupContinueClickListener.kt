package onboarding.cellularbackup.nav

import android.view.View
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.cellularbackup.CellularBackupFragment

/**
 * Click handler that hands the onboarding context to the fragment's view model to leave
 * onboarding.
 */
class CellularBackupContinueClickListener(
  val fragment: CellularBackupFragment,
  private val onboardingContext: OnboardingContext
) : View.OnClickListener {

  override fun onClick(v: View) {
    fragment.viewModel.exitOnboarding(onboardingContext)
  }
}
