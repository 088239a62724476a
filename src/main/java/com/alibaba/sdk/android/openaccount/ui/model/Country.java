/*
 * Serializable country record with public fields; the fixed serialVersionUID keeps serialized
 * instances readable as long as the field layout stays compatible.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

import java.io.Serializable;

/**
 * 国家对象
 *
 */
public class Country implements Serializable{

    private static final long serialVersionUID = -9058820900387249970L;
    /**
     * 国家名称
     */
    public String name;
    /**
     * 国家no.
     */
    public String code;
    /**
     * 国家英文
     */
    public String englishName;
    /**
     * 国家繁体
     */
    public String tranditionalName;
    /**
     * 国家拼音
     */
    public String pinyin;
    public String domain;
    public String checkKey;
    public String sortWeightKey;
    /**
     * Defaults to 0 when unset, because it is a primitive int, unlike the String fields, which
     * default to null.
     */
    public int version;

}
