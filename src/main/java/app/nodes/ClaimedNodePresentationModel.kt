/*
 * Holds a claimed node's id and nickname, and whether it is nearby.
 */
package app.nodes

data class ClaimedNodePresentationModel(
  val nodeId: String,
  val nodeNickname: String,
  val isNearby: Boolean
)
