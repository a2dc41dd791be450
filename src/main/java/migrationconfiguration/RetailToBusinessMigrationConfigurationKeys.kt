package migrationconfiguration

import app.tracking.FeatureKey

// Cloud configuration values that drive the move of retail accounts to the business app.

object RETAIL_TO_BUSINESS_MIGRATION_BLOCKED_STATE : FeatureKey("retail_to_business_migration_blocked_state")

object RETAIL_TO_BUSINESS_MIGRATION_FIRST_STAGE : FeatureKey("retail_to_business_migration_first_stage")

object RETAIL_TO_BUSINESS_MIGRATION_SECOND_STAGE : FeatureKey("retail_to_business_migration_second_stage")

object RETAIL_TO_BUSINESS_MIGRATION_BUSINESS_APP_DEEPLINK_URL :
    FeatureKey("retail_to_business_migration_business_app_deeplink_url")
