/*
 * Immutable screen state holding a loading flag, a people list and a feature flag, which default
 * to false, empty and false.
 */
package feature.person

import app.valranor.contract.ViewState
import devicestate.PersonItemPresentationModel

data class PersonAtLocationViewState(
    val isLoading: Boolean = false,
    val people: List<PersonItemPresentationModel> = emptyList(),
    val featureEnabled: Boolean = false,
) : ViewState {

    /**
     * Replaces only isLoading; people and featureEnabled carry over.
     */
    fun copyWithLoading(isLoading: Boolean) = PersonAtLocationViewState(
        isLoading = isLoading,
        people = people,
        featureEnabled = featureEnabled
    )
}
