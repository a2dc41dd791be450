/*
 * Defines a fixed set of color schemes, each a singleton subclass holding Android color resource
 * IDs for a start/end pair and an accent start/end pair. A scheme is built either from four
 * explicit resources or from one boxed single color. singleColor stays null for schemes built from
 * four resources, so a caller can test it to choose between a single color and the two pairs.
 */
package app.devices;

import com.plumewifi.plume.R;

public abstract class ColorScheme {
    public final int startColor;
    public final int endColor;
    public final int accentStartColor;
    public final int accentEndColor;
    /**
     * Boxed so that null can mark schemes built from four resources.
     */
    public final Integer singleColor;

    public ColorScheme(int startColor, int endColor, int accentStartColor, int accentEndColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.accentStartColor = accentStartColor;
        this.accentEndColor = accentEndColor;
        singleColor = null;
    }

    // A single-color scheme keeps the default still/secondary palette.
    public ColorScheme(Integer singleColor) {
        startColor = R.color.still_800;
        endColor = R.color.still_800;
        accentStartColor = R.color.secondary;
        accentEndColor = R.color.secondary;
        this.singleColor = singleColor;
    }

    /**
     * Holds the same four resources as MixedColors; the two differ only in type and instance
     * identity.
     */
    public static final class StillMixedColors extends ColorScheme {
        public static final StillMixedColors INSTANCE = new StillMixedColors();

        public StillMixedColors() {
            super(R.color.still_800, R.color.still_800, R.color.secondary, R.color.secondary);
        }
    }

    public static final class FreezeColors extends ColorScheme {
        public static final FreezeColors INSTANCE = new FreezeColors();

        public FreezeColors() {
            super(R.color.freeze, R.color.freeze, R.color.freeze, R.color.freeze);
        }
    }

    /**
     * Same values as FreezeColors, but equals is not overridden, so the two never compare equal.
     */
    public static final class FreezeAllColors extends ColorScheme {
        public static final FreezeAllColors INSTANCE = new FreezeAllColors();

        public FreezeAllColors() {
            super(R.color.freeze, R.color.freeze, R.color.freeze, R.color.freeze);
        }
    }

    public static final class SecondaryColors extends ColorScheme {
        public static final SecondaryColors INSTANCE = new SecondaryColors();

        public SecondaryColors() {
            super(R.color.secondary, R.color.secondary, R.color.secondary, R.color.secondary);
        }
    }

    public static final class MixedColors extends ColorScheme {
        public static final MixedColors INSTANCE = new MixedColors();

        public MixedColors() {
            super(R.color.still_800, R.color.still_800, R.color.secondary, R.color.secondary);
        }
    }

    public static final class GoodColor extends ColorScheme {
        public static final GoodColor INSTANCE = new GoodColor();

        public GoodColor() {
            // Boxes the resource ID so the single-color constructor is chosen.
            super(Integer.valueOf(R.color.goodY));
        }
    }
}
