/*
 * Keeps app keys, ids and secrets for three social platforms as public static fields that are not
 * final, so any code can read or reassign them at run time.
 */
package com.jalvelix.app.pay;

public class Constants extends BaseConstants {
    public static String weiboAppKey = "YOUR_WEIBO_APP_KEY";
    public static String weiboAppSecret = "YOUR_WEIBO_APP_SECRET";
    public static String wxAppId = "YOUR_WX_APP_ID";
    public static String wxAppSecret = "YOUR_WX_APP_SECRET";
    public static String qqAppId = "YOUR_QQ_APP_ID";
    public static String qqAppKey = "YOUR_QQ_APP_KEY";
}
