/*
 * Closed set of pod health statuses, each a singleton pairing a color resource with a label
 * string. Callers read colorRes directly and call getLabel with Resources to get text, which each
 * subclass resolves through ResourceUtilsKt.getString with its own string id. Several statuses
 * share a color, so colorRes alone cannot identify the status.
 */
package ui.state;

import android.content.res.Resources;

import com.plumewifi.plume.R;

import app.resources.ResourceUtilsKt;

public abstract class PodStatus
{
	/**
	 * Color resource id: Excellent and Good use good, Poor uses sore, and Calculating,
	 * NotConnected, Fair and Unknown use secondary.
	 */
	public final int colorRes;
	
	/**
	 * Takes the caller's Resources, so the label is resolved on each call rather than stored in
	 * the status.
	 */
	public abstract String getLabel(Resources resources);
	
	/**
	 * Same pattern in every subclass: use INSTANCE; constructors are public and there is no equals
	 * override, so identity checks work only against the shared instance.
	 */
	public static final class Calculating extends PodStatus
	{
		public static final Calculating INSTANCE = new Calculating();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_calculating_status_label, "resources.getString(R.st\u2026calculating_status_label)");
		}
		
		public Calculating()
		{
			super(R.color.secondary);
		}
	}
	
	public static final class NotConnected extends PodStatus
	{
		public static final NotConnected INSTANCE = new NotConnected();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_not_connected_status_label, "resources.getString(R.st\u2026t_connected_status_label)");
		}
		
		public NotConnected()
		{
			super(R.color.secondary);
		}
	}
	
	public static final class Excellent extends PodStatus
	{
		public static final Excellent INSTANCE = new Excellent();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_excellent_status_label, "resources.getString(R.st\u2026w_excellent_status_label)");
		}
		
		public Excellent()
		{
			super(R.color.good);
		}
	}
	
	public static final class Good extends PodStatus
	{
		public static final Good INSTANCE = new Good();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_good_status_label, "resources.getString(R.st\u2026d_view_good_status_label)");
		}
		
		public Good()
		{
			super(R.color.good);
		}
	}
	
	public static final class Fair extends PodStatus
	{
		public static final Fair INSTANCE = new Fair();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_fair_status_label, "resources.getString(R.st\u2026d_view_fair_status_label)");
		}
		
		public Fair()
		{
			super(R.color.secondary);
		}
	}
	
	/**
	 * Poor is the only status with the sore color.
	 */
	public static final class Poor extends PodStatus
	{
		public static final Poor INSTANCE = new Poor();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_poor_status_label, "resources.getString(R.st\u2026d_view_poor_status_label)");
		}
		
		public Poor()
		{
			super(R.color.sore);
		}
	}
	
	public static final class Unknown extends PodStatus
	{
		public static final Unknown INSTANCE = new Unknown();
		
		@Override
		public final String getLabel(Resources resources)
		{
			return ResourceUtilsKt.getString(resources, "resources", R.string.pod_view_unknown_status_label, "resources.getString(R.st\u2026iew_unknown_status_label)");
		}
		
		public Unknown()
		{
			super(R.color.secondary);
		}
	}
	
	public PodStatus(int colorRes)
	{
		this.colorRes = colorRes;
	}
}
