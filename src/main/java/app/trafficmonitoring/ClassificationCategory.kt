package app.trafficmonitoring

/**
 * The traffic classes that network monitoring reports and that can be prioritized.
 */
sealed class ClassificationCategory {
    object ConferencingCategory : ClassificationCategory()

    object GamingCategory : ClassificationCategory()

    object StreamingCategory : ClassificationCategory()
}
