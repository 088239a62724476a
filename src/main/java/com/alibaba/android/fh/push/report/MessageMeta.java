/*
 * Holds a push message's id, server time and local arrival time, all taken from the message title
 * when it is parsed.
 */
package com.alibaba.android.fh.push.report;

public class MessageMeta {

    public String msgId;
    public long serverTime;
    public long arrivalTime;

    public static class MessageMetaParser {

        // The first '|'-separated part of the title is the message id, which is also read as the server time.
        public static MessageMeta parse(String title) {
            MessageMeta messageMeta = null;
            if (title != null) {
                String[] metaItems = title.split("\\|");
                // split drops trailing empty parts, so a title made only of '|' gives no parts and
                // a null result, while an empty title gives an empty id.
                if (metaItems.length != 0) {
                    String msgId = metaItems[0];
                    messageMeta = new MessageMeta();
                    messageMeta.msgId = msgId;
                    messageMeta.arrivalTime = System.currentTimeMillis();
                    try {
                        // For the title 12345|abc, both the id and serverTime become 12345; a
                        // non-numeric id leaves serverTime at 0.
                        messageMeta.serverTime = Long.valueOf(messageMeta.msgId);
                    } catch (Exception e) {
                        messageMeta.serverTime = 0;
                    }
                }
            }
            return messageMeta;
        }
    }
}
