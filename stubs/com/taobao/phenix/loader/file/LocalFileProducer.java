// Stand-in for the image loader's local file stage (outside and not served): only named as a
// stage by the load-time tracker.
package com.taobao.phenix.loader.file;

public class LocalFileProducer {
}
