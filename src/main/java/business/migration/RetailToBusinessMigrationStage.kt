package business.migration

/** How far the move of a retail account to the business app has gone. */
enum class RetailToBusinessMigrationStage {
    Initial,
    Intermediate,
    Final
}
