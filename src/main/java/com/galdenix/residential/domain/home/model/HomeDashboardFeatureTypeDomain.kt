/*
 * Enumerates six home dashboard feature types in the domain model package.
 */
package com.galdenix.residential.domain.home.model

enum class HomeDashboardFeatureTypeDomain {
    DIGITAL_SECURITY,
    FLEX,
    DIGITAL_WELLBEING,
    ADAPT,
    MOTION,
    PERSONAL_WELLBEING
}
