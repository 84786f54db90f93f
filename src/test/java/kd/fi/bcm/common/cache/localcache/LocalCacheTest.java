/*
 * Checks local caches that compare their own load time for a key with a time recorded app-wide
 * through SyncCacheUtil, reloading only when that recorded time is newer, and the member-change
 * records the incremental member-tree cache reads. Each test ends the request in tearDown so
 * thread-bound state does not carry over.
 */
package kd.fi.bcm.common.cache.localcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import com.google.common.collect.Sets;

import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.bcm.common.cache.ICache;
import kd.fi.bcm.common.cache.MemberFixture;

public class LocalCacheTest {

    @After
    public void tearDown() {
        MemberFixture.endRequest();
    }

    /** C4: a value loaded once is reloaded only when another node records a newer time. */
    @Test
    public void staleAcrossNodes() throws InterruptedException {
        ICache cache = new CommonLocalCache();
        // The nanoTime suffix keeps this key apart from keys written by other runs.
        String key = "c4-" + System.nanoTime();
        assertEquals("v1", cache.getOrLoad(key, () -> "v1"));
        MemberFixture.endRequest();
        // No newer app-wide time has been recorded, so after the request end the cached "v1" is
        // still returned.
        assertEquals("v1", cache.getOrLoad(key, () -> "v2"));
        // The short sleep makes the recorded time fall strictly after the local load time.
        Thread.sleep(5);
        // what another node does when it changes the value
        SyncCacheUtil.updateAppCacheTime(key);
        MemberFixture.endRequest();
        assertEquals("v3", cache.getOrLoad(key, () -> "v3"));

        long appTime = SyncCacheUtil.getTimeFromAppCache(key);
        cache.replaceCache(key, "v4", false);
        // replaceCache with false leaves the app-wide time for the key as it was.
        assertEquals(appTime, SyncCacheUtil.getTimeFromAppCache(key));
        assertEquals("v4", cache.getIfPresent(key));
        cache.put(key + "-b", "b");
        // Removal by prefix takes both the key and the "-b" key.
        cache.invalidateStartsWithKey(key);
        assertNull(cache.getIfPresent(key));
        assertNull(cache.getIfPresent(key + "-b"));
        assertEquals("this thread reloads a removed key", "b2", cache.getOrLoad(key + "-b", () -> "b2"));
        assertEquals("each cache keeps its own values", "t", new TemplateLocalCache().getOrLoad(key + "-b", () -> "t"));
        cache.put(key, "x");
        cache.invalidateByKeys(key);
        assertNull(cache.getIfPresent(key));
    }

    /** C11: member-change records for the incremental cache. */
    @Test
    public void memberChangeRecords() {
        MemberFixture f = MemberFixture.model();
        long dimId = f.dim("InternalCompany", "IC");
        SyncCacheUtil.saveMemberCache(f.modelId, dimId, Sets.newHashSet(11L, 12L));
        // A record created 72 hours ago, beside the two just saved.
        MemberFixture.save(BusinessDataServiceHelper.newDynamicObject("bcm_membercacherecord"), "model", f.modelId,
                "dimension", dimId, "member", 13L, "createtime", new Date(System.currentTimeMillis() - 72 * 3600 * 1000L));
        assertEquals(Sets.newHashSet(11L, 12L, 13L), members(f, dimId));
        // After this call the old record 13 is gone while 11 and 12 remain.
        SyncCacheUtil.removeMemberCache(f.modelNum, "InternalCompany");
        assertEquals(Sets.newHashSet(11L, 12L), members(f, dimId));
        // only records from an hour before the tree's local load time on are read
        SyncCacheUtil.updateLocalCacheTime(f.modelNum + "|bcm_icmembertree", System.currentTimeMillis() + 7200_000L);
        assertTrue(members(f, dimId).isEmpty());
        // Only the internal-company tree is read incrementally.
        assertTrue(SyncCacheUtil.isIncrementCache("bcm_icmembertree"));
        assertFalse(SyncCacheUtil.isIncrementCache("bcm_entitymembertree"));
    }

    private static Set<Long> members(MemberFixture f, long dimId) {
        // The load-time key is the model number, "|" and the tree's entity name.
        return SyncCacheUtil.queryMemberCache(f.modelId, dimId, f.modelNum + "|bcm_icmembertree").stream()
                .map(r -> r.getLong("member")).collect(Collectors.toSet());
    }
}
