/*
 * Exercises MeasureValue's merging, bucket counting and Parcel round trip.
 */
package com.alibaba.mtl.appmonitor.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasureValueTest {
    @Test
    public void mergesValuesAndCountsEachMergedValueInItsBucket() {
        MeasureValue value = MeasureValue.create(5.0);
        assertNull(value.getOffset());
        value.setBuckets(new Measure(List.of(0.0, 10.0, 20.0)));
        // setBuckets counts the current value 5.0 in the range from 0.0 to 10.0, keyed "0.0,10.0"
        // with a count of 1.
        assertEquals(Map.of("0.0,10.0", 1.0), value.getBuckets());

        value.merge(MeasureValue.create(12.0, 1.0));
        value.merge(MeasureValue.create(25.0));
        // Merging adds the values, 5 + 12 + 25 = 42, and the offset 1.0 is taken from the merged
        // value since the first had none. 12.0 is counted under "10.0,20.0", while 25.0 lies past
        // the last bound and gets no bucket.
        assertEquals(42.0, value.getValue(), 0);
        assertEquals(1.0, value.getOffset(), 0);
        assertEquals(Map.of("0.0,10.0", 1.0, "10.0,20.0", 1.0), value.getBuckets());
    }

    @Test
    public void parcelKeepsFinishOffsetAndValue() {
        MeasureValue value = MeasureValue.create(3.5, 2.0);
        value.setFinish(true);
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Reading starts at the position, so it is reset to the start after writing.
        parcel.setDataPosition(0);
        MeasureValue read = MeasureValue.CREATOR.createFromParcel(parcel);
        assertTrue(read.isFinish());
        assertEquals(2.0, read.getOffset(), 0);
        assertEquals(3.5, read.getValue(), 0);
        parcel.recycle();
    }
}
