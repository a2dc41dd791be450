package logging3

import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.logger.globalLogger
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.SupervisorJob

/**
 * The view model of fragments, sheets and cards that have no state of their own: it only carries
 * the navigation, dialog and error events the base classes observe.
 */
class ActionSheetViewModel : BaseViewModel<ViewState, ErrorState>(
    { scope -> UseCaseExecutor(scope, null) { SupervisorJob() } },
    globalLogger
) {

    override fun initialState(): ViewState = NotLoading.INSTANCE
}
