/*
 * Value type holding one basic-mode flag. Equality compares that flag, and the hash is 1 for true
 * and 0 for false.
 */
package home.domainmodel;



public final class SenseSectionInformation {
    public final boolean isBasicMode;

    @Override
    public final String toString() {
        // The printed label differs from the class name, so logs show
        // SenseHomeSectionInformationDomainModel(isBasicMode=...).
        return "SenseHomeSectionInformationDomainModel(isBasicMode=" + this.isBasicMode + ')';
    }

    public SenseSectionInformation(boolean isBasicMode) {
        this.isBasicMode = isBasicMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SenseSectionInformation)) {
            return false;
        }
        return this.isBasicMode == ((SenseSectionInformation) obj).isBasicMode;
    }

    @Override
    public final int hashCode() {
        boolean z = this.isBasicMode;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }
}
