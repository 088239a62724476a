/*
 * Checks that DiskCacheProvider serves five caches, giving the same instance each time for id 51
 * and null for id 50. It also checks that initAlivfs initializes the a_2 adapter once an
 * application has been passed through com.taobao.phenix.g.b.g().a.
 */
package com.taobao.phenix.compat.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.taobao.alivfsadapter.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheProviderTest {
    @Test
    public void servesFiveCachesByIdAndStartsTheVfsAdapterWithTheEngineApplication() {
        DiskCacheProvider provider = new DiskCacheProvider();
        // Repeated lookups of id 51 return one shared instance.
        assertSame(provider.get(51), provider.get(51));
        assertNull(provider.get(50));
        assertEquals(5, provider.getAll().size());

        a_2.a().init(null);
        com.taobao.phenix.g.b.g().a(RuntimeEnvironment.getApplication());
        provider.initAlivfs();
        assertTrue(a_2.a().isInitialized());
    }
}
