/*
 * Resolves the process Application object once and keeps it in a static field. It first reads the
 * framework's initial application through reflection. If that gives null, it falls back to the
 * Atlas runtime variable, and the result is null only when both lookups fail.
 */
package com.taobao.alivfsadapter.utils;

import android.app.Application;
import android.taobao.atlas.runtime.RuntimeVariables;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ApplicationProvider {
   private static Application application = null;

   /**
    * Synchronized so that threads calling for the first time don't race on the cached field. A
    * null result is not cached, so the next call tries both lookups again.
    */
   public static synchronized Application getApplication() {
      if (application == null) {
         application = getInitialApplication();
      }

      if(application == null) {
         // Throwable rather than Exception is caught, so linkage errors raised while reaching the
         // fallback class are swallowed too.
         try {
            application = RuntimeVariables.androidApplication;
         }catch (Throwable throwable){}
      }
      return application;
   }

   // 通过反射读取 ActivityThread 中的初始 Application
   private static Application getInitialApplication() {
      try {
         Class activityThreadClazz = Class.forName("android.app.ActivityThread");

         Method method = activityThreadClazz.getDeclaredMethod("currentActivityThread");

         Field field = activityThreadClazz.getDeclaredField("mInitialApplication");

         // The field is not public, so access checks must be turned off before it can be read.
         field.setAccessible(true);

         // currentActivityThread is static, so it is invoked with a null receiver.
         Object activityThread = method.invoke(null);

         Application app = (Application) field.get(activityThread);

         return app;
      } catch (Exception e) {
         // Any reflection failure yields null, which lets getApplication try its fallback.
         return null;
      }
   }
}
