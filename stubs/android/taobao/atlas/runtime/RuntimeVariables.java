// Stand-in for the Atlas plug-in container's runtime variables: the app runs without Atlas here, so
// the Application it would hold is never set.
package android.taobao.atlas.runtime;

import android.app.Application;

public class RuntimeVariables {
    public static Application androidApplication;
}
