package com.alibaba.android.fh.uikit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.hotel.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FHToolbarActivityTest {

    @Test
    public void contentGoesUnderTheToolbar() {
        FHToolbarActivity activity = Robolectric.buildActivity(FHToolbarActivity.class).setup().get();
        View content = new TextView(activity);

        activity.setContentView(content);
        activity.setToolbarTitle("Orders");
        View toolbar = activity.findViewById(ResourceIds.IdResources.toolbar_fh_base);

        assertEquals("Orders", ((TextView) activity.findViewById(ResourceIds.IdResources.toolbar_fh_title)).getText().toString());
        assertSame(toolbar.getParent(), content.getParent());
        activity.hideToolbar(true);
        assertEquals(View.GONE, toolbar.getVisibility());
    }
}
