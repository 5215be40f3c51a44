/*
 * Fills three static int tables, each sized from util.IntEnums.values with the argument 3 or 5,
 * that map an index to a 1-based case number; slots that are never set stay 0.
 */
package app.measurement;

// Ordinal lookup tables for switch statements over enum values.
public abstract class SwitchMaps
{
	public static final int[] typeMap = new int[util.IntEnums.values(3).length];
	
	public static final int[] statusMap;
	
	public static final int[] modeMap;
	
	/**
	 * Each store has its own try, so a NoSuchFieldError leaves only that slot at 0 and the
	 * remaining slots are still filled.
	 */
	static
	{
		try
		{
			typeMap[2] = 1;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			typeMap[1] = 2;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		statusMap = new int[util.IntEnums.values(5).length];
		try
		{
			statusMap[1] = 1;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			statusMap[2] = 2;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			statusMap[3] = 3;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			statusMap[4] = 4;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		// modeMap sends index 3 to case 4 and index 4 to case 3, and index 2 stays 0.
		modeMap = new int[util.IntEnums.values(5).length];
		try
		{
			modeMap[0] = 1;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			modeMap[1] = 2;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			modeMap[4] = 3;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
		try
		{
			modeMap[3] = 4;
		}
		catch (java.lang.NoSuchFieldError ignored) {}
	}
}
