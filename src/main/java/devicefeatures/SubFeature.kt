package devicefeatures

/**
 * An optional part of a home section's feature; the adapt section carries the monitoring one when
 * monitoring is enabled.
 */
interface SubFeature

object MonitoringFeature : SubFeature
