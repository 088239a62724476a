// Stand-in for the image loader's disk storage type (com.taobao.phenix.cache.disk, outside and not
// served); none of its members is called here.
package com.taobao.phenix.cache.disk;

public interface DiskStorage {
}
