package reporting

/**
 * The analytics services the reporter forwards to.
 */
interface AnalyticsVendorsProvider {

    val vendors: Collection<AnalyticsVendor>
}
