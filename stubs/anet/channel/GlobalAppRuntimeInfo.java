// Stand-in for the anet network library's app-wide runtime info.
package anet.channel;

public class GlobalAppRuntimeInfo {

    private static String ttid;

    public static void setTtid(String ttid) {
        GlobalAppRuntimeInfo.ttid = ttid;
    }
}
