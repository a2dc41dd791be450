/*
 * Immutable value holding an icon resource id and an alpha level, with value-based equals,
 * hashCode and toString.
 */
package app.password;

public final class NetworkTransitionUiModel {
    public final int rightIconResourceName;
    public final float alpha;

    @Override
    public String toString() {
        return "NetworkTransitionUIModel(rightIconResourceName=" + rightIconResourceName + ", alpha=" + alpha + ')';
    }

    public NetworkTransitionUiModel(int rightIconResourceName, float alpha) {
        this.rightIconResourceName = rightIconResourceName;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkTransitionUiModel)) return false;
        NetworkTransitionUiModel other = (NetworkTransitionUiModel) o;
        if (rightIconResourceName != other.rightIconResourceName) return false;
        // Float.compare, unlike ==, treats NaN as equal to itself and tells 0.0f from -0.0f, which
        // keeps equals consistent with Float.hashCode.
        return Float.compare(alpha, other.alpha) == 0;
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(rightIconResourceName);
        // Example: id 5 and alpha 1.0f give 5*31 + 1065353216 = 1065353371.
        h = (h * 31 + Float.hashCode(alpha));
        return h;
    }
}
