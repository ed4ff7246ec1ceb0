/*
 * Plain stand-in for the sign-in service's PlatformDb: the profile of the last authorization.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    String userName;
    String userIcon;
    String userId;
    String token;
    long expiresTime;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
