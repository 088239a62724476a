// Stand-in for the ACCS push channel's exception.
package com.taobao.accs;

public class AccsException extends Exception {
}
