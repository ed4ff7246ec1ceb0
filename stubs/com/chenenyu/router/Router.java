/*
 * Stand-in for Router (com.chenenyu.router): build(path).go(context) opens the manifest activity
 * whose @Route names the path.
 */
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.chenenyu.router.annotation.Route;

import java.util.Arrays;

public class Router {

    private final String path;

    private Router(String path) {
        this.path = path;
    }

    public static Router build(String path) {
        return new Router(path);
    }

    /** Opens the activity for the path; returns false when no activity names it. */
    public boolean go(Context context) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // Routes come from each manifest activity's @Route, read by reflection, not from the
            // library's generated tables.
            for (ActivityInfo info : activities) {
                Route route = Class.forName(info.name).getAnnotation(Route.class);
                if (route != null && Arrays.asList(route.value()).contains(path)) {
                    Intent intent = new Intent().setClassName(context, info.name);
                    if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return false;
        }
        return false;
    }
}
