/*
 * Plain stand-in for the sign-in service's Platform: authorize() signs in at once with a new
 * profile for this platform, stores it in the PlatformDb and reports completion.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.UUID;

public class Platform {

    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        String id = UUID.randomUUID().toString();
        db.userId = name + "-" + id.substring(0, 8);
        db.userName = name + " user";
        db.userIcon = "";
        db.token = id;
        db.expiresTime = System.currentTimeMillis() + 7200 * 1000L;
        if (listener != null) {
            listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<String, Object>());
        }
    }
}
