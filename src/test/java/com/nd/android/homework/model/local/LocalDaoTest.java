/*
 * Robolectric tests of two local database DAOs. The first checks that a correct-check flag row is
 * inserted, updated in place, read back and deleted; the second checks that an offline-version row
 * written through one DAO instance is read by another.
 */
package com.nd.android.homework.model.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nd.android.homework.model.local.dao.CorrectCheckDBDao_Factory;
import com.nd.android.homework.model.local.dao.LocalOfflineVersionDBDao;
import com.nd.android.homework.model.local.dao.CorrectCheckDBDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dagger.internal.MembersInjectors;

@RunWith(RobolectricTestRunner.class)
public class LocalDaoTest {

    @Test
    public void correctCheckFlagIsStoredUpdatedAndCleared() throws Exception {
        // Built through the Dagger factory with a no-op members injector, so no injected fields
        // are filled for the test.
        CorrectCheckDBDao dao = CorrectCheckDBDao_Factory.create(MembersInjectors.<CorrectCheckDBDao>noOp()).get();
        CorrectCheckModel model = new CorrectCheckModel();
        model.setUidMD5("0cc175b9c0f1b6a831c399e269772661");
        model.setFirstEnter(true);
        assertTrue(dao.insertOrUpdate(model));
        assertTrue(dao.queryForId(model.getId()).isFirstEnter());
        model.setFirstEnter(false);
        dao.insertOrUpdate(model);
        CorrectCheckModel read = dao.queryForId(model.getId());
        assertFalse(read.isFirstEnter());
        assertEquals("0cc175b9c0f1b6a831c399e269772661", read.getUidMD5());
        // deleteAll counting 1 shows that the second insertOrUpdate changed the existing row
        // instead of adding one.
        assertEquals(1, dao.deleteAll());
        assertNull(dao.queryForId(model.getId()));
    }

    @Test
    public void offlineVersionRowIsKept() throws Exception {
        LocalOfflineVersionDBDao dao = new LocalOfflineVersionDBDao();
        LocalOfflineVersion version = new LocalOfflineVersion();
        version.setNativeVersion(3);
        version.setHtmlVersion(7);
        dao.insertOrUpdate(version);
        // A fresh DAO instance reads the row, so the data outlives the instance that wrote it.
        LocalOfflineVersion read = new LocalOfflineVersionDBDao().queryForId(version.getId());
        assertEquals(3, read.getNativeVersion());
        assertEquals(7, read.getHtmlVersion());
    }
}
