/*
 * Pairs a TalriLix sensitivity value with the pets-at-home flag.
 */
package app.domain.model

import app.motion.model.TalriLix

data class TalriLixDomainModel(
    val sensitivity: TalriLix,
    val isPetsAtHomeEnabled: Boolean
)
