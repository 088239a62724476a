/*
 * Shows a share card for one hotel order and lets the user forward it by SMS. start launches the
 * screen with an order id and a share type, and onCreate reads them and requests the booking
 * detail for that order id. onCreate then finds the card views, wires the share and close buttons,
 * and schedules a one-time rescale of the card after its first layout. A successful detail
 * response fills the views and a QR bitmap through bindData; a failed one shows a toast and closes
 * the screen. Tapping share makes a second request for the message text and opens the SMS composer
 * with it.
 */
package com.alibaba.android.fh.hotel.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.fh.commons.utils.DensityUtils;
import com.alibaba.android.fh.commons.utils.DisplayUtils;
import com.alibaba.android.fh.commons.utils.LogUtil;
import com.alibaba.android.fh.commons.utils.WindowUtils;
import com.alibaba.android.fh.commons.utils.ToastUtils2;
import com.alibaba.android.fh.gateway.ApiCall;
import com.alibaba.android.fh.gateway.FHErrorResponse;
import com.alibaba.android.fh.gateway.FHRequest;
import com.alibaba.android.fh.gateway.FHSuccessResponse;
import com.alibaba.android.fh.gateway.ResponseCallback;
import com.alibaba.android.hotel.ResourceIds;
import com.alibaba.android.fh.hotel.startup.QrCodeGenerator;
import com.alibaba.android.fh.uikit.activity.FHToolbarActivity;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FHOrderShareActivity extends FHToolbarActivity {
    public static final String TAG = "FHOrderShareActivity";

    public static final String URL_PREVIEW = "http://h5-wapa.share-site.example/fh/transfer.html?id=15&";
    public static final String URL_ONLINE = "https://h5.share-site.example/fh/transfer.html?id=16&";

    /**
     * Card height divided by card width; the layout pass derives the unscaled card height from the
     * measured width with this ratio.
     */
    private static float ASPECT_RATIO = 1.54F;
    /**
     * These three dp heights are summed as the vertical space used outside the card, 44 + 15 + 56
     * = 115 dp.
     */
    private static int HEADER_HEIGHT_DP = 44;
    private static int FOOTER_HEIGHT_DP = 56;
    private static int PADDING_DP = 15;

    /**
     * Extra keys written by start and read back by readIntentExtras; both sides must use the same
     * keys.
     */
    private static String EXTRA_ORDER_ID = "orderId";
    private static String EXTRA_TYPE = "type";

    private String orderId;
    private String shareType;

    private ImageView closeButton;
    private TextView roomText;
    private TextView timeText;
    private TextView codeText;
    private TUrlImageView cardImage;
    private TextView cityText;
    private TextView hotelText;
    private ImageView qrImage;
    private RelativeLayout shareLayout;
    private TextView guideText;
    private FrameLayout contentLayout;
    private TextView hintText;

    /**
     * Does nothing when context is null. The slide animation is applied only when the caller is an
     * Activity, because overridePendingTransition belongs to Activity and has to follow
     * startActivity.
     */
    public static final void start(Context context, String orderId, String shareType) {
        if (context != null) {
            Intent intent = new Intent(context, FHOrderShareActivity.class);
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            intent.putExtra(EXTRA_TYPE, shareType);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(ResourceIds.AnimIds.slide_in_top,
                        ResourceIds.AnimIds.slide_out_bottom);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideToolbar(true);
        // Extras are read before the detail request because its path is built from orderId.
        readIntentExtras();
        setContentView(ResourceIds.LayoutResourceIds.fh_order_share_activity);
        loadShareDetail();
        closeButton = (ImageView) findViewById(ResourceIds.IdResources.iv_order_share_close);
        roomText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_room);
        timeText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_time);
        codeText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_code);
        cardImage = (TUrlImageView) findViewById(ResourceIds.IdResources.iv_order_share_card_img);
        cityText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_city);
        hotelText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_hotel);
        qrImage = (ImageView) findViewById(ResourceIds.IdResources.iv_order_share_qr);
        shareLayout = (RelativeLayout) findViewById(ResourceIds.IdResources.ll_order_share_share);
        guideText = (TextView) findViewById(ResourceIds.IdResources.id_order_share_guide);
        contentLayout = (FrameLayout) findViewById(ResourceIds.IdResources.ll_order_share_layout);
        hintText = (TextView) findViewById(ResourceIds.IdResources.tv_order_share_hint);

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendShareSms();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs before exitWithAnimation so the overridePendingTransition call
                // applies to this closing transition.
                finish();
                exitWithAnimation();
            }
        });

        // Called after every view field is assigned, because the layout listener reads and resizes
        // them.
        scaleViewsToFit();
    }

    /**
     * 内容区原始尺寸溢出屏幕，动态缩放大小填充屏幕
     */
    private void scaleViewsToFit() {
        ViewTreeObserver vto = contentLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the body runs only once; the setLayoutParams
                // and setTextSize calls below cause further layout passes, and each extra pass
                // would multiply the text sizes by scale again.
                FHOrderShareActivity.this.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int originWidth = contentLayout.getMeasuredWidth(); // 当前宽度
                int originHeight = (int) (originWidth * ASPECT_RATIO); // 原始高度

                int ownerHeight = DensityUtils.dp2px(HEADER_HEIGHT_DP + PADDING_DP + FOOTER_HEIGHT_DP); // 除分享内容区之外的其他内容高度
                int topHeight = ownerHeight + WindowUtils.getStatusBarHeight(); // 顶部留白高度

                int targetHeight = originHeight; // 最终分享内容区高度
                int targetWidth = originWidth; // 最终分享内容区宽度
                float scale = 1; // 内容缩放比例

                // Example: width 1000 px gives originHeight 1540; if 115 dp is 345 px and the
                // status bar is 75 px, topHeight is 420; on a 1920 px screen 420 + 1540 >= 1920,
                // so targetHeight = 1500, targetWidth = 974 and scale ≈ 0.974.
                if (topHeight + targetHeight >= DisplayUtils.getScreenHeight()) { // 高度超出
                    targetHeight = DisplayUtils.getScreenHeight() - topHeight;
                    // Equals the shrunk width over the measured width, the same factor the text
                    // sizes are multiplied by below; it stays 1 when the card already fits.
                    scale = targetHeight / ASPECT_RATIO / originWidth;
                    targetWidth = (int) (targetHeight / ASPECT_RATIO);
                }

                // Empty height left below the card; it is 0 whenever the card was shrunk to fill
                // the screen.
                int surplusHeight = DisplayUtils.getScreenHeight() - (topHeight + targetHeight); // 底部留白高度

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                params.height = targetHeight;
                params.width = targetWidth;
                contentLayout.setLayoutParams(params);

                // getTextSize returns pixels, so the scaled size is set in COMPLEX_UNIT_PX to
                // avoid converting for density a second time.
                roomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, roomText.getTextSize() * scale);
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, timeText.getTextSize() * scale);
                codeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, codeText.getTextSize() * scale);

                cityText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cityText.getTextSize() * scale);
                hotelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hotelText.getTextSize() * scale);

                hintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintText.getTextSize() * scale);

                RelativeLayout.LayoutParams closeLayoutParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
                // Moves the close button down by half the leftover height.
                closeLayoutParams.topMargin = closeLayoutParams.topMargin + surplusHeight / 2; // 近似居中
                closeButton.setLayoutParams(closeLayoutParams);

            }
        });
    }

    /**
     * Called from the detail request's success callback. The QR code is drawn 100 dp square from
     * the response's QR url; if generation throws, the exception is printed and the QR view keeps
     * whatever image it had.
     */
    private void bindData(FHOrderShareBean data) {
        roomText.setText(data.getRoomName());
        timeText.setText(formatDateRange(data));
        codeText.setText(data.getConfirmCode());
        cardImage.setImageUrl(data.getPics());
        cityText.setText(data.getCity());
        hotelText.setText(data.getHotelName());
        guideText.setText(data.getGuide());
        hintText.setText(data.getTipsMsg());
        Bitmap bitmap = null;
        try {
            bitmap = QrCodeGenerator.createQrCode(data.getqRcodeUrl(), DensityUtils.dp2px(100.0F));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            qrImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Builds check-in month and day, a dash, the check-out day only, a space, then the server's
     * duration text, e.g. "03月05日-07日 " plus duration. A stay that crosses a month therefore shows
     * no check-out month. Both formatters use the default locale and time zone.
     */
    private String formatDateRange(FHOrderShareBean data) {
        long checkInTime = data.getCheckInTime();
        long checkOutTime = data.getCheckoutTime();
        String duration = data.getDuration();
        SimpleDateFormat checkInFormat = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat checkOutFormat = new SimpleDateFormat("dd日");
        Date checkInDate = new Date(checkInTime);
        Date checkOutDate = new Date(checkOutTime);
        return checkInFormat.format(checkInDate) + "-" + checkOutFormat.format(checkOutDate) + " " + duration;
    }

    private void exitWithAnimation() {
        // slide_out_bottom is passed for both the entering and the exiting animation.
        overridePendingTransition(ResourceIds.AnimIds.slide_out_bottom, ResourceIds.AnimIds.slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, so the transition set afterwards
        // applies to this exit.
        super.onBackPressed();
        exitWithAnimation();
    }

    /**
     * Requests the share message text for the current orderId with a session attached. A failure
     * or system error only shows a toast and leaves the screen open, unlike the detail request.
     */
    private void sendShareSms() {
        FHRequest request = new FHRequest();
        request.setSchema("https://");
        request.setPath("/hotApp/getShareMessage?orderId=" + orderId);
        request.setNeedSession(true);
        request.setRequestType("GET");

        ApiCall.create(request)
                .setCallback(new ResponseCallback() {
                    @Override
                    public void onSuccess(FHSuccessResponse response) {
                        LogUtil.info(TAG, "请求成功" + response.toString());
                        FHOrderShareMessageBean data = response.parseData(FHOrderShareMessageBean.class);
                        // A bare smsto: URI carries no recipient, so the composer opens with only
                        // the sms_body extra filled in.
                        Intent newSmsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                        newSmsIntent.putExtra("sms_body", data.getResult());
                        startActivity(newSmsIntent);
                    }

                    @Override
                    public void onFailure(FHErrorResponse response) {
                        LogUtil.info(TAG, "错误" + response.toString());
                        ToastUtils2.showShort("分享失败，请重新操作");
                    }


                    @Override
                    public void onSystemError(FHErrorResponse response) {
                        LogUtil.info(TAG, "错误" + response.toString());
                        ToastUtils2.showShort("分享失败，请重新操作");
                    }
                }).execute();
    }

    /**
     * orderId and shareType stay null when there is no intent or an extra is missing.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra(EXTRA_ORDER_ID);
            shareType = intent.getStringExtra(EXTRA_TYPE);
        }
    }

    /**
     * Both failure callbacks show a toast and finish the activity, so the card is never left on
     * screen without data.
     */
    private void loadShareDetail() {
        FHRequest request = new FHRequest();
        request.setSchema("https://");
        request.setPath("/hotApp/shareBookingDetail?orderId=" + orderId);
        request.setNeedSession(true);
        request.setRequestType("GET");

        ApiCall.create(request)
                .setCallback(new ResponseCallback() {
                    @Override
                    public void onSuccess(FHSuccessResponse response) {
                        LogUtil.info(TAG, "请求成功" + response.toString());
                        FHOrderShareBean data = response.parseData(FHOrderShareBean.class);
                        bindData(data);
                    }

                    @Override
                    public void onFailure(FHErrorResponse response) {
                        LogUtil.info(TAG, "错误" + response.toString());
                        ToastUtils2.showShort("网络异常，请重新分享");
                        finish();
                    }


                    @Override
                    public void onSystemError(FHErrorResponse response) {
                        LogUtil.info(TAG, "错误" + response.toString());
                        ToastUtils2.showShort("网络异常，请重新分享");
                        finish();
                    }
                }).execute();
    }
}
