/*
 * Exercises the organization and user increment caches and the avatar DAO against StandInServer,
 * which is started once for the whole class. Tests that need a session sign in as the teacher
 * account through AuthenticationManager, and signOut runs after each test to log out any user
 * still current, so no session carries into the next test. The sync tests read results back in two
 * ways: counts come through OrganizationIncrementCacheDao, and the stored tick comes from
 * CacheProxyDb under the key built by IncrementCacheUtil.getUniqueKey. The gzip helper builds user
 * sync files in memory for the batch and truncation cases.
 */
package com.nd.smartcan.accountclient.dao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.nd.smartcan.accountclient.UCEnv;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.utils.IncrementCacheUtil;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.datalayer.cache.CacheProxyDb;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.smartcan.frame.exception.DaoException;
import com.nd.uc.authentication.AuthenticationManager;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

import standin.StandInServer;

/**
 * The account client as the app has set it up (the user-centre component bound the service urls).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountClientTest {

    /**
     * Organization id used by every sync and count here; the membership test contrasts it with an
     * id the teacher does not belong to.
     */
    private static final long ORG = 481036337156L;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    @After
    public void signOut() throws Exception {
        // Logs out only when someone is current, since several tests already end signed out.
        if (AuthenticationManager.getInstance().getCurrentUser() != null) {
            AuthenticationManager.getInstance().logout();
        }
    }

    private static void signIn() throws ResourceException {
        // This account is uid 10001, as the avatar tests confirm; the three trailing arguments are
        // passed as null.
        AuthenticationManager.getInstance().login("teacher", "teacher123", null, null, null);
    }

    @Test
    public void syncStoresTheOrgFilesThenTheIncrementsAndAnswersFromThem() throws Exception {
        signIn();
        OrganizationIncrementCacheDao dao = new OrganizationIncrementCacheDao();
        dao.triggerSynchronize(ORG);
        // 3 nodes and 4 users in the files, 1 node and 1 user changed after the files' tick
        assertEquals(4, dao.getSubNodeAmount(ORG));
        assertEquals(5, dao.getUserAmount(ORG));
        assertEquals("Sunrise School", dao.get(ORG).getOrgName());
        // A second sync must not count anything twice, so the user amount stays at 5.
        dao.triggerSynchronize(ORG);
        assertEquals(5, dao.getUserAmount(ORG));
    }

    @Test
    public void syncIsSkippedWhileOneRunsAndFailsWithoutMembershipOrSession() throws Exception {
        signIn();
        OrganizationIncrementCacheDao dao = new OrganizationIncrementCacheDao();
        // held signals that the other thread owns mSyncLock; done tells it to release the lock.
        final CountDownLatch held = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(1);
        Thread other = new Thread(new Runnable() {
            @Override
            public void run() {
                OrganizationIncrementCacheDao.mSyncLock.lock();
                held.countDown();
                try {
                    done.await();
                } catch (InterruptedException ignored) {
                    // end
                } finally {
                    OrganizationIncrementCacheDao.mSyncLock.unlock();
                }
            }
        });
        other.start();
        held.await();
        // Runs while the other thread holds the lock. It must return without waiting, because done
        // is counted down only after it returns, and the test expects nothing stored, hence 0
        // users.
        dao.triggerSynchronize(ORG);
        done.countDown();
        other.join();
        assertEquals(0, dao.getUserAmount(ORG));

        // The teacher is not a member of this org: sync stores no users, and get throws a
        // DaoException wrapping a ResourceException with code UC/ORG_NOT_FOUND.
        dao.triggerSynchronize(481036337999L);
        assertEquals(0, dao.getUserAmount(481036337999L));
        try {
            dao.get(481036337999L);
            fail("not a member");
        } catch (DaoException expected) {
            assertEquals("UC/ORG_NOT_FOUND", ((ResourceException) expected.getCause()).getExtraErrorInfo().getCode());
        }
        AuthenticationManager.getInstance().logout();
        // Without a session the sync stores no nodes either.
        dao.triggerSynchronize(ORG);
        assertEquals(0, new OrgNodeExtendDao().getSubCountByOrgId(ORG));
    }

    @Test
    public void gzipFilesAreStoredInBatchesAndABrokenFileKeepsTheOldTick() throws Exception {
        signIn();
        UserIncrementCacheDao users = new UserIncrementCacheDao();
        // Key under which CacheProxyDb keeps the tick of the users list for ORG.
        String key = IncrementCacheUtil.getUniqueKey(ORG, users.getListDefine());
        // The file announces and holds 2500 users at tick 7, so all of them are stored and the
        // tick becomes 7.
        users.triggerSynchronize(ORG, gzip(7, 2500, 2500));
        assertEquals(2500, new OrganizationIncrementCacheDao().getUserAmount(ORG));
        assertEquals(7, CacheProxyDb.instance().getTickForListRequest(key));
        try {
            // Announces 3000 users but holds 2800, so reading the 2801st record hits the end of
            // the stream.
            users.triggerSynchronize(ORG, gzip(9, 3000, 2800));
            fail("the file ends early");
        } catch (IOException expected) {
            // the full batches before the end are stored, the tick stays
        }
        // Users 90000 to 92499 repeat the first file, so the count staying at 2500 means none of
        // the remaining 300 were counted; the tick stays 7.
        assertEquals(2500, new OrganizationIncrementCacheDao().getUserAmount(ORG));
        assertEquals(7, CacheProxyDb.instance().getTickForListRequest(key));
    }

    /**
     * @return a sync file that announces count users of the org (node 0) but holds only written of them
     */
    private static InputStream gzip(long tick, int count, int written) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Layout inside the gzip stream: a long tick, an int count, then for each user an int
        // index, an int byte length and that many UTF-8 JSON bytes.
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
        out.writeLong(tick);
        out.writeInt(count);
        for (int i = 0; i < written; i++) {
            // User i gets id 90000 + i at node 0 of ORG; for example, i = 3 gives user_id 90003.
            byte[] json = ("{\"user_id\":" + (90000 + i) + ",\"org\":{\"org_id\":" + ORG + ",\"node_id\":0}}").getBytes(StandardCharsets.UTF_8);
            out.writeInt(i);
            out.writeInt(json.length);
            out.write(json);
        }
        // Closing writes the gzip trailer; the bytes taken before that would not be a complete
        // gzip stream.
        out.close();
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    @Test
    public void avatarUploadGivesThePathServedAtTheAvatarUrl() throws Exception {
        UserAvatarDao dao = new UserAvatarDao();
        try {
            // Before sign-in the upload is refused with status 401.
            dao.setAvatar(10001, new byte[]{1, 2, 3}, null);
            fail("no session without a signed-in user");
        } catch (ResourceException expected) {
            assertEquals(401, expected.getStatus());
        }
        signIn();
        byte[] image = {9, 8, 7, 6};
        // The path is /avatar/{uid}/{uid}.jpg, and a third argument adds a directory: "org" gives
        // /avatar/10001/org/10001.jpg.
        assertEquals("/avatar/10001/10001.jpg", dao.setAvatar(10001, image, null));
        assertEquals("/avatar/10001/org/10001.jpg", dao.setAvatar(10001, image, "org"));
        // The size-80 avatar URL serves back exactly the bytes just uploaded.
        assertArrayEquals(image, read(dao.getAvatar(10001, null, 80)));

        String contentBase = GlobalHttpConfig.getArgument("ContentBaseUrl");
        // With the content base pointing at a host that does not answer, the upload returns an
        // empty path; the finally restores the old base for later tests.
        GlobalHttpConfig.bindArgument("ContentBaseUrl", "http://no-content.example/");
        try {
            assertEquals("", dao.setAvatar(10001, image, null));
        } finally {
            GlobalHttpConfig.bindArgument("ContentBaseUrl", contentBase);
        }
    }

    private static byte[] read(String url) throws IOException {
        // StandInServer.url maps the avatar URL onto the running server before the bytes are
        // downloaded.
        return IOUtils.toByteArray(new URL(StandInServer.url(url)));
    }

    @Test
    public void avatarUrlsAndTheManagerFollowTheSessionAndEnvironment() throws Exception {
        UserAvatarDao dao = new UserAvatarDao();
        String base = "http://cdncs.app.example/v0.1/static/";
        // With no session, avatar URLs are built from this static base, with the size as a query
        // parameter.
        assertEquals(base + "cscommon/avatar/7/7.jpg?size=80", dao.getAvatar(7, null, 80));
        assertEquals(base + "cscommon/avatar/7/r/7.jpg", dao.getAvatarInEnvAws(7, "r", 0));
        // Real-path forms come URL-encoded, with / as %2F; the pre-production form prefixes the
        // path with its own directory.
        assertEquals("%2Fpreproduction_content_cscommon%2Favatar%2F7%2F7.jpg", dao.getRealAvatarInEnvPreProduct(7, null));
        assertEquals("%2Fcscommon%2Favatar%2F7%2Fr%2F7.jpg", dao.getRealAvatar(7, "r"));

        UCManager manager = UCManager.getInstance();
        assertEquals(UCEnv.Product, manager.getEnv());
        // The manager's avatar URL must match the DAO's for the same arguments.
        assertEquals(dao.getAvatar(7, null, 160), manager.getAvatarWithUid(7, null, 160));
        // getCurrentUserId is 0 with nobody signed in and 10001 for the teacher, and it returns to
        // 0 after logout.
        assertEquals(0, manager.getCurrentUserId());
        signIn();
        assertEquals(10001, manager.getCurrentUserId());
        AuthenticationManager.getInstance().logout();
        assertEquals(0, manager.getCurrentUserId());
        assertNull(AuthenticationManager.getInstance().getCurrentUser());
    }
}
