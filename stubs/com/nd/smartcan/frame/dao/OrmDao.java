// Stand-in for the frame library's ORM DAO: reads and writes one annotated class through ORMLite.
package com.nd.smartcan.frame.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.nd.smartcan.commons.util.language.ReflectHelper;
import com.nd.smartcan.frame.orm.OrmDatabaseHelper;
import com.nd.smartcan.frame.orm.OrmHandler;

import java.sql.SQLException;
import java.util.List;

public class OrmDao<T, ID> {

    private RuntimeExceptionDao<T, ID> mDao;

    public OrmDao() {
    }

    /**
     * @return the DAO of the first type argument of the subclass, or null without a database
     */
    public RuntimeExceptionDao<T, ID> getRuntimeExceptionDao() {
        OrmDatabaseHelper helper = OrmHandler.getOrmDatabaseHelper();
        if (mDao == null && helper != null) {
            Class<T> cls = ReflectHelper.getSuperClassGenericType(getClass(), 0);
            mDao = helper.registerOrmClass(cls);
        }
        return mDao;
    }

    public T queryForId(ID id) {
        return getRuntimeExceptionDao().queryForId(id);
    }

    /**
     * Writes each row: created, or updated when it exists and createOrUpdate is set.
     */
    public void insert(List<T> list, boolean createOrUpdate) throws SQLException {
        RuntimeExceptionDao<T, ID> dao = getRuntimeExceptionDao();
        if (dao == null) {
            throw new SQLException("no database");
        }
        for (T t : list) {
            if (createOrUpdate) {
                dao.createOrUpdate(t);
            } else {
                dao.create(t);
            }
        }
    }
}
