// Stand-in for the image loader's network stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.loader.network;

public class NetworkProducer {
}
