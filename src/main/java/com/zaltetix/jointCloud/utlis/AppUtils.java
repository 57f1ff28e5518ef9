/*
 * Sends the user to this app's store listing and reports whether store apps are installed.
 * startStoreNow prefers the GOOGLEPACKAGENAME store, switches to HUAWEIPACKAGENAME when the first
 * is absent, and falls back to the web listing when nothing in the chosen package can open the
 * market link. The other helpers query the package manager or open any URL in a viewer.
 */
package com.zaltetix.jointCloud.utlis;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {
    public static final String GOOGLEPACKAGENAME = "com.android.vending";
    public static final String HUAWEIPACKAGENAME = "com.huawei.appmarket";

    /**
     * 启动google play
     */
    public static void startStoreNow(Context context){
        try {
            String strMarketPackageName = GOOGLEPACKAGENAME;
            // The second store is chosen without checking that it is installed; if it is missing
            // too, resolveActivity below returns null and the browser path runs.
            if (!isMarketInstalled(context, GOOGLEPACKAGENAME)) {
                strMarketPackageName = HUAWEIPACKAGENAME;
            }
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);

            marketIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            // Limiting the intent to one package makes resolution fail when that store is absent,
            // rather than resolving to some other handler of market links.
            marketIntent.setPackage(strMarketPackageName);
            if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(marketIntent);

            } else {
                //build in browser
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // If neither the store nor a browser can handle the request, the method returns
                // without doing anything.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())); //Url 就是你要打开的网址
                if (intent.resolveActivity(context.getPackageManager()) != null) { //可能会出现这相情况，有内存卡却没有浏览器的用户。
                    context.startActivity(intent);
                    }

            }


        } catch (ActivityNotFoundException anfe) {
            Log.e("TAG", "GoogleMarket Intent not found");
        }
    }

    public static void startWebView(Context context,String urlString){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(urlString)); //Url 就是你要打开的网址
            context.startActivity(intent);
    }

    public static boolean isGooglePlayInstalled(Context context) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            PackageInfo info = pm.getPackageInfo(GOOGLEPACKAGENAME, PackageManager.GET_ACTIVITIES);
            String temp = (String) info.applicationInfo.loadLabel(pm);
            // Counts the store as installed only when its label is not "Market"; a missing package
            // lands in the catch and gives false.
            app_installed = (temp != null && !temp.equals("Market"));
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;

    }

    public static boolean isInstalled(Context context) {

        // True if either store package is installed; each call scans the full installed package
        // list again.
        return isMarketInstalled(context, GOOGLEPACKAGENAME) || isMarketInstalled(context, HUAWEIPACKAGENAME);

    }

    public static boolean isMarketInstalled(Context context, String packageName) {
        // Exact match against every installed package name; a null list from the manager yields
        // false.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(PackageManager.PERMISSION_GRANTED);
        List<String> packageNames = new ArrayList<String>();

        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {

                String packName = packageInfoList.get(i).packageName;
                packageNames.add(packName);
            }
        }

        return packageNames.contains(packageName);
    }
}
