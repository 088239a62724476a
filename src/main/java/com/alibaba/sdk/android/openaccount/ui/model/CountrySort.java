/*
 * Extends Country with a sort key and a display name, the key being what CountryComparator orders
 * by.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

/**
 * 国家对象---排序-拼音
 *
 */
public class CountrySort extends Country{

    private static final long serialVersionUID = 3674828616454899037L;

    /**
     * 国家排序
     */
    public String sortLetters;
    /**
     * 国家显示名
     */
    public String displayName;

    /**
     * Builds a new instance that copies every Country field plus displayName but sets sortLetters
     * to "*" instead of copying it; the input object is left unchanged.
     */
    public static CountrySort getCountryHot(CountrySort sortCountry) {
        CountrySort model = new CountrySort();
        model.displayName = sortCountry.displayName;
        model.name = sortCountry.name;
        model.code = sortCountry.code;
        model.englishName = sortCountry.englishName;
        model.tranditionalName = sortCountry.tranditionalName;
        model.pinyin = sortCountry.pinyin;
        model.domain = sortCountry.domain;
        model.checkKey = sortCountry.checkKey;
        model.sortWeightKey = sortCountry.sortWeightKey;
        model.version = sortCountry.version;
        // Under CountryComparator, "*" sorts before the letters A-Z because its char code is lower
        // than that of "A", yet after "@", which is special-cased.
        model.sortLetters = "*";
        return model;
    }

}
