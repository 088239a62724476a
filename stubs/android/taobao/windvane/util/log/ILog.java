// Stand-in for WindVane's log sink interface: a debug, b error, c info, d verbose, e warn.
package android.taobao.windvane.util.log;

public interface ILog {

    void a(String tag, String msg);

    void a(String tag, String msg, Throwable tr);

    void b(String tag, String msg);

    void b(String tag, String msg, Throwable tr);

    void c(String tag, String msg);

    void c(String tag, String msg, Throwable tr);

    void d(String tag, String msg);

    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    boolean a(int logType);
}
