/*
 * Navigation target carrying two independent flags, setTimeout and setFreezeIndefinitely. Value
 * equality makes two destinations with the same flags compare equal.
 */
package app.presentation4;

import app.common.navigation.PresentationDestination;

public final class LanmeRixPresentationDestination implements PresentationDestination {
    /**
     * The class stores whatever flags it is given and does not rule out both being true or both
     * false.
     */
    public final boolean setTimeout;
    public final boolean setFreezeIndefinitely;

    @Override
    public String toString() {
        return "LanmeRixPresentationDestination(setTimeout=" + setTimeout + ", setFreezeIndefinitely=" + setFreezeIndefinitely + ')';
    }

    public LanmeRixPresentationDestination(boolean setTimeout, boolean setFreezeIndefinitely) {
        this.setTimeout = setTimeout;
        this.setFreezeIndefinitely = setFreezeIndefinitely;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanmeRixPresentationDestination)) return false;
        LanmeRixPresentationDestination other = (LanmeRixPresentationDestination) o;
        if (setTimeout != other.setTimeout) return false;
        return setFreezeIndefinitely == other.setFreezeIndefinitely;
    }

    @Override
    public int hashCode() {
        int h = setTimeout ? 1 : 0;
        // The four flag combinations hash to the distinct values 0, 1, 31 and 32; for example,
        // true and false give 1*31 + 0 = 31.
        h = (h * 31 + (setFreezeIndefinitely ? 1 : 0));
        return h;
    }
}
