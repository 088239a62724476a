// Stand-in for the anet network library's session config: the app key (the secret is not used here).
package anet.channel;

public class Config {

    final String appKey;

    private Config(String appKey) {
        this.appKey = appKey;
    }

    public static class Builder {

        private String appKey;

        public Builder setAppkey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Config build() {
            return new Config(appKey);
        }
    }
}
