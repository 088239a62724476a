// Stand-in for WindVane's IWVWebView: the readable name of the web view interface b.
package android.taobao.windvane.webview;

public interface IWVWebView extends b {
}
