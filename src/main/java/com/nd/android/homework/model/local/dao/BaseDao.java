/*
 * Generic DAO base over OrmDao that resolves the entity class T by reflection from the subclass's
 * first generic argument, then uses it both to lazily fetch and cache an ORMLite
 * RuntimeExceptionDao and to clear the table. queryForId goes through that cached handle,
 * insertOrUpdate wraps one object for the inherited list insert, and deleteAll empties the whole
 * table. A subclass must extend it with concrete type arguments, as CorrectCheckDBDao does, or the
 * reflective lookup has no class to find.
 */
package com.nd.android.homework.model.local.dao;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.table.TableUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.commons.util.language.ReflectHelper;
import com.nd.smartcan.commons.util.logger.Logger;
import com.nd.smartcan.frame.dao.OrmDao;
import com.nd.smartcan.frame.orm.OrmDatabaseHelper;
import com.nd.smartcan.frame.orm.OrmHandler;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseDao<T, ID> extends OrmDao<T, ID>  {
    /**
     * Cached after the first successful lookup; it remains null while no database helper exists,
     * so each later call tries again.
     */
    protected RuntimeExceptionDao<T, ID> mRuntimeExceptionDao;

    public BaseDao() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 获取数据库句柄
     *
     * @return 数据库句柄, 未获取 return null
     */
    public RuntimeExceptionDao<T, ID> getRuntimeExceptionDao() {
        if (mRuntimeExceptionDao == null) {
            // For CorrectCheckDBDao, getClass() is that subclass and generic argument 0 resolves
            // to CorrectCheckModel.
            Class<T> cls = ReflectHelper.getSuperClassGenericType(getClass(), 0);

            OrmDatabaseHelper h = OrmHandler.getOrmDatabaseHelper();
            if (h != null) {
                mRuntimeExceptionDao = h.registerOrmClass(cls);
            } else {
                // Nothing is cached on this path, so the method returns null and the next call
                // repeats the lookup.
                Logger.e("OrmDao", "获取数据库句柄为null，可能是没有发现相应的注解类");
            }
        }
        return mRuntimeExceptionDao;
    }

    /**
     * 查询主键为指定值的对象
     *
     * @param id 对象主键值
     * @return 查询到的对象
     */
    @Override
    public T queryForId(ID id) {
        // Goes through the lazily built handle; RuntimeExceptionDao reports SQL errors as
        // unchecked exceptions rather than SQLException.
        return getRuntimeExceptionDao().queryForId(id);
    }

    /**
     * 更新或插入一条数据
     *
     * @param t 待操作的对象
     * @return 插入未抛出异常时返回 true
     */
    public boolean insertOrUpdate(final T t) throws SQLException {
        if (t == null) {
            throw new IllegalArgumentException("OrmDao insert 的参数是null");
        }

        // Reuses the inherited list-based insert with true as its second argument; the method
        // returns true whenever that call finishes without throwing.
        List<T> arrayList = new ArrayList<T>();
        arrayList.add(t);
        insert(arrayList, true);
        return true;
    }

    public int deleteAll() throws SQLException {
        // Resolves the entity class the same way as getRuntimeExceptionDao, then returns the count
        // that TableUtils.clearTable reports for emptying that table.
        Class<T> cls = ReflectHelper.getSuperClassGenericType(getClass(), 0);

        return TableUtils.clearTable(OrmHandler.getOrmDatabaseHelper().getConnectionSource(), cls);
    }

}
