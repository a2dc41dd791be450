package signin.validation

import com.galdenix.authentication.ui.signin.model.SsoWebSignInWebModel

object SsoWebSignInResponseValidator {
    /** A sign-in response is complete when it names the employee, the customer, the locations and the session. */
    fun isValid(response: SsoWebSignInWebModel?): Boolean =
        response != null && response.employeeId != null && response.customerId != null &&
            response.locations != null && response.sessionToken != null
}
