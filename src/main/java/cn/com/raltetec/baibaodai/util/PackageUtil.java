/*
 * Asks the package manager which installed packages provide a home-screen launcher and whether a
 * given package is installed.
 */
package cn.com.raltetec.baibaodai.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class PackageUtil {
	public static ArrayList getHomeLauncherPackages(Context context) {
	    ArrayList packages = null;
	    int i = 0;
	    PackageManager packageManager = context.getPackageManager();
	    Intent intent = new Intent("android.intent.action.MAIN");
	    intent.addCategory("android.intent.category.HOME");
	    List resolveInfos = packageManager.queryIntentActivities(intent, 0);
	    // When no activity resolves, the method returns null rather than an empty list. Otherwise
	    // it returns one package name per resolved activity in query order, so a package with
	    // several home activities appears more than once.
	    if (resolveInfos.size() != 0) {
	    	packages = new ArrayList();
	    }
	    while (true) {
	    	if (i >= resolveInfos.size()) {
	    		return packages;
	    	}
	    	packages.add(((ResolveInfo)resolveInfos.get(i)).activityInfo.packageName);
	    	i++;
	    }
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
	    boolean installed = false;
	    PackageInfo packageInfo = null;
	    try {
	      // getPackageInfo throws when the package is absent; that exception is swallowed and the
	      // method returns false.
	      packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
	    }
	    catch (Exception e) {
	    }
	    if (packageInfo != null) {
	    	installed = true;
	    }
		return installed;
	}
}
