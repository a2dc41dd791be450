/*
 * Immutable latitude and longitude pair with value equality.
 */
package app.security.model2;


public final class Coordinate {
	public final double latitude;
	public final double longitude;

	@Override
	public final String toString() {
		// Prints with the prefix CoordinateDataModel, so (1.5, 2.0) gives
		// CoordinateDataModel(latitude=1.5, longitude=2.0).
		return new StringBuilder("CoordinateDataModel(latitude=").append(latitude).append(", longitude=").append(longitude).append(')').toString();
	}

	public Coordinate(final double latitude, final double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final boolean equals(final Object it) {
		// Double.compare makes NaN equal NaN and keeps 0.0 apart from -0.0, which matches
		// Double.hashCode.
		return this == it || it instanceof Coordinate && Double.compare(latitude, ((Coordinate) it).latitude) == 0 && Double.compare(longitude, ((Coordinate) it).longitude) == 0;
	}

	@Override
	public final int hashCode() {
		return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
	}
}
