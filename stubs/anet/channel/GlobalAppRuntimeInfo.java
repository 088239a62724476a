// Stand-in for the anet network library's app-wide runtime info; no anet session runs here, so the
// ttid is not used.
package anet.channel;

public class GlobalAppRuntimeInfo {

    public static void setTtid(String ttid) {
    }
}
