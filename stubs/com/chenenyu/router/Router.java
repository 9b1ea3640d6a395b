// Stand-in for the unserved com.chenenyu.router library: opens the activity whose @Route lists a
// URL, and runs the generated $$Router$$ParamInjector classes.
package com.chenenyu.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class Router {
    // Route URL (without query) to activity class, read once from the manifest's activities.
    private static Map<String, Class<?>> routes;

    private final Uri uri;
    private int requestCode = -1;

    private Router(Uri uri) {
        this.uri = uri;
    }

    public static Router build(String url) {
        return new Router(Uri.parse(url));
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public void go(Context context) {
        go(context, null);
    }

    /**
     * The URL's query parameters become String extras. With a request code of 0 or more and an
     * Activity context, the target is started for a result.
     */
    public void go(Context context, RouteCallback callback) {
        // The route key drops the query and fragment and must equal a @Route value exactly; the
        // stub has no other matching.
        String key = uri.buildUpon().clearQuery().fragment(null).build().toString();
        Class<?> target = findRoutes(context).get(key);
        if (target == null) {
            if (callback != null) {
                callback.callback(RouteResult.FAILED, uri, "No route for " + key);
            }
            return;
        }
        Intent intent = new Intent(context, target);
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (callback != null) {
            callback.callback(RouteResult.SUCCEED, uri, null);
        }
    }

    private static synchronized Map<String, Class<?>> findRoutes(Context context) {
        if (routes != null) {
            return routes;
        }
        Map<String, Class<?>> found = new HashMap<>();
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    Class<?> activityClass;
                    try {
                        activityClass = Class.forName(info.name, false, context.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        continue;
                    }
                    Route route = activityClass.getAnnotation(Route.class);
                    if (route != null) {
                        for (String url : route.value()) {
                            found.put(url, activityClass);
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        routes = found;
        return routes;
    }

    /**
     * Runs target's generated <Class>$$Router$$ParamInjector. A class without one has nothing to
     * inject.
     */
    public static void injectParams(Object target) {
        Class<?> injectorClass;
        try {
            injectorClass = Class.forName(target.getClass().getName() + "$$Router$$ParamInjector",
                    true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            ((ParamInjector) injectorClass.newInstance()).inject(target);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
