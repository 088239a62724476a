// Stand-in for the image loader's disk cache stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.cache.disk;

public class DiskCacheProducer {
}
