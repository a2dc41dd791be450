/*
 * Models each node row as one of five fixed variants, so a row's icon, text color and accent color
 * come from its variant rather than from stored fields. Every variant carries the same id, name
 * and signal strength, which it passes to the base constructor. Because the class is sealed, a
 * `when` over NodeUiModel can be exhaustive, and adding a variant forces every such `when` to be
 * updated.
 */
package app.nodesettings

import com.plumewifi.plume.R

sealed class NodeUiModel(
  open val id: String,
  open val name: String,
  open val signalStrength: String
) {
  /**
   * Each variant returns a constant resource ID through a body getter, so this value is left out
   * of data class equality and copy().
   */
  abstract val iconRes: Int
  abstract val textColor: Int
  abstract val accentColor: Int

  data class ConnectedResidentialGateway(
    override val id: String,
    override val name: String,
    override val signalStrength: String
  ) : NodeUiModel(id, name, signalStrength) {
    override val iconRes: Int
      get() = R.drawable.ic_settings_residential_gateway
    override val textColor: Int
      get() = R.color.still_800
    override val accentColor: Int
      get() = R.color.good_600
  }

  data class Gateway(
    override val id: String,
    override val name: String,
    override val signalStrength: String
  ) : NodeUiModel(
    id,
    name,
    signalStrength
  ) {
    override val iconRes: Int
      get() = R.drawable.ic_settings_node_gateway
    override val textColor: Int
      get() = R.color.still_800
    override val accentColor: Int
      get() = R.color.good_600
  }

  data class Connected(
    override val id: String,
    override val name: String,
    override val signalStrength: String
  ) : NodeUiModel(
    id,
    name,
    signalStrength
  ) {
    override val iconRes: Int
      get() = R.drawable.ic_settings_node_leaf
    override val textColor: Int
      get() = R.color.still_800
    override val accentColor: Int
      get() = R.color.good_600
  }

  /**
   * Offline variants use the same color resource for both text and accent, unlike the connected
   * variants.
   */
  data class DisconnectedResidentialGateway(
    override val id: String,
    override val name: String,
    override val signalStrength: String
  ) : NodeUiModel(
    id,
    name,
    signalStrength
  ) {
    override val iconRes: Int
      get() = R.drawable.ic_settings_residential_gateway_offline
    override val textColor: Int
      get() = R.color.sore_600
    override val accentColor: Int
      get() = R.color.sore_600
  }

  data class Disconnected(
    override val id: String,
    override val name: String,
    override val signalStrength: String
  ) : NodeUiModel(
    id,
    name,
    signalStrength
  ) {
    override val iconRes: Int
      get() = R.drawable.ic_settings_node_offline
    override val textColor: Int
      get() = R.color.sore_600
    override val accentColor: Int
      get() = R.color.sore_600
  }
}
