/*
 * Serializable data holder: a timestamp, an update string, and a list of entries, each with uuid,
 * RSSI, build id and gap.
 */
package com.alibaba.android.fh.ble.central.btlescan.pojo;

import java.io.Serializable;
import java.util.List;

public class CentralUUIDs implements Serializable {

    public long timestamp;
    public String update;
    public List<HotelUuid> list;

    public static class HotelUuid implements Serializable {
        public String uuid;
        public int RSSI;
        public String buildId;
        public long gap;
    }
}
