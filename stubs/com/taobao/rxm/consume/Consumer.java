// Stand-in for the image pipeline's consumer type (com.taobao.rxm.consume, outside and not served).
package com.taobao.rxm.consume;

public interface Consumer {
}
