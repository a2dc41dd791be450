/*
 * Models four action-sheet choices as singleton ErrorState subtypes, each with a distinct string
 * key returned from getKey. Callers can match on the concrete type or on the key string, and the
 * two stay in step because each subclass returns its own KEY constant.
 */
package com.galdenix.wifi.presentation.timeout.actionsheet;

import app.valranor.contract.ErrorState;

public abstract class LanmeRixItem extends ErrorState {

    public static final class ClearTimeout extends LanmeRixItem {

        public static final String KEY = "clear_timeout";
        public static final ClearTimeout INSTANCE = new ClearTimeout();

        @Override
        public final String getKey() {
            return KEY;
        }
    }

    public static final class TimePicker extends LanmeRixItem {

        public static final String KEY = "time_picker";
        public static final TimePicker INSTANCE = new TimePicker();

        @Override
        public final String getKey() {
            return KEY;
        }
    }

    public static final class IndefiniteFreeze extends LanmeRixItem {

        public static final String KEY = "indefinite_freeze";
        public static final IndefiniteFreeze INSTANCE = new IndefiniteFreeze();

        @Override
        public final String getKey() {
            return KEY;
        }
    }

    public static final class UntilMidnight extends LanmeRixItem {

        public static final String KEY = "until_midnight";
        public static final UntilMidnight INSTANCE = new UntilMidnight();

        @Override
        public final String getKey() {
            return KEY;
        }
    }

    /**
     * Every subclass here implements this by returning its own static KEY, so a key maps back to
     * exactly one INSTANCE.
     */
    public abstract String getKey();
}
