// Stand-in for the Atlas plug-in runtime's variables (android.taobao.atlas.runtime, outside and not
// served): the application Atlas would record; nothing records it here, so it stays null.
package android.taobao.atlas.runtime;

import android.app.Application;

public class RuntimeVariables {
    public static Application androidApplication;
}
