// Stand-in for the anet network library's log switch; the stand-in library logs nothing of its own.
package anet.channel.util;

public class ALog {

    public static void setPrintLog(boolean printLog) {
    }
}
