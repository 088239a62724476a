/*
 * Checks that the settings, storage and session-data bridges store, read and remove named values.
 * Storage is shared between separately opened pages. A missing, empty or unparsable name gives a
 * failure answer.
 */
package com.alibaba.android.fh.browser.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.fh.browser.Page;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageBridgesTest {

    private Page page;

    @Before
    public void openPage() {
        page = Page.open();
    }

    @Test
    public void appSettingsKeepsTheEnvironmentThePageSets() throws Exception {
        // The environment the page sets is what a later get reports.
        assertTrue(page.call("FHAppSettings", "set", "{\"env\":\"pre\"}").ok());

        Page.Answer get = page.call("FHAppSettings", "get", "");
        assertTrue(get.ok());
        assertEquals("pre", get.json().getString("env"));
    }

    @Test
    public void storageSetsGetsAndRemovesAcrossPages() throws Exception {
        assertTrue(page.call("FHStorage", "set", "{\"name\":\"guest\",\"data\":\"Li Lei\"}").ok());

        // A second page reads the value the first one stored, so storage is not per page.
        Page other = Page.open();
        Page.Answer get = other.call("FHStorage", "get", "{\"name\":\"guest\"}");
        assertEquals("Li Lei", get.json().getString("data"));
        // A successful get also carries ret HY_SUCCESS.
        assertEquals("HY_SUCCESS", get.json().getString("ret"));
        assertTrue(other.call("FHStorage", "remove", "{\"name\":\"guest\"}").ok());
        // After the other page removes it, the first page reads data as null, not an error.
        assertTrue(page.call("FHStorage", "get", "{\"name\":\"guest\"}").json().isNull("data"));
    }

    @Test
    public void storageWithoutANameAnswersAnError() {
        assertFalse(page.call("FHStorage", "set", "{\"data\":\"x\"}").ok());
        assertFalse(page.call("FHStorage", "get", "").ok());
        // A set without a name, an empty get and a remove with non-JSON parameters all fail.
        assertFalse(page.call("FHStorage", "remove", "not json").ok());
    }

    @Test
    public void sessionDataSetsGetsAndRemoves() throws Exception {
        assertTrue(page.call("FHSessionData", "set", "{\"name\":\"order\",\"data\":\"A100\"}").ok());
        assertEquals("A100", page.call("FHSessionData", "get", "{\"name\":\"order\"}").json().getString("data"));
        assertTrue(page.call("FHSessionData", "remove", "{\"name\":\"order\"}").ok());
        // Once removed, a get answers data as null.
        assertTrue(page.call("FHSessionData", "get", "{\"name\":\"order\"}").json().isNull("data"));
    }

    @Test
    public void sessionDataWithoutANameAnswersAnError() {
        assertFalse(page.call("FHSessionData", "set", "{}").ok());
        // An empty name string counts as missing, just like no name at all.
        assertFalse(page.call("FHSessionData", "get", "{\"name\":\"\"}").ok());
        assertFalse(page.call("FHSessionData", "remove", "").ok());
    }
}
