/*
 * One category's classification, quality score, devices, device count and prioritization flag.
 */
package monitoring

import app.traffic.monitoring.IxriNorUpdate

data class MonitoringDetailsCategoryDomainModel(
  val numberOfDevices: Int,
  val qualityScore: Float,
  val classification: IxriNorUpdate,
  val devices: List<MonitoringDetailsDeviceDomainModel>,
  val shouldPrioritize: Boolean
)
