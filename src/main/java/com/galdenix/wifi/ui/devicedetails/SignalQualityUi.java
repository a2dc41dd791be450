/*
 * Describes how a device's signal quality is shown: each subclass is a fixed singleton bundling a
 * title string, an icon or colour resource, a highlight flag and a description string. The four
 * Wi-Fi levels share one description, while the Ethernet case differs from them in every field.
 */
package com.galdenix.wifi.ui.devicedetails;

import com.plumewifi.plume.R;

public abstract class SignalQualityUi {

    /**
     * String resource used as the level's label.
     */
    public final int titleResId;
    /**
     * Holds a drawable id for the Wi-Fi levels but a colour id for Ethernet, so it is not always a
     * drawable.
     */
    public final int iconResId;
    /**
     * True only for the Ethernet case.
     */
    public final boolean isHighlighted;
    public final int descriptionResId;

    public SignalQualityUi(int titleResId, int iconResId, boolean isHighlighted, int descriptionResId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.isHighlighted = isHighlighted;
        this.descriptionResId = descriptionResId;
    }

    public static final class ExcellentSignalQuality extends SignalQualityUi {
        public static final ExcellentSignalQuality INSTANCE = new ExcellentSignalQuality();

        public ExcellentSignalQuality() {
            // Excellent and Good share the solid-line drawable, so only the title tells them
            // apart.
            super(R.string.excellent_signal_quality, R.drawable.vertical_line_good, false, R.string.device_signal_quality_info);
        }
    }

    public static final class GoodSignalQuality extends SignalQualityUi {
        public static final GoodSignalQuality INSTANCE = new GoodSignalQuality();

        public GoodSignalQuality() {
            super(R.string.good_signal_quality, R.drawable.vertical_line_good, false, R.string.device_signal_quality_info);
        }
    }

    public static final class FairSignalQuality extends SignalQualityUi {
        public static final FairSignalQuality INSTANCE = new FairSignalQuality();

        public FairSignalQuality() {
            // Fair and Poor switch to dotted-line drawables, each with its own.
            super(R.string.fair_signal_quality, R.drawable.vertical_dotted_line_fair, false, R.string.device_signal_quality_info);
        }
    }

    public static final class PoorSignalQuality extends SignalQualityUi {
        public static final PoorSignalQuality INSTANCE = new PoorSignalQuality();

        public PoorSignalQuality() {
            super(R.string.poor_signal_quality, R.drawable.vertical_dotted_line_sore, false, R.string.device_signal_quality_info);
        }
    }

    public static final class EthernetSignalQuality extends SignalQualityUi {
        public static final EthernetSignalQuality INSTANCE = new EthernetSignalQuality();

        public EthernetSignalQuality() {
            // Uses ethernet_signal_quality as both title and description, with the tertiary colour
            // in the icon slot.
            super(R.string.ethernet_signal_quality, R.color.tertiary, true, R.string.ethernet_signal_quality);
        }
    }

}
