// Stand-in for the anet network library's log switch.
package anet.channel.util;

public class ALog {

    private static boolean printLog = true;

    public static void setPrintLog(boolean printLog) {
        ALog.printLog = printLog;
    }
}
