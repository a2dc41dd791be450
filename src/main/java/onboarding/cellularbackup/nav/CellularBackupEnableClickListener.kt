package onboarding.cellularbackup.nav

import android.view.View
import app.support.OnboardingContext
import com.galdenix.node.onboarding.ui.cellularbackup.CellularBackupFragment

/**
 * Click handler that asks the view model to fetch cellular state with true, passing the onboarding
 * context.
 */
class CellularBackupEnableClickListener(
  val fragment: CellularBackupFragment,
  private val onboardingContext: OnboardingContext

  ) : View.OnClickListener {

  override fun onClick(v: View) {
    fragment
      .viewModel
      .fetchCellularState(true, onboardingContext)
  }
}
