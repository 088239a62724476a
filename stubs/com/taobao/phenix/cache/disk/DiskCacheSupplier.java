// Stand-in for the image loader's disk cache supplier (com.taobao.phenix.cache.disk, outside and
// not served).
package com.taobao.phenix.cache.disk;

import java.util.Collection;

public interface DiskCacheSupplier {
    DiskStorage get(int id);

    Collection<DiskStorage> getAll();
}
