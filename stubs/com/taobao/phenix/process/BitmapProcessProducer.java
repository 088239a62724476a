// Stand-in for the image loader's bitmap process stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.process;

public class BitmapProcessProducer {
}
