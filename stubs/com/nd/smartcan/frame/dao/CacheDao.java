// Stand-in for the maker's frame library: a DAO of one entity type whose detail api answer (JSON) is kept
// in the data-layer cache for the define's expire seconds.
package com.nd.smartcan.frame.dao;

import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.smartcan.frame.model.DataSourceDefine;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Map;

public abstract class CacheDao<T> {

    protected DataSourceDefine getDefaultDetailDefine() {
        return new DataSourceDefine();
    }

    protected abstract String getResourceUri();

    public T get(Map<String, Object> where) throws DaoException {
        DataSourceDefine define = getDefaultDetailDefine();
        ClientResource resource = new ClientResource(define.getApi());
        resource.bindArgument(where);
        String uri = resource.getURI();
        try {
            String json = CacheProxyDb.instance().getDetailCache(uri, define.getExpire());
            if (json == null) {
                json = resource.get();
                CacheProxyDb.instance().updateDetailCache(uri, json);
            }
            return Json2Std.getObectMapper().readValue(json, entityType());
        } catch (ResourceException | IOException e) {
            throw new DaoException(e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<T> entityType() {
        return (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
