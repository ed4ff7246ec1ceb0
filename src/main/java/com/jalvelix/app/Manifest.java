/*
 * Holds the app's JPush message permission name as a constant.
 */
package com.jalvelix.app;

public final class Manifest {
  public static final class permission {
    public static final String jpushMessage = "com.jalvelix.app.permission.JPUSH_MESSAGE";
  }
}
