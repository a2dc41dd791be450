/*
 * Holds an immutable latitude and longitude pair with value equality. Nothing checks that either
 * number lies in a valid range.
 */
package app.meldevex;

public final class CoordinatePresentationModel {
    public final double latitude;
    public final double longitude;

    public CoordinatePresentationModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return new StringBuilder("CoordinatePresentationModel(latitude=").append(latitude).append(", longitude=")
                .append(longitude).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoordinatePresentationModel)) {
            return false;
        }

        CoordinatePresentationModel model = (CoordinatePresentationModel) other;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(latitude, model.latitude) != 0) {
            return false;
        }
        return Double.compare(longitude, model.longitude) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the latitude hash plus the longitude hash, wrapping on overflow, so
        // swapping the two values usually changes it.
        return Double.hashCode(longitude) + (Double.hashCode(latitude) * 31);
    }
}
