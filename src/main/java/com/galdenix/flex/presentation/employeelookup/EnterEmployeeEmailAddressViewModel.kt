/*
 * Looks up an employee by the email address the user entered and navigates to the URL the lookup
 * returns. The use case runs through the base class's executor. A result with an empty URI is
 * reported as an employee-not-found error instead of navigating. Use case failures are passed
 * straight to notifyError.
 */
package com.galdenix.flex.presentation.employeelookup

import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import app.sso.LookupEmployeeEmailAddressDomainModel
import com.galdenix.flex.domain.lookupemployeeemailaddress.LookupEmployeeEmailAddressUseCase
import app.tracing.Logger2 as Logger
import kotlinx.coroutines.CoroutineScope
import app.valranor.contract.ErrorState
import app.valranor.contract.NotLoading
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper

class EnterEmployeeEmailAddressViewModel(
    private val lookupEmployeeEmailAddressUseCase: LookupEmployeeEmailAddressUseCase,
    useCaseExecutorProvider: CoroutineScope.() -> UseCaseExecutor,
    logger: Logger,
    generalDomainToPresentationExceptionMapper: DomainExceptionToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(
    useCaseExecutorProvider = useCaseExecutorProvider,
    logger = logger,
    generalDomainToPresentationExceptionMapper = generalDomainToPresentationExceptionMapper
) {

    /**
     * The screen starts idle, since nothing loads until onNextAction is called.
     */
    override fun initialState(): ViewState = NotLoading.INSTANCE

    /**
     * The email is passed to the use case as is, with no trimming or format check here.
     */
    fun onNextAction(email: String) {
        useCaseExecutor.execute(
            useCase = lookupEmployeeEmailAddressUseCase,
            value = email,
            onSuccess = { emailAddressResult: LookupEmployeeEmailAddressDomainModel ->
                val destination = if (emailAddressResult.flexSsoResponseDomainModel.uri.isNotEmpty()) {
                    EmployeeLookupDestination.RennoNex(emailAddressResult.flexSsoResponseDomainModel.uri)
                } else {
                    notifyError(exception = EmployeeEmailNotFoundPresentationException.INSTANCE)
                    // Returns from the onSuccess lambda only, which skips navigate so that an
                    // empty URI never produces a destination.
                    return@execute
                }
                navigate(destination)
            },
            onError = { exception ->
                notifyError(exception = exception)
            }
        )
    }
}
