package app.helpers;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class MarketUrls {

    public static String getAppStoreUrl(Context context) {
        String packageName = "";
        try {
            packageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            //ignore exception
        }
        // If the package lookup throws, the id part is left empty.
        return "market://details?id=" + packageName;
    }
}
