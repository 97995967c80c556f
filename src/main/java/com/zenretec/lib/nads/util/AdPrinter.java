/*
 * Writes one line per ad through AdLog, such as "name=tapjoy, type=video, adId=..., page=null"; a
 * null ad logs the prefix followed by "null".
 */
package com.zenretec.lib.nads.util;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.util.AdLog;

/**
 * Debug dump of an ad entry.
 */
public class AdPrinter {
    public static void print(String prefix, AdBase ad) {
        if (ad == null) {
            AdLog.log(prefix + "null");
            return;
        }
        String line = prefix + "name=" + ad.name + ", type=" + ad.type + ", adId=" + ad.adId + ", page=" + ad.page;
        if (ad instanceof AdItem) {
            // Priority and score are appended only for AdItem entries, which carry them.
            line += ", priority=" + ((AdItem) ad).current_priority + ", score=" + ((AdItem) ad).score;
        }
        AdLog.log(line);
    }
}
