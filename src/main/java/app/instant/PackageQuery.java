/*
 * Wraps a context's package manager for application info, label and package info lookups. It also
 * tells whether the caller of the current binder call is an instant app. The lookups throw
 * NameNotFoundException for unknown packages.
 */
package app.instant;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.BuildVersion;

public final class PackageQuery {
   public final Context context;

   public PackageQuery(Context context) {
      this.context = context;
   }

   public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public final CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
      // Fetches the application info with no flags, then asks the package manager for its label.
      return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
   }

   public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return this.context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public final boolean isCallingInstantApp() {
      // A call from this app's own UID is answered by the cached self-check rather than by package
      // name.
      if (Binder.getCallingUid() == Process.myUid()) {
         return InstantAppDetector.isInstantApp(this.context);
      }

      // Below API O, or when the calling UID maps to no package name, the caller counts as not
      // instant.
      if (BuildVersion.isAtLeastO()) {
         String callingPackage = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
         if (callingPackage != null) {
            return this.context.getPackageManager().isInstantApp(callingPackage);
         }
      }

      return false;
   }
}
