/*
 * Orders CountrySort entries by sortLetters, putting "@" first and "#" last and otherwise using
 * String.compareTo; a null sortLetters on either side throws NullPointerException.
 */
package com.alibaba.sdk.android.openaccount.ui.model;

import java.util.Comparator;

/**
 * 国家排序 例如：中国---zhongguo A-Z 把"#"排在最后面,"@"排在最前面
 * 
 */
public class CountryComparator implements Comparator<CountrySort> {

	@Override
	public int compare( CountrySort o1,  CountrySort o2) {
		if(o1.sortLetters.equals("@")||o2.sortLetters.equals("#")){
			return -1;
		}else if(o1.sortLetters.equals("#")||o2.sortLetters.equals("@")){
			return 1;
		}else{
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}

}
