package geometry;

/**
 * Rectangle size. Provides a value-based object representing a possibly-empty 2D rectangle.
 * <ul>
 * <li>Class size</li>
 * <li>{@link Object#equals equals(Object)}</li>
 * <li>{@link Object#hashCode hashCode()}</li>
 * <li>{@link  Object#toString toString()}</li>
 * </ul>
 */
public final class Size2 { // 2D
	public final int width;
	public final int height;

	public Size2(final int width, final int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (obj == null)
			return false;
		if (this == obj)
			return true;
		if (obj instanceof Size2) {
			final Size2 other = (Size2) obj;
			if (width == other.width && height == other.height)
				return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Rotates width by 16 bits before the XOR, so swapped sizes differ: 1x2 hashes to 65538,
		// while 2x1 hashes to 131073.
		return height ^ (width >>> 16 | width << 16);
	}

	@Override
	public final String toString() {
		// 23 = two ints of up to 11 chars each ("-2147483648") plus the 'x'.
		return new StringBuilder(11 + 12)
			.append(width)
			.append("x")
			.append(height)
			.toString();
	}
}
