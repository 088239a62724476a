// Stand-in for the image loader's memory cache stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.cache.memory;

public class MemoryCacheProducer {
}
