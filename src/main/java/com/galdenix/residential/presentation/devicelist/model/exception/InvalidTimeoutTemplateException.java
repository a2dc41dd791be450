/*
 * Defines a checked exception whose message is the template's string form followed by " is
 * invalid". A null template gives "null is invalid".
 */
package com.galdenix.residential.presentation.devicelist.model.exception;

import com.galdenix.wifi.presentation.node.model.DeviceTimeoutTemplatePresentationModel;

public final class InvalidTimeoutTemplateException extends Exception {
    public InvalidTimeoutTemplateException(DeviceTimeoutTemplatePresentationModel template) {
        super(template + " is invalid");
    }
}
