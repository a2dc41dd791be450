package cellularbackupdi;

import com.galdenix.node.onboarding.ui.cellularbackup.CellularBackupFragment;

/**
 * Injection hook for the cellular backup fragment.
 */
public interface CellularBackupFragment_GeneratedInjector {
    void injectCellularBackupFragment(CellularBackupFragment cellularBackupFragment);
}
