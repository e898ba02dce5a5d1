/*
 * Answers whether this app runs as an instant app and keeps the answer in static fields. The cache
 * is keyed on the application context and guarded by the class lock.
 */
package app.instant;

import android.content.Context;

import platform.BuildVersion;

public final class InstantAppDetector {
   public static Context cachedContext = null;
   public static Boolean cachedResult = null;

   public static synchronized boolean isInstantApp(Context context) {
      Context applicationContext = context.getApplicationContext();
      Context cached = cachedContext;
      if (cached != null) {
         Boolean result = cachedResult;
         // Reuses the cache only for the same application context object. Any other context
         // recomputes the answer and overwrites the cache.
         if (result != null && cached == applicationContext) {
            return result;
         }
      }

      cachedResult = null;
      if (BuildVersion.isAtLeastO()) {
         // API O and later ask the package manager directly instead of probing for the runtime
         // class.
         cachedResult = applicationContext.getPackageManager().isInstantApp();
      } else {
         try {
            // The runtime class can only be loaded from inside an instant app
            context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
            cachedResult = Boolean.TRUE;
         } catch (ClassNotFoundException e) {
            cachedResult = Boolean.FALSE;
         }
      }

      cachedContext = applicationContext;
      return cachedResult;
   }
}
