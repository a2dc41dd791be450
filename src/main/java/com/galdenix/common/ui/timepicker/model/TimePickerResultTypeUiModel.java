/*
 * Serializable closed set of two time result formats, each a singleton with a private constructor
 * and an INSTANCE field.
 */
package com.galdenix.common.ui.timepicker.model;

import java.io.Serializable;

public abstract class TimePickerResultTypeUiModel implements Serializable {

    public static final class HoursMinutes24 extends TimePickerResultTypeUiModel {

        /**
         * A deserialized copy is a new object, so compare with instanceof rather than ==.
         */
        public static final HoursMinutes24 INSTANCE = new HoursMinutes24();

        private HoursMinutes24() {
            super();
        }
    }

    public static final class HoursMinutes extends TimePickerResultTypeUiModel {

        public static final HoursMinutes INSTANCE = new HoursMinutes();

        private HoursMinutes() {
            super();
        }
    }
}
