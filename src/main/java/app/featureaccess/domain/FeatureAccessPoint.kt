package app.featureaccess.domain

/** A feature that gets its own bottom-navigation tab: Primary is people, Secondary is devices. */
sealed class FeatureAccessPoint {
    object Primary : FeatureAccessPoint()

    object Secondary : FeatureAccessPoint()
}
