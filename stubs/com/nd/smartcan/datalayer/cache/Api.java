// Stand-in for the maker's data layer: names the cache table a list api's records are kept in.
package com.nd.smartcan.datalayer.cache;

public class Api {

    private final String mTableName;

    public Api(String tableName) {
        mTableName = tableName;
    }

    public String getTableName() {
        return mTableName;
    }
}
