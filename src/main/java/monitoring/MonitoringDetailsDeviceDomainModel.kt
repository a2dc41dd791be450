/*
 * Holds one device's name, icon string and quality score.
 */
package monitoring

data class MonitoringDetailsDeviceDomainModel(
  val name: String,
  val icon: String,
  val qualityScore: Float
)
