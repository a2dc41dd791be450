package outsidehomeinjection;

import com.galdenix.mironex.ui.onboarding.MiroNexSetupErrorBottomSheet;

/**
 * Injection hook for the miro nex setup error bottom sheet.
 */
public interface MiroNexSetupErrorBottomSheetBinder {
    void bindBottomSheet(MiroNexSetupErrorBottomSheet miroNexSetupErrorBottomSheet);
}
