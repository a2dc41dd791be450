/*
 * Immutable pair of a progress value and a total data amount in megabytes, with value equality and
 * a matching hash.
 */
package presentation.isp;

public final class MapperInput {
    public final float progress;
    public final long totalDataInMbs;

    @Override
    public final String toString() {
        return "MapperInput(progress=" + this.progress + ", totalDataInMbs=" + this.totalDataInMbs + ')';
    }

    public MapperInput(float progress, long totalDataInMbs) {
        this.progress = progress;
        this.totalDataInMbs = totalDataInMbs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapperInput)) {
            return false;
        }
        MapperInput mapperInput = (MapperInput) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.progress, mapperInput.progress) != 0) {
            return false;
        }
        return this.totalDataInMbs == mapperInput.totalDataInMbs;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with multiplier 31; e.g. a total of 5 and a progress hash h give
        // 31*h + 5.
        return Long.hashCode(this.totalDataInMbs) + (Float.hashCode(this.progress) * 31);
    }
}
