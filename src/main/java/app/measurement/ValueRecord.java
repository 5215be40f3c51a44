/*
 * Immutable holder of a key, an enabled flag and a long timestamp, each set once in the
 * constructor.
 */
package app.measurement;

public final class ValueRecord
{
	public final String key;
	
	public final boolean enabled;
	
	public final long timestamp;
	
	public ValueRecord(String key, boolean enabled, long timestamp)
	{
		this.key = key;
		this.enabled = enabled;
		this.timestamp = timestamp;
	}
}
