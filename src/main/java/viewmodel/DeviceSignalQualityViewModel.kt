package viewmodel

import app.torrenix.DomainExceptionToPresentationExceptionMapper
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import kotlinx.coroutines.SupervisorJob

/**
 * View model of the signal quality screen, which shows only its navigation arguments and so holds
 * no data of its own.
 */
class DeviceSignalQualityViewModel : BaseViewModel<ViewState, ErrorState>(
    { scope -> UseCaseExecutor(scope, null) { SupervisorJob() } },
    DomainExceptionToPresentationExceptionMapper()
) {
    override fun initialState(): ViewState = object : ViewState {}
}
