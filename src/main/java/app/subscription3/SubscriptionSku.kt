/*
 * Wraps a SKU and derives a product id by lowercasing it, turning hyphens into underscores and
 * appending "_prod". For example, "Pro-Plan" becomes "pro_plan_prod".
 */
package app.subscription3

data class SubscriptionSku(
  val sku: String
) {
  fun toProductId(): String {
    return sku.lowercase().replace("-", "_") + "_prod"
  }
}
