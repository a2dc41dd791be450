/*
 * Converts a domain Subject into a data-context navigation argument, keeping the device MAC
 * address or person id and mapping both id-less subjects to location arguments.
 */
package app.ui.mapping

import app.choice.Subject
import app.common.mapper2.UiMapper
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument

class DataContextDomainMapper : UiMapper<Subject, DataContextNavigationArgument>() {

    override fun mapInput(input: Subject): DataContextNavigationArgument =
        when (input) {
            // An anonymous subject becomes the device-owner location, not the plain Location used
            // for an unspecified subject.
            Subject.AnonymousSubject -> DataContextNavigationArgument.DeviceOwner.Location
            is Subject.Device -> DataContextNavigationArgument.Device(
                deviceMacAddress = input.deviceMacAddress
            )

            is Subject.Person -> DataContextNavigationArgument.DeviceOwner.Person(
                id = input.personId
            )

            Subject.UnspecifiedSubject -> DataContextNavigationArgument.Location
        }
}
