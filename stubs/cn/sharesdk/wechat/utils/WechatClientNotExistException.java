/*
 * Plain stand-in for the sign-in service's WechatClientNotExistException.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Throwable {
}
