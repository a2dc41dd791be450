/*
 * Holds the collection of feature access points as one domain value.
 */
package app.featureaccess.domain

data class FeatureAccessPointsDomainModel(
    val accessPoints: Collection<FeatureAccessPoint>
)
