package outsidehomeinjection;

import com.galdenix.mironex.ui.onboarding.MiroNexBottomSheet;

/**
 * Injection hook for the miro nex bottom sheet.
 */
public interface MiroNexBottomSheetBinder {
    void bindBottomSheet(MiroNexBottomSheet miroNexBottomSheet);
}
