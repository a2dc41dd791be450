/*
 * Converts presentation exceptions to UI exceptions for the employee lookup flow. A missing
 * employee email becomes its own UI exception, and every other exception goes through the general
 * mapper.
 */
package app.employee

import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.common.ui.exception.UiException
import com.galdenix.flex.presentation.employeelookup.EmployeeEmailNotFoundPresentationException
import com.galdenix.flex.ui.employeelookup.EmployeeEmailNotFoundUiException
import app.common.mapper2.UiMapper
import error.mapping.GeneralPresentationToUiExceptionMapper

class EmployeeUiExceptionMapper(
    private val generalPresentationToUiExceptionMapper: GeneralPresentationToUiExceptionMapper
) : UiMapper<PresentationException, UiException>() {

    override fun mapInput(input: PresentationException): UiException {
        return when (input) {
            // Matched by equality against the shared INSTANCE object, so only that value takes
            // this branch.
            EmployeeEmailNotFoundPresentationException.INSTANCE -> EmployeeEmailNotFoundUiException.INSTANCE
            else -> generalPresentationToUiExceptionMapper.map(input)
        }
    }
}
