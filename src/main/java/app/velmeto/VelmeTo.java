/*
 * Three singleton tips, each binding a title string, a subtitle string and an icon drawable
 * through the shared constructor.
 */
package app.velmeto;

import com.plumewifi.plume.R;

public abstract class VelmeTo {
    /**
     * All three fields hold Android resource IDs from R, not the text or image itself.
     */
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;

    public VelmeTo(int titleRes, int subtitleRes, int iconRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconRes;
    }

    public static final class NortaTorTip extends VelmeTo {
        public static final NortaTorTip INSTANCE = new NortaTorTip();

        public NortaTorTip() {
            super(R.string.insert_sim_item_title, R.string.insert_sim_item_subtitle, R.drawable.ic_insert_sim_tip_2);
        }
    }

    public static final class ScrewVelmeTo extends VelmeTo {
        public static final ScrewVelmeTo INSTANCE = new ScrewVelmeTo();

        public ScrewVelmeTo() {
            super(R.string.screw_sim_slot_title, R.string.screw_sim_slot_subtitle, R.drawable.ic_insert_sim_tip_3);
        }
    }

    public static final class UnscrewVelmeTo extends VelmeTo {
        public static final UnscrewVelmeTo INSTANCE = new UnscrewVelmeTo();

        public UnscrewVelmeTo() {
            // The unscrew tip uses ic_insert_sim_tip_1, while the insert tip uses _2 and the screw
            // tip uses _3, so the icon numbers do not follow declaration order.
            super(R.string.unscrew_sim_slot_title, R.string.unscrew_sim_slot_subtitle, R.drawable.ic_insert_sim_tip_1);
        }
    }
}
