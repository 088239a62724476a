// Stand-in for the phenix Mtop loader's exception for other failures, with their extra code.
package com.taobao.phenix.compat.mtop;

public class MtopIndifferentException extends Exception {

    private final int extraCode;

    public MtopIndifferentException(int extraCode) {
        this.extraCode = extraCode;
    }

    public int getExtraCode() {
        return extraCode;
    }
}
