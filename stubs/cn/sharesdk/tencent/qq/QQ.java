/*
 * Plain stand-in for the sign-in service's QQ platform: its name.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
