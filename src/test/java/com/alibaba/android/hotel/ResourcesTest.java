/*
 * Checks that ResourceIds.StringRes.app_name equals the generated R.string.app_name and that this
 * id resolves to the entry named app_name in the running app.
 */
package com.alibaba.android.hotel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void pinnedIdResolvesToItsResource() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, ResourceIds.StringRes.app_name);
        assertEquals("app_name", context.getResources().getResourceEntryName(ResourceIds.StringRes.app_name));
    }
}
