package jason.wei.apps.crackedscreen;

public class Constants {
	public static final String IS_FIRST = "isFirst";
	public static final String IS_CALL_MODE = "isCallMode";
	public static final String DB = "cracked_db";
}
