/*
 * Orders person selector rows alphabetically by name, ignoring case.
 */
package presentation.selector

import presentation.PersonSelectorPresentationModel
import java.util.Comparator

class EmployeeNameComparator : Comparator<PersonSelectorPresentationModel> {
    override fun compare(
        o1: PersonSelectorPresentationModel,
        o2: PersonSelectorPresentationModel
    ): Int {
        // After lowercasing, "anna" precedes "Ben"; names equal apart from case compare as 0.
        return compareValues(o1.name.lowercase(), o2.name.lowercase())
    }
}
