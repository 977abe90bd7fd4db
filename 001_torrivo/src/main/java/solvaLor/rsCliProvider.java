package solvaLor;

// Base class for a provider: properties are set, then doAction runs
// and returns a status code.
public abstract class rsCliProvider
{
	/**
	 * Returns a status code for the named property.
	 */
	public abstract int setProperty(String name, String data);
	
	public abstract int doAction();

	public abstract void shutdown();
}
