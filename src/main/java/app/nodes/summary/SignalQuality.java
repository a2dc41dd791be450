/*
 * Describes each signal-quality state a screen can display as an Android string resource for its
 * label and a color resource for its color. Seven subclasses fix both ids in their constructors
 * and each exposes one shared INSTANCE: calculating, excellent, fair, good, offline, poor and
 * unknown. The type holds data only, with no methods and just two final int fields set once.
 */
package app.nodes.summary;

import com.plumewifi.plume.R;

public abstract class SignalQuality {
    /**
     * Color resource id shown for this state.
     */
    public final int colorRes;
    /**
     * String resource id of the state's label.
     */
    public final int labelRes;

    /**
     * Label comes first and color second, the reverse of the field order; both are int, so swapped
     * arguments would still compile.
     */
    public SignalQuality(int labelRes, int colorRes) {
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }

    public static final class CalculatingSignalQuality extends SignalQuality {
        /**
         * The constructor stays public, so further instances can be made; they are separate
         * objects from INSTANCE.
         */
        public static final CalculatingSignalQuality INSTANCE = new CalculatingSignalQuality();

        public CalculatingSignalQuality() {
            super(R.string.device_signal_quality_calculating_label, R.color.connection_strength_calculating);
        }
    }

    public static final class ExcellentSignalQuality extends SignalQuality {
        public static final ExcellentSignalQuality INSTANCE = new ExcellentSignalQuality();

        public ExcellentSignalQuality() {
            super(R.string.device_signal_quality_excellent_label, R.color.connection_strength_excellent);
        }
    }

    public static final class FairSignalQuality extends SignalQuality {
        public static final FairSignalQuality INSTANCE = new FairSignalQuality();

        public FairSignalQuality() {
            super(R.string.device_signal_quality_fair_label, R.color.connection_strength_fair);
        }
    }

    public static final class GoodSignalQuality extends SignalQuality {
        public static final GoodSignalQuality INSTANCE = new GoodSignalQuality();

        public GoodSignalQuality() {
            super(R.string.device_signal_quality_good_label, R.color.connection_strength_good);
        }
    }

    public static final class OfflineSignalQuality extends SignalQuality {
        public static final OfflineSignalQuality INSTANCE = new OfflineSignalQuality();

        public OfflineSignalQuality() {
            // Offline pairs the not-connected label with the offline color.
            super(R.string.device_signal_quality_not_connected_label, R.color.connection_strength_offline);
        }
    }

    public static final class PoorSignalQuality extends SignalQuality {
        public static final PoorSignalQuality INSTANCE = new PoorSignalQuality();

        public PoorSignalQuality() {
            super(R.string.device_signal_quality_poor_label, R.color.connection_strength_poor);
        }
    }

    public static final class UnknownSignalQuality extends SignalQuality {
        public static final UnknownSignalQuality INSTANCE = new UnknownSignalQuality();

        public UnknownSignalQuality() {
            super(R.string.device_signal_quality_unknown_label, R.color.connection_strength_unknown);
        }
    }

}
