/*
 * Plain stand-in for the sign-in service's WechatTimelineNotSupportedException.
 */
package cn.sharesdk.wechat.utils;

public class WechatTimelineNotSupportedException extends Throwable {
}
