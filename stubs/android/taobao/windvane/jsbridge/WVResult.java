// Stand-in for WindVane's WVResult: the readable names of the call result p.
package android.taobao.windvane.jsbridge;

public class WVResult extends p {

    public void addData(String key, String value) {
        a(key, value);
    }

    public void setSuccess() {
        a();
    }

    public void setResult(String ret) {
        this.ret = ret;
    }
}
