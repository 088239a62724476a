// Stand-in for the ACCS channel's client config (com.taobao.accs.b_2) and its builder b_2.a:
// app key and config tag.
package com.taobao.accs;

public class b_2 {

    final String appKey;
    final String tag;

    private b_2(String appKey, String tag) {
        this.appKey = appKey;
        this.tag = tag;
    }

    public static class a {

        private String appKey;
        private String tag;

        public a a(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public a f(String tag) {
            this.tag = tag;
            return this;
        }

        public b_2 a() {
            return new b_2(appKey, tag);
        }
    }
}
