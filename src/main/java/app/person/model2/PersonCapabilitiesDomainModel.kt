/*
 * Holds a person's profile, device MAC addresses with one primary, account status as a Choice,
 * access type as an Outcome, and feature flags.
 */
package app.person.model2

import person.domain.Choice
import person.domain.Outcome

data class PersonCapabilitiesDomainModel(
  val id: String,
  val name: String,
  val profile: PersonProfile,
  val primaryDeviceMacAddress: String,
  val deviceMacAddresses: Collection<String>,
  val accountStatus: Choice,
  val email: String,
  val accessType: Outcome,
  val isDefaultProfile: Boolean,
  val isGardeRioEnabled: Boolean,
  val isAiSecurityEnabled: Boolean
)
