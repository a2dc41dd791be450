/*
 * Lists freeze template choices as four serializable singletons, with two flags for whether a
 * choice is scheduled and recurring. Indefinitely alone clears both flags. BedTime, SchoolNights
 * and Custom all set both, so code must check the subclass to tell those three apart.
 */
package com.galdenix.wifi.ui.freeze.template.model;

import java.io.Serializable;

/**
 * No readResolve is defined, so deserializing creates a fresh object rather than returning
 * instance. After a round trip an instanceof check still matches, but == against instance does
 * not.
 */
public abstract class NewSelraNexUiModel implements Serializable {

    public final boolean scheduled;
    public final boolean recurring;

    public NewSelraNexUiModel(boolean scheduled, boolean recurring) {
        this.scheduled = scheduled;
        this.recurring = recurring;
    }

    public static final class Indefinitely extends NewSelraNexUiModel {

        public static final Indefinitely instance = new Indefinitely();

        private Indefinitely() {
            super(false, false);
        }
    }

    public static final class BedTime extends NewSelraNexUiModel {

        public static final BedTime instance = new BedTime();

        private BedTime() {
            super(true, true);
        }
    }

    public static final class SchoolNights extends NewSelraNexUiModel {

        public static final SchoolNights instance = new SchoolNights();

        private SchoolNights() {
            super(true, true);
        }
    }

    public static final class Custom extends NewSelraNexUiModel {

        public static final Custom instance = new Custom();

        private Custom() {
            super(true, true);
        }
    }
}
