/*
 * Immutable value holding paired shown/enabled flags for twenty settings features, with value
 * equality, hashing and a readable dump. Only twelve flags come from the constructor; the other
 * eight are fixed there, so every instance agrees on them. equals and hashCode read all twenty
 * fields in the same order, so equal instances always have equal hashes and the type works as a
 * map or set key.
 */
package app.domain.model;


public final class SettingsCapableFeatures
{
	/**
	 * All fields are final and set once in the constructor, and there are no setters, so changing
	 * a flag means building a new instance.
	 */
	public final boolean isAdaptShown;
	public final boolean isAdaptEnabled;
	public final boolean isAccessShown;
	public final boolean isAccessEnabled;
	public final boolean isGuardShown;
	public final boolean isGuardEnabled;
	public final boolean isSenseShown;
	public final boolean isSenseEnabled;
	public final boolean isCommandShown;
	public final boolean isCommandEnabled;
	public final boolean isNotificationsShown;
	public final boolean isNotificationsEnabled;
	public final boolean isAccountShown;
	public final boolean isAccountEnabled;
	public final boolean isPodsShown;
	public final boolean isPodsEnabled;
	/**
	 * Unlike the other pairs, the Flex fields are declared enabled-before-shown; hashCode, equals
	 * and toString follow this same order.
	 */
	public final boolean isFlexEnabled;
	public final boolean isFlexShown;
	public final boolean isControlShown;
	public final boolean isControlEnabled;

	@Override
	public final String toString()
	{
		// The printed label starts with the prefix in this literal rather than the class name, so
		// log searches must use that text; each flag prints as true or false.
		return new StringBuilder("SettingsCapableFeaturesDomainModel(isAdaptShown=").append(this.isAdaptShown)
				.append(", isAdaptEnabled=").append(this.isAdaptEnabled)
				.append(", isAccessShown=").append(this.isAccessShown)
				.append(", isAccessEnabled=").append(this.isAccessEnabled)
				.append(", isGuardShown=").append(this.isGuardShown)
				.append(", isGuardEnabled=").append(this.isGuardEnabled)
				.append(", isSenseShown=").append(this.isSenseShown)
				.append(", isSenseEnabled=").append(this.isSenseEnabled)
				.append(", isCommandShown=").append(this.isCommandShown)
				.append(", isCommandEnabled=").append(this.isCommandEnabled)
				.append(", isNotificationsShown=").append(this.isNotificationsShown)
				.append(", isNotificationsEnabled=").append(this.isNotificationsEnabled)
				.append(", isAccountShown=").append(this.isAccountShown)
				.append(", isAccountEnabled=").append(this.isAccountEnabled)
				.append(", isPodsShown=").append(this.isPodsShown)
				.append(", isPodsEnabled=").append(this.isPodsEnabled)
				.append(", isFlexEnabled=").append(this.isFlexEnabled)
				.append(", isFlexShown=").append(this.isFlexShown)
				.append(", isControlShown=").append(this.isControlShown)
				.append(", isControlEnabled=").append(this.isControlEnabled).append(')').toString();
	}

	@Override
	public final int hashCode()
	{
		// Standard 31-multiplier polynomial over the flags in declaration order, each counted as 1
		// or 0. Example: only isControlEnabled true gives 1, only isControlShown true gives 31,
		// and all false gives 0. Overflow wraps, which is harmless for a hash.
		int result = this.isAdaptShown ? 1 : 0;
		result = 31 * result + (this.isAdaptEnabled ? 1 : 0);
		result = 31 * result + (this.isAccessShown ? 1 : 0);
		result = 31 * result + (this.isAccessEnabled ? 1 : 0);
		result = 31 * result + (this.isGuardShown ? 1 : 0);
		result = 31 * result + (this.isGuardEnabled ? 1 : 0);
		result = 31 * result + (this.isSenseShown ? 1 : 0);
		result = 31 * result + (this.isSenseEnabled ? 1 : 0);
		result = 31 * result + (this.isCommandShown ? 1 : 0);
		result = 31 * result + (this.isCommandEnabled ? 1 : 0);
		result = 31 * result + (this.isNotificationsShown ? 1 : 0);
		result = 31 * result + (this.isNotificationsEnabled ? 1 : 0);
		result = 31 * result + (this.isAccountShown ? 1 : 0);
		result = 31 * result + (this.isAccountEnabled ? 1 : 0);
		result = 31 * result + (this.isPodsShown ? 1 : 0);
		result = 31 * result + (this.isPodsEnabled ? 1 : 0);
		result = 31 * result + (this.isFlexEnabled ? 1 : 0);
		result = 31 * result + (this.isFlexShown ? 1 : 0);
		result = 31 * result + (this.isControlShown ? 1 : 0);
		result = 31 * result + (this.isControlEnabled ? 1 : 0);
		return result;
	}

	@Override
	public final boolean equals(Object other)
	{
		// Identity shortcut; a null argument fails the instanceof test below and returns false.
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof SettingsCapableFeatures))
		{
			return false;
		}
		SettingsCapableFeatures castedOther = (SettingsCapableFeatures) other;
		// Flags are compared in the same order as hashCode, returning at the first mismatch;
		// adding a field means updating equals, hashCode and toString together.
		if (this.isAdaptShown != castedOther.isAdaptShown)
		{
			return false;
		}
		if (this.isAdaptEnabled != castedOther.isAdaptEnabled)
		{
			return false;
		}
		if (this.isAccessShown != castedOther.isAccessShown)
		{
			return false;
		}
		if (this.isAccessEnabled != castedOther.isAccessEnabled)
		{
			return false;
		}
		if (this.isGuardShown != castedOther.isGuardShown)
		{
			return false;
		}
		if (this.isGuardEnabled != castedOther.isGuardEnabled)
		{
			return false;
		}
		if (this.isSenseShown != castedOther.isSenseShown)
		{
			return false;
		}
		if (this.isSenseEnabled != castedOther.isSenseEnabled)
		{
			return false;
		}
		if (this.isCommandShown != castedOther.isCommandShown)
		{
			return false;
		}
		if (this.isCommandEnabled != castedOther.isCommandEnabled)
		{
			return false;
		}
		if (this.isNotificationsShown != castedOther.isNotificationsShown)
		{
			return false;
		}
		if (this.isNotificationsEnabled != castedOther.isNotificationsEnabled)
		{
			return false;
		}
		if (this.isAccountShown != castedOther.isAccountShown)
		{
			return false;
		}
		if (this.isAccountEnabled != castedOther.isAccountEnabled)
		{
			return false;
		}
		if (this.isPodsShown != castedOther.isPodsShown)
		{
			return false;
		}
		if (this.isPodsEnabled != castedOther.isPodsEnabled)
		{
			return false;
		}
		if (this.isFlexEnabled != castedOther.isFlexEnabled)
		{
			return false;
		}
		if (this.isFlexShown != castedOther.isFlexShown)
		{
			return false;
		}
		if (this.isControlShown != castedOther.isControlShown)
		{
			return false;
		}
		if (this.isControlEnabled != castedOther.isControlEnabled)
		{
			return false;
		}
		return true;
	}

	/**
	 * Parameters are positional booleans in an order that skips the fixed flags, for example
	 * isSenseShown follows isGuardShown directly, so a misplaced argument still compiles.
	 */
	public SettingsCapableFeatures(boolean isAccessShown, boolean isAccessEnabled, boolean isGuardShown, boolean isSenseShown, boolean isSenseEnabled, boolean isNotificationsShown, boolean isNotificationsEnabled, boolean isAccountShown, boolean isFlexEnabled, boolean isFlexShown, boolean isControlShown, boolean isControlEnabled)
	{
		// Adapt, Pods, and the enabled halves of Guard, Command and Account are always true here,
		// and isCommandShown is always false; callers cannot set these.
		this.isAdaptShown = true;
		this.isAdaptEnabled = true;
		this.isAccessShown = isAccessShown;
		this.isAccessEnabled = isAccessEnabled;
		this.isGuardShown = isGuardShown;
		this.isGuardEnabled = true;
		this.isSenseShown = isSenseShown;
		this.isSenseEnabled = isSenseEnabled;
		this.isCommandShown = false;
		this.isCommandEnabled = true;
		this.isNotificationsShown = isNotificationsShown;
		this.isNotificationsEnabled = isNotificationsEnabled;
		this.isAccountShown = isAccountShown;
		this.isAccountEnabled = true;
		this.isPodsShown = true;
		this.isPodsEnabled = true;
		this.isFlexEnabled = isFlexEnabled;
		this.isFlexShown = isFlexShown;
		this.isControlShown = isControlShown;
		this.isControlEnabled = isControlEnabled;
	}
}
