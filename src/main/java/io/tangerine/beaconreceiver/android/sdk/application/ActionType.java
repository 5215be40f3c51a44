/*
 * Enumerates action kinds, each pairing a numeric id with a display name, and maps a display name
 * back to its constant.
 */
package io.tangerine.beaconreceiver.android.sdk.application;


public enum ActionType
{
	Event( 0, "EVENT" ),
	Action( 1, "ACTION" ),
	All( 2, "ALL" ),
	ActionParam( 3, "App – Return Action Parameters" ),
	URLScheme( 4, "App – Return URL Scheme" ),
	LaunchBrowser( 5, "SDK to Launch Browser" ),
	LaunchOtherAPP( 6, "SDK to Launch other App with URL Scheme" ),
	LaunchMicroService( 7, "SDK to Launch Tangerine Action Service" ),
	EddystoneURL( 8, "Eddystone URL" ),
	ActionNull( 9, "Action Null" );

	private int mId;
	private String mName;

	private ActionType( int id, String name ){
		this.mId = id;
		this.mName = name;
	}

	public int getId()
	{
		return mId;
	}

	public String getName()
	{
		return mName;
	}

	/**
	 * Matches the display name, not the constant name: "ALL" returns All, but "All" does not
	 * match. An unknown name throws RuntimeException, and a null name throws NullPointerException
	 * from equals.
	 */
	public static ActionType getEnumByString( String name ){
		for( ActionType type : ActionType.values() ){
			if( name.equals( type.mName ) ){
				return type;
			}
		}
		throw new RuntimeException( "can not get Enum By String" + name );
	}
}
