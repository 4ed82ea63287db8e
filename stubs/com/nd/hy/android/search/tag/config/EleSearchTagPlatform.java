// Stand-in for the maker's search-tag library: its platform settings, built from the environment.
package com.nd.hy.android.search.tag.config;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

public class EleSearchTagPlatform {

    public static class Builder {

        public Builder setEnvironment(ProtocolConstant.ENV_TYPE environment) {
            return this;
        }

        public EleSearchTagPlatform build() {
            return new EleSearchTagPlatform();
        }
    }
}
