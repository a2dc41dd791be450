package residential.ui.callbacks;

import com.galdenix.residential.ui.migrationrecommendation.MigrationRecommendationDialog;

/**
 * Injection hook for the migration recommendation dialog.
 */
public interface MigrationRecommendationDialogComponent {
    void injectMigrationRecommendationDialog(MigrationRecommendationDialog migrationRecommendationDialog);
}
