// Stand-in for the maker's frame library: where a DAO's data comes from (api uri with ${name} placeholders,
// seconds a cached answer stays fresh, page size, key field of its list records).
package com.nd.smartcan.frame.model;

public class DataSourceDefine {

    private String mApi;
    private long mExpire;
    private int mPagesize = 20;
    private String mKeyField;

    public DataSourceDefine withApi(String api) {
        mApi = api;
        return this;
    }

    public DataSourceDefine withExpire(long expire) {
        mExpire = expire;
        return this;
    }

    public DataSourceDefine withKeyField(String keyField) {
        mKeyField = keyField;
        return this;
    }

    public String getApi() {
        return mApi;
    }

    public long getExpire() {
        return mExpire;
    }

    public int getPagesize() {
        return mPagesize;
    }

    public String getKeyField() {
        return mKeyField;
    }
}
