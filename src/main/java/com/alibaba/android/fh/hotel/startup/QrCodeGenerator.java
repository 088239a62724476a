/*
 * Builds a QR code bitmap: ZXing encodes the text as UTF-8 into a size-by-size bit matrix, and the
 * blank margin is cropped off, so the bitmap can be smaller than size. Set modules become opaque
 * black pixels, and the rest stay 0, which is fully transparent in ARGB_8888.
 */
package com.alibaba.android.fh.hotel.startup;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;
import java.util.Map;

/**
 * 二维码图片生成工具类
 *
 */

public class QrCodeGenerator {
    /**
     * 生成二维码图片
     *
     * @param content 字符串文本
     * @param size    生成的图片像素大小
     * @return 生成的二维码图片
     * @throws WriterException
     */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        //生成二维矩阵,编码时指定大小
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        //裁剪掉空白区域
        matrix = cropMatrix(matrix);
        //二维矩阵转为一维像素数组
        int width = matrix.getWidth();
        int height = matrix.getHeight();

        // Java zero-fills the array, so every pixel not written below stays transparent.
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // Row-major index; with width 100, the module at x=3, y=2 lands at 203.
                    pixels[y * width + x] = 0xff000000;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }


    private static BitMatrix cropMatrix(BitMatrix matrix) {
        // The rectangle holds left, top, width and height of the area that has set bits.
        int[] rec = matrix.getEnclosingRectangle();
        int newWidth = rec[2];
        int newHeight = rec[3];
        BitMatrix output = new BitMatrix(newWidth, newHeight);
        output.clear();
        for (int i = 0; i < newWidth; i++) {
            for (int j = 0; j < newHeight; j++) {
                // Shifts by the rectangle's left and top so the copy starts at 0,0.
                if (matrix.get(rec[0] + i, rec[1] + j)) {
                    output.set(i, j);
                }
            }
        }
        return output;
    }
}
