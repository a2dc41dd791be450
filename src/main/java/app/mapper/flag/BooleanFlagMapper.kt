/*
 * Maps a registration method to a Boolean: only manual registration gives false.
 */
package app.mapper.flag

import app.mapping4.PresentationMapper
import app.registration2.RegistrationMethod

class BooleanFlagMapper : PresentationMapper<RegistrationMethod, Boolean>() {
    override fun map(input: RegistrationMethod): Boolean {
        // The when has no else, so a new RegistrationMethod case fails to compile here.
        return when (input) {
            RegistrationMethod.Automatic, RegistrationMethod.Skipped -> true
            is RegistrationMethod.Web -> true
            RegistrationMethod.Manual -> false
        }
    }
}
