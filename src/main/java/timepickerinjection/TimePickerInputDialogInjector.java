package timepickerinjection;

import com.galdenix.common.ui.timepicker.TimePickerInputDialog;

/**
 * Injection hook for the time picker input dialog.
 */
public interface TimePickerInputDialogInjector {
    void injectTimePickerInputDialog(TimePickerInputDialog timePickerInputDialog);
}
