/*
 * Models four selectable modes, each a final subclass that stores its flag twice: once in the
 * parent's selected field and once in its own isSelected. Both are set from the single constructor
 * argument, so they always agree. getSelected returns the subclass copy, and equals, hashCode and
 * toString also read only isSelected. Equality needs the same subclass and the same flag, and the
 * hash is 1 for selected and 0 otherwise.
 */
package app.mode;

public abstract class SelectableMode {

    /**
     * Parent copy of the flag, read by the base getSelected; every shown subclass passes its own
     * argument here.
     */
    public final boolean selected;

    public SelectableMode(boolean selected) {
        this.selected = selected;
    }

    public static final class Default extends SelectableMode {
        public final boolean isSelected;

        /**
         * Exact-type check plus flag comparison: Default(true) equals Default(true) but not
         * Gaming(true).
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SelectableMode.Default)) return false;
            SelectableMode.Default other = (SelectableMode.Default) obj;
            return this.isSelected == other.isSelected;
        }

        /**
         * For example, a selected default mode prints as Default(isSelected=true).
         */
        @Override
        public final String toString() {
            return "Default(isSelected=" + this.isSelected + ')';
        }

        /**
         * Sets both copies from one argument, which keeps super.selected and isSelected equal.
         */
        public Default(boolean isSelected) {
            super(isSelected);
            this.isSelected = isSelected;
        }

        /**
         * Reads the subclass field instead of the parent's; the value matches because the
         * constructor sets both copies.
         */
        @Override
        public final boolean getSelected() {
            return this.isSelected;
        }

        /**
         * Gives 1 when selected and 0 otherwise. Equal objects therefore hash alike, though
         * Default(true) and Gaming(true) also share hash 1.
         */
        @Override
        public final int hashCode() {
            boolean val = this.isSelected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    public static final class Conferencing extends SelectableMode {
        public final boolean isSelected;

        /**
         * Same exact-type and flag rule as Default.equals.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SelectableMode.Conferencing)) return false;
            SelectableMode.Conferencing other = (SelectableMode.Conferencing) obj;
            return this.isSelected == other.isSelected;
        }

        /**
         * For example, an unselected mode prints as Conferencing(isSelected=false).
         */
        @Override
        public final String toString() {
            return "Conferencing(isSelected=" + this.isSelected + ')';
        }

        /**
         * Same double assignment as Default, so both copies always match.
         */
        public Conferencing(boolean isSelected) {
            super(isSelected);
            this.isSelected = isSelected;
        }

        @Override
        public final boolean getSelected() {
            return this.isSelected;
        }

        @Override
        public final int hashCode() {
            boolean val = this.isSelected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    public static final class Streaming extends SelectableMode {
        public final boolean isSelected;

        /**
         * Only another Streaming with the same flag matches.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SelectableMode.Streaming)) return false;
            SelectableMode.Streaming other = (SelectableMode.Streaming) obj;
            return this.isSelected == other.isSelected;
        }

        @Override
        public final String toString() {
            return "Streaming(isSelected=" + this.isSelected + ')';
        }

        public Streaming(boolean isSelected) {
            super(isSelected);
            this.isSelected = isSelected;
        }

        @Override
        public final boolean getSelected() {
            return this.isSelected;
        }

        @Override
        public final int hashCode() {
            boolean val = this.isSelected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    /**
     * Gaming follows the same pattern as the other three subclasses: one flag, exact-type equality
     * and a 1 or 0 hash.
     */
    public static final class Gaming extends SelectableMode {
        public final boolean isSelected;

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SelectableMode.Gaming)) return false;
            SelectableMode.Gaming other = (SelectableMode.Gaming) obj;
            return this.isSelected == other.isSelected;
        }

        @Override
        public final String toString() {
            return "Gaming(isSelected=" + this.isSelected + ')';
        }

        public Gaming(boolean isSelected) {
            super(isSelected);
            this.isSelected = isSelected;
        }

        @Override
        public final boolean getSelected() {
            return this.isSelected;
        }

        @Override
        public final int hashCode() {
            boolean val = this.isSelected;
            return val ? 1 : (val ? 1 : 0);
        }
    }

    /**
     * Base getter over the parent field; every shown subclass overrides it with the equal subclass
     * copy.
     */
    public boolean getSelected() {
        return this.selected;
    }
}
