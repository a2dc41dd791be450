/*
 * Mutable pair of start and end indexes, both -1 until assigned.
 */
package app.navigation6;

public final class IndexRange {
    public int endIndex;
    public int startIndex;

    public IndexRange() {
        this.startIndex = -1;
        this.endIndex = -1;
    }
}
