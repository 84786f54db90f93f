/*
 * Drives the cache layer from the outside: the per-thread memo in BcmThreadCache, the per-account
 * cache registry in GlobalCacheServiceHelper and CacheGenFactory, the get-or-load helpers, and
 * dimension invalidation read back through MemberReader. Tests build their model data with
 * MemberFixture and call MemberFixture.endRequest to mark a request boundary. Order matters
 * throughout: values memoized before a request end are gone after it, and most dimension
 * invalidations only show once the next request reloads. tearDown ends the request after every
 * test, so no thread-bound state reaches the next one even when an assertion fails midway.
 */
package kd.fi.bcm.common.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestContext;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.fi.bcm.common.enums.CacheTypeEnum;

public class CacheServiceTest {

    @After
    public void tearDown() {
        MemberFixture.endRequest();
    }

    /** C1: the per-thread memo lives until the request end. */
    @Test
    public void threadCacheMemo() {
        MemberFixture f = MemberFixture.standard();
        // The loader returns the next counter value, so each result tells which loader call
        // produced it; a repeated number means the cache answered and the loader was not called.
        AtomicInteger loads = new AtomicInteger();
        // First call misses and loads 1; the identical call on the next line must return the
        // memoized 1 without running the loader.
        assertEquals(1, (int) BcmThreadCache.get(f.modelNum, "k", loads::incrementAndGet));
        assertEquals(1, (int) BcmThreadCache.get(f.modelNum, "k", loads::incrementAndGet));
        // each arity is a map of its own
        assertEquals(2, (int) BcmThreadCache.get(f.modelNum, "k", "k3", loads::incrementAndGet));
        // The three-key form misses again and loads 3, the four-key form loads 4, and repeating
        // the four-key call hits and stays at 4.
        assertEquals(3, (int) BcmThreadCache.get(f.modelNum, "k", "k3", "k4", loads::incrementAndGet));
        assertEquals(4, (int) BcmThreadCache.get(f.modelNum, "k", "k3", "k4", "k5", loads::incrementAndGet));
        assertEquals(4, (int) BcmThreadCache.get(f.modelNum, "k", "k3", "k4", "k5", loads::incrementAndGet));
        // Lookup by number and lookup by id return the very same node object, so both indexes are
        // built over one shared tree.
        IDNumberTreeNode eb = BcmThreadCache.findMemberByNum(f.modelNum, "Entity", "EB");
        assertSame(eb, BcmThreadCache.findNodeById(f.modelNum, "Entity", f.id("Entity", "EB")));
        // Ending the request drops the memo, so the same one-key call reloads and the counter
        // moves on to 5.
        MemberFixture.endRequest();
        assertEquals(5, (int) BcmThreadCache.get(f.modelNum, "k", loads::incrementAndGet));
    }

    /** C2: one cache of each type per account; replace and invalidate through the registry. */
    @Test
    public void cacheRegistry() {
        // Every enum value resolves to a cache whose getCacheType reports that same value.
        for (CacheTypeEnum type : CacheTypeEnum.values()) {
            assertEquals(type, GlobalCacheServiceHelper.getCache(type).getCacheType());
        }
        ICache common = CacheGenFactory.getCommonCache();
        assertSame(common, GlobalCacheServiceHelper.getCommonCache());
        RequestContext ctx = RequestContext.get();
        String account = ctx.getAccountId();
        // A different account id yields a different common-cache instance; the finally block
        // restores the account so later calls and tests run under the original.
        ctx.setAccountId(account + "-other");
        try {
            assertNotSame(common, GlobalCacheServiceHelper.getCommonCache());
        } finally {
            ctx.setAccountId(account);
        }
        try {
            GlobalCacheServiceHelper.getCache(null);
            fail();
        } catch (RuntimeException expected) {
            // no cache for a null type
        }
        GlobalCacheServiceHelper.replaceCache(CacheTypeEnum.CommonCache, "c2-key", "v");
        GlobalCacheServiceHelper.replaceCache(CacheTypeEnum.BizStatusCache, "c2-key", "t");
        GlobalCacheServiceHelper.getBizStatusCache().put("c2-biz", "b");
        assertEquals("v", GlobalCacheServiceHelper.getCommonCache().getIfPresent("c2-key"));
        assertEquals("t", CacheGenFactory.getTemporaryCache().getIfPresent("c2-key"));
        GlobalCacheServiceHelper.invalidateAnyCache(CacheTypeEnum.CommonCache);
        assertNull(GlobalCacheServiceHelper.getCommonCache().getIfPresent("c2-key"));
        assertEquals("b", GlobalCacheServiceHelper.getBizStatusCache().getIfPresent("c2-biz"));
        // any other type clears all caches, the business-status cache too
        GlobalCacheServiceHelper.invalidateAnyCache(null);
        assertNull(CacheGenFactory.getTemporaryCache().getIfPresent("c2-key"));
        assertNull(GlobalCacheServiceHelper.getBizStatusCache().getIfPresent("c2-biz"));
    }

    /** C3: get-or-load helpers; the node prefix is per request. */
    @Test
    public void getOrLoadHelpers() {
        AtomicInteger loads = new AtomicInteger();
        // The second call with the same key returns the first loaded value 1, proving the loader
        // ran once.
        assertEquals(1, (int) GlobalCacheServiceHelper.getOrLoadFromCommonCache("c3-common", loads::incrementAndGet));
        assertEquals(1, (int) GlobalCacheServiceHelper.getOrLoadFromCommonCache("c3-common", loads::incrementAndGet));
        // The node is loaded under "C3-Node" and found under "c3-node", so node keys are matched
        // without regard to case.
        assertEquals("n", GlobalCacheServiceHelper.getOrLoadNode("C3-Node", () -> "n"));
        assertEquals("n", GlobalCacheServiceHelper.getIfPresent("c3-node"));
        // Node entries live under the per-request prefix, a "|" and the key; invalidating that
        // composite key removes the entry loaded above.
        String prefix = GlobalCacheServiceHelper.getOrCreateCacheKey();
        GlobalCacheServiceHelper.invalidateCacheByKey(prefix + "|c3-node");
        assertNull(GlobalCacheServiceHelper.getIfPresent("c3-node"));
        GlobalCacheServiceHelper.getOrLoadNode("c3-node", () -> "n2");
        // After the request ends a new prefix is in force, so the node loaded under the old prefix
        // is no longer visible.
        MemberFixture.endRequest();
        assertNull(GlobalCacheServiceHelper.getIfPresent("c3-node"));
        GlobalCacheServiceHelper.invalidateAllCurrentCache(prefix);
        // The fixed-key variant ignores the request prefix and case: the second loader ("other")
        // is never called and "fix" comes back.
        assertEquals("fix", GlobalCacheServiceHelper.getOrLoadNodeFixKey("C3-Fix", () -> "fix"));
        assertEquals("fix", GlobalCacheServiceHelper.getOrLoadNodeFixKey("c3-fix", () -> "other"));
        assertEquals("chk", GlobalCacheServiceHelper.getOrLoadChkCheckCache("C3", () -> "chk"));
        // The check cache stores into the temporary cache under "chkcheckcache_" plus the
        // lowercased key.
        assertEquals("chk", CacheGenFactory.getTemporaryCache().getIfPresent("chkcheckcache_c3"));

        assertEquals("t1", GlobalCacheServiceHelper.getImmutableTemplateModelOn("c3-tpl", () -> "t1"));
        // The template value stays "t1" despite the new loader until invalidateTemplateModel
        // removes it; only then does "t2" load.
        assertEquals("t1", GlobalCacheServiceHelper.getImmutableTemplateModelOn("c3-tpl", () -> "t2"));
        GlobalCacheServiceHelper.invalidateTemplateModel("c3-tpl");
        assertEquals("t2", GlobalCacheServiceHelper.getImmutableTemplateModelOn("c3-tpl", () -> "t2"));
        assertEquals("d", GlobalCacheServiceHelper.getOrLoadAboutDim("c3m", "dimkey", () -> "d"));
        // getOrLoadAboutDim keeps its value in the dimension-member cache under model number, "|",
        // key.
        assertEquals("d", GlobalCacheServiceHelper.getDimMemberCache().getIfPresent("c3m|dimkey"));
    }

    /** C5: dimension invalidation takes effect at the request end; the fixed-key one at once. */
    @Test
    public void dimensionInvalidation() {
        MemberFixture f = MemberFixture.standard();
        String m = f.modelNum;
        // This first lookup caches the currency tree, which holds CNY and USD but not EUR yet.
        assertEquals("USD", MemberReader.findCurrencyMemberByNum(m, "USD").getNumber());
        f.member("Currency", "Currency", "EUR");
        GlobalCacheServiceHelper.invalidateAboutDim(m, "bcm_currencymembertree");
        // The invalidation does not act within the current request: the cached tree still lacks
        // EUR and answers NotFoundTreeNode.
        assertSame(IDNumberTreeNode.NotFoundTreeNode, MemberReader.findCurrencyMemberByNum(m, "EUR"));
        MemberFixture.endRequest();
        // After the request end the tree reloads and EUR is found.
        assertEquals("EUR", MemberReader.findCurrencyMemberByNum(m, "EUR").getNumber());

        f.member("Currency", "Currency", "HKD");
        // Invalidation by the dimension entity "bcm_currency" likewise shows HKD only after the
        // request end below.
        GlobalCacheServiceHelper.invalidateAllAboutDim(m, "bcm_currency");
        MemberFixture.endRequest();
        assertEquals("HKD", MemberReader.findCurrencyMemberByNum(m, "HKD").getNumber());

        f.member("Currency", "Currency", "JPY");
        MemberFixture.endRequest();
        // The fixed-key invalidation (model number, "|", entity) plus reloadLocalCache makes JPY
        // visible in the same request, with no further request end.
        GlobalCacheServiceHelper.invalidateAllAboutDimByFixedKey(m + "|bcm_currency");
        GlobalCacheServiceHelper.reloadLocalCache(m, "Currency");
        assertEquals("JPY", MemberReader.findCurrencyMemberByNum(m, "JPY").getNumber());
    }
}
