/*
 * Describes a renamed node: its id, names, gateway role and online status.
 */
package app.nodes

data class RenamedNodePresentationModel(
  val id: String,
  val name: String,
  val nickname: String,
  val isResidentialGateway: Boolean,
  val isOnline: Boolean
)
