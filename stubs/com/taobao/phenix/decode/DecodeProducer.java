// Stand-in for the image loader's decode stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.decode;

public class DecodeProducer {
}
