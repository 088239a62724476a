// Stand-in for the phenix Mtop loader's exception of this kind.
package com.taobao.phenix.compat.mtop;

public class MtopCertificateException extends Exception {
}
