/*
 * Pairs each timeout template constant with a string value. UNTIL_MIDNIGHT and
 * UNTIL_MIDNIGHT_ALTERNATIVE carry two different spellings.
 */
package com.galdenix.common.data.timeout.model;

public enum TemplateId {
    CUSTOM("autoExpire"),
    UNTIL_MIDNIGHT("untilMidnight"),
    UNTIL_MIDNIGHT_ALTERNATIVE("UNTIL_MIDNIGHT"),
    NO_TIMEOUT(""),
    FOREVER("forever");

    public final String value;

    TemplateId(String value) {
        this.value = value;
    }
}
