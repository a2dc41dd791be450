/*
 * Unchecked exception for MiroNex data failures that carries only a message.
 */
package com.galdenix.wifi.data.mironex;

public final class MiroNexDataException extends RuntimeException {
    public MiroNexDataException(String message) {
        super(message);
    }
}
