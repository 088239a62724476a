// Stand-in for the anet network library's session config: app key and secret.
package anet.channel;

public class Config {

    final String appKey;
    final String appSecret;

    private Config(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public static class Builder {

        private String appKey;
        private String appSecret;

        public Builder setAppkey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Config build() {
            return new Config(appKey, appSecret);
        }
    }
}
