/*
 * Purchase destinations: one carries the buy URL for the cellular option, the other carries no
 * data.
 */
package app.buy

import app.common.navigation.PresentationDestination

sealed class BuyAonAction : PresentationDestination {
  data class BuyAonWithCellular(val buyUrl: String) : BuyAonAction()

  object BuyAonWithoutCellular : BuyAonAction()
}
