/*
 * Event payload for the EventBus: a numeric code that tells receivers what kind of event it is, an
 * optional text message and an untyped object. The constants give named codes for refresh, finish,
 * friend/group and badge events.
 */
package com.jess.arms.base;

public class MessageEvent {

	public static final int REFRESHFROMFriendAddActivityTOSchoolCircleFragment = 1;
	public static final int REFRESHFROMAddActActivityTOAllActFragment = 2;
	public static final int REFRESHFROMMyUserInfoActivityINtouxiang = 3;
	public static final int REFRESHFROMMyModUserInfoActivityINUserInfo = 4;
	public static final int FINISHFROMResetPwdActivityTOSettingActivity = 5;
	public static final int FINISHFROMThreeTOonetwo = 6;
	public static final int ADDFRIEND = 6;
	public static final int REFUSEFRIEND = 7;
	public static final int ADDGROUP = 8;
	public static final int REFUSEGROUP = 9;

	public static final int FINISHOrderHandlerActivity = 17;
	public static final int NOTIFYREFRESH = 16;
	public static final int OPENDRAWERLAYOUT = 18;
	public static final int REFRESHSEARCHGOODSLIST = 19;
	public static final int ISSHOWBADGE = 20;
	public static final int NOTIFYSHOPPRICEREFRESH = 21;
	/**
	 * Code is not limited to the constants above; the payment result screen posts 363 and 4946.
	 */
	public int code;
	public String message;
	/**
	 * Extra data of any type; receivers have to cast it themselves.
	 */
	public Object obj;

}
