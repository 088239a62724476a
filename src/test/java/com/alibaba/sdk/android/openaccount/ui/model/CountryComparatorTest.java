/*
 * Sorts five countries, plus a hot copy of B, with CountryComparator and checks the order by sort
 * letters and name. "@" comes first, the hot copy marked "*" next, then A to Z, and "#" last.
 * getCountryHot keeps the name and sets the sort letters to "*".
 */
package com.alibaba.sdk.android.openaccount.ui.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CountryComparatorTest {

    @Test
    public void countriesSortCurrentFirstThenHotThenByLetterWithOthersLast() {
        List<CountrySort> countries = new ArrayList<>();
        for (String letters : new String[] {"Z", "#", "B", "@", "A"}) {
            CountrySort country = new CountrySort();
            country.sortLetters = letters;
            country.name = letters;
            countries.add(country);
        }
        // Index 2 is the country with letters "B".
        countries.add(CountrySort.getCountryHot(countries.get(2)));

        Collections.sort(countries, new CountryComparator());

        List<String> order = new ArrayList<>();
        for (CountrySort country : countries) {
            order.add(country.sortLetters + country.name);
        }
        assertEquals(Arrays.asList("@@", "*B", "AA", "BB", "ZZ", "##"), order);
    }
}
