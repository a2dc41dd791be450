/*
 * Closed set of radio-band choices, each a singleton subclass carrying the string resource id used
 * to label it; BandUnknown is the choice with the unknown label.
 */
package ui.state;

import com.plumewifi.plume.R;

public abstract class NodeBand
{
	/**
	 * Android string resource id, not text; resolve it through Resources or Context before
	 * display.
	 */
	public final int labelRes;
	
	public static final class Band5Low extends NodeBand
	{
		public static final Band5Low INSTANCE = new Band5Low();
		
		public Band5Low()
		{
			super(R.string.node_details_5gl);
		}
	}
	
	public static final class Band5 extends NodeBand
	{
		public static final Band5 INSTANCE = new Band5();
		
		public Band5()
		{
			super(R.string.node_details_5g);
		}
	}
	
	public static final class Band5High extends NodeBand
	{
		public static final Band5High INSTANCE = new Band5High();
		
		public Band5High()
		{
			super(R.string.node_details_5gu);
		}
	}
	
	public static final class Band6 extends NodeBand
	{
		public static final Band6 INSTANCE = new Band6();
		
		public Band6()
		{
			super(R.string.node_details_6g);
		}
	}
	
	public static final class Band24 extends NodeBand
	{
		public static final Band24 INSTANCE = new Band24();
		
		public Band24()
		{
			super(R.string.node_details_2_4g);
		}
	}
	
	public static final class BandUnknown extends NodeBand
	{
		public static final BandUnknown INSTANCE = new BandUnknown();
		
		public BandUnknown()
		{
			super(R.string.node_details_unknown);
		}
	}
	
	/**
	 * There is no equals override, so comparison is by identity; compare against INSTANCE or use
	 * instanceof, since the public constructors allow extra instances.
	 */
	public NodeBand(int labelRes)
	{
		this.labelRes = labelRes;
	}
}
