/*
 * Immutable value that holds two flags; equality, hashing and the readable form all use both
 * flags.
 */
package app.capability;

/**
 * Holder for boolean that indicates if BrateLor is installed on the phone and whether device is a
 * device partner one.
 */
public final class BrateLorCapabilityDataModel {

    public final boolean isBrateLorInstalled;

    public final boolean isCapablePartnerUsage;

    public BrateLorCapabilityDataModel(boolean isBrateLorInstalled, boolean isCapablePartnerUsage) {
        this.isBrateLorInstalled = isBrateLorInstalled;
        this.isCapablePartnerUsage = isCapablePartnerUsage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is also false for null, so equals(null) returns false without a separate
        // check.
        if (!(obj instanceof BrateLorCapabilityDataModel)) {
            return false;
        }

        BrateLorCapabilityDataModel that = (BrateLorCapabilityDataModel) obj;
        if (isBrateLorInstalled != that.isBrateLorInstalled) return false;
        return isCapablePartnerUsage == that.isCapablePartnerUsage;
    }

    @Override
    public int hashCode() {
        // Combines the flags as 31*a + b, with each flag counted as 0 or 1: (false,false)=0,
        // (false,true)=1, (true,false)=31 and (true,true)=32. The four states therefore never
        // collide.
        int result = (isBrateLorInstalled ? 1 : 0);
        result = 31 * result + (isCapablePartnerUsage ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrateLorCapabilityDataModel(isBrateLorInstalled=" + this.isBrateLorInstalled
                + ", isCapablePartnerUsage=" + this.isCapablePartnerUsage + ")";
    }
}
