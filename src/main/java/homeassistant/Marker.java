/*
 * Two-case marker type; First and Second carry no data and expose shared INSTANCE singletons for
 * identity or instanceof checks.
 */
package homeassistant;

public abstract class Marker
{
	public static final class Second extends Marker
	{
		public static final Second INSTANCE = new Second();
		
		public Second()
		{
		}
	}
	
	public static final class First extends Marker
	{
		public static final First INSTANCE = new First();
		
		public First()
		{
		}
	}
	
	public Marker()
	{
	}
}
