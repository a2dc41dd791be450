/*
 * Pairs a long value with a double divisor in an immutable value object with field-wise equality,
 * a readable toString and a matching hash code.
 */
package chart.timelabels;

public final class Mapper {

    public static final class MapperInput {
        public final long value;
        public final double unitConversionDivisor;

        public MapperInput(long value, double unitConversionDivisor) {
            this.value = value;
            this.unitConversionDivisor = unitConversionDivisor;
        }

        public String toString() {
            return "MapperInput(value=" + this.value + ", unitConversionDivisor=" + this.unitConversionDivisor + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MapperInput)) {
                return false;
            }
            MapperInput mapperInput = (MapperInput) obj;
            if (this.value != mapperInput.value) {
                return false;
            }
            // Double.compare rather than == makes NaN equal NaN and keeps 0.0 and -0.0 apart,
            // matching Double.hashCode below.
            return Double.compare(this.unitConversionDivisor, mapperInput.unitConversionDivisor) == 0;
        }

        public int hashCode() {
            int hashCode = Long.hashCode(this.value);
            // Combines the field hashes as 31 * hash(value) + hash(divisor).
            return (hashCode * 31) + Double.hashCode(this.unitConversionDivisor);
        }
    }
}
