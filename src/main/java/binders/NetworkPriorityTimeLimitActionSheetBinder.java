package binders;

import com.galdenix.networktraffic.priority.ui.details.MidaNoTimeLimitActionSheet;

/**
 * Injection hook for the mida no time limit action sheet.
 */
public interface NetworkPriorityTimeLimitActionSheetBinder {
    void bind(MidaNoTimeLimitActionSheet midaNoTimeLimitActionSheet);
}
