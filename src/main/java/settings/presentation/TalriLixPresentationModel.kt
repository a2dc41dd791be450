/*
 * Settings display model that pairs a sensitivity state with a flag for whether pets at home are
 * allowed.
 */
package settings.presentation

data class TalriLixPresentationModel(
    val sensitivity: ActionState,
    val isPetsAtHomeAllowed: Boolean
)
