/*
 * Checks that QrCodeGenerator.createQrCode yields a square bitmap whose top-left, top-right and
 * bottom-left corner pixels are black, which holds only when no light margin is left around the
 * code.
 */
package com.alibaba.android.fh.hotel.startup;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeGeneratorTest {

    @Test
    public void qrCodeForAnOrderIsCroppedToItsModules() throws Exception {
        // 300 is passed as the requested size; none of the checks depend on the bitmap's final
        // dimensions.
        Bitmap qr = QrCodeGenerator.createQrCode("order:20240501-0001", 300);

        assertEquals(qr.getWidth(), qr.getHeight());
        // The finder patterns sit in three corners, so the crop's edges are dark there.
        assertEquals(Color.BLACK, qr.getPixel(0, 0));
        assertEquals(Color.BLACK, qr.getPixel(qr.getWidth() - 1, 0));
        assertEquals(Color.BLACK, qr.getPixel(0, qr.getHeight() - 1));
    }
}
