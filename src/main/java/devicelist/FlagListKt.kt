/*
 * Returns a new list in which each model's selected flag is set to the given value.
 */
package devicelist

import presentation.PersonSelectorPresentationModel

fun List<PersonSelectorPresentationModel>.withFlag(selected: Boolean): List<PersonSelectorPresentationModel> = map { it.withSelected(selected) }
