// Stand-in for the maker's search-tag library: its platform settings (the environment).
package com.nd.hy.android.search.tag.config;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

public class EleSearchTagPlatform {

    private ProtocolConstant.ENV_TYPE mEnvironment;

    public static class Builder {
        private ProtocolConstant.ENV_TYPE mEnvironment;

        public Builder setEnvironment(ProtocolConstant.ENV_TYPE environment) {
            mEnvironment = environment;
            return this;
        }

        public EleSearchTagPlatform build() {
            EleSearchTagPlatform platform = new EleSearchTagPlatform();
            platform.mEnvironment = mEnvironment;
            return platform;
        }
    }
}
