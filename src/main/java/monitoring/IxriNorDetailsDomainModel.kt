/*
 * Groups an enabled flag, per-category details and a device count.
 */
package monitoring

data class IxriNorDetailsDomainModel(
  val isEnabled: Boolean,
  val categories: List<MonitoringDetailsCategoryDomainModel>,
  val numberOfDevices: Int
)
