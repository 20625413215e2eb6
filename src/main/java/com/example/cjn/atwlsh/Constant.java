package com.example.cjn.atwlsh;

/**
 * App-wide state shared between screens: values the app sets at start (IP, SYcode, the version
 * check) and flags one screen leaves for another (Mian, shop_tpye, Home_ShuaXin, at_top...).
 */
public class Constant {
    /** This device's IP address, sent as ip / aip; "" when none is known. Set by MainActivity. */
    public static String IP = "";
    /** Result code of the one-key-login init; 1022 means one-key login is available. Set by App. */
    public static int SYcode = 0;
    /** Whether the home tab shows the recommended-loans link. */
    public static boolean LoanShow = true;
    /** Whether the My tab shows the credit panel. */
    public static boolean HomeShow = true;

    /** Version check results (MainActivity), read by AT_More_Activity. "0" = no update. */
    public static String hasUpdate = "0";
    public static String isForce = "0";
    public static String updateversion = "";
    public static String updateContent = "";
    public static String updateUrl = "";

    /** 1 = MainActivity should act on the flags below when it comes back to the front. */
    public static int Mian = 0;
    /** 1 = show the shop tab on return. */
    public static int shop_tpye = 0;
    /** 1 = refresh the shop tab on return. */
    public static int shop_SuaXin = 0;
    /** true = show the home tab (and refresh it) on return, e.g. after login / logout. */
    public static boolean Home_ShuaXin = false;
    /** 1 = logged in, 0 = logged out. */
    public static int isLogin = 0;

    /** Registration source and certification state ("11" all done, "00" not) from passLogin. */
    public static String registerSource = "";
    public static String realCertify = "00";

    /** Tab currently shown: 0 home, 1 shop, 2 my. */
    public static int at_top = 0;
    /** Set when the shop list has been loaded. */
    public static boolean at_shop_list = false;

    /** Credit status and amounts from the last home refresh. */
    public static String CreditStatus = "";
    public static String Money = "";
    public static String Allmoney = "";
}
