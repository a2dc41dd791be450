/*
 * Collects an employee's email address. The Next button tracks whether the input's text validates,
 * a click sends the text to the view model's next action, and the back control calls the view
 * model's navigateBack. Presentation exceptions are turned into UI exceptions by the injected
 * mapper, and the email-not-found case is shown as an error on the input itself.
 */
package com.galdenix.flex.ui.employeelookup

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.input.InputFieldState
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.exception.UiException
import com.galdenix.flex.presentation.employeelookup.EnterEmployeeEmailAddressViewModel
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import app.valranor.contract.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import app.employee.EmployeeDestinationMapper
import app.employee.EmployeeUiExceptionMapper
import javax.inject.Inject
import app.common.mapper2.UiMapper
import com.galdenix.common.presentation.internal.exception.PresentationException

@AndroidEntryPoint
class EnterEmployeeEmailAddressFragment : Hilt_EnterEmployeeEmailAddressFragment<ViewState, ErrorState>() {

    override val layoutId: Int = R.layout.fragment_enter_employee_email_address
    override val viewModel: EnterEmployeeEmailAddressViewModel by viewModels()

    @Inject
    lateinit var presentationToUiExceptionMapper: EmployeeUiExceptionMapper

    @Inject
    override lateinit var destinationMapper: EmployeeDestinationMapper

    /**
     * A getter rather than a stored value, so it reads the injected mapper at each access; reading
     * it before injection throws UninitializedPropertyAccessException.
     */
    override val exceptionMapper: UiMapper<PresentationException, UiException> get() = presentationToUiExceptionMapper

    /**
     * Only the email-not-found exception is handled here, by putting the input into an error
     * state; every other exception falls through to the superclass handling.
     */
    override fun handleUiException(uiException: UiException) {
        when (uiException) {
            EmployeeEmailNotFoundUiException.INSTANCE -> {
                // The error state is built with the current text as well as the message, so what
                // the user typed is passed along with the error.
                getEmailInput().state = (
                    InputFieldState.Error(
                        getString(R.string.flex_onboarding_company_email_not_found_error),
                        getEmailInput().text
                    )
                )
            }

            else -> super.handleUiException(uiException)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts disabled because nothing has been validated yet; only the text listener below
        // turns it on.
        getNextButton().apply {
            isEnabled = false
        }
        // Next is only enabled while the entered email passes validation
        getEmailInput().addTextChangeListener {
            getNextButton().apply {
                isEnabled = getEmailInput().validateText(false)
            }
        }
        getNextButton().apply {
            setOnClickListener {
                // Validity is checked again at click time; text that fails is reported through
                // handleUiException as the not-found error instead of reaching the view model.
                if(getEmailInput().validateText(false)){
                    viewModel.onNextAction(getEmailInput().text)
                }else{
                    handleUiException(EmployeeEmailNotFoundUiException.INSTANCE)
                }
            }
        }
        requireView().findViewById<View>(R.id.enter_employee_email_back_button).setOnClickListener {
            viewModel.navigateBack()
        }
    }

    /**
     * Looks the view up on every call through requireView, so it may only be used while the
     * fragment has a view; otherwise requireView throws IllegalStateException.
     */
    private fun getEmailInput(): InputFieldView {
        return requireView().findViewById(R.id.enter_employee_email_input)
    }

    private fun getNextButton(): Button {
        return requireView().findViewById(R.id.enter_employee_email_next_button)
    }
}
