/*
 * Stand-in for the host platform's access to a detail row's system fields.
 */
package kd.ebg.aqap.business.detail.utils;

import kd.ebg.aqap.common.model.DetailInfo;

public class DetailSysFiled {

    public static void set(DetailInfo detailInfo, String key, String value) {
        detailInfo.getSysFields().put(key, value);
    }

    public static String get(DetailInfo detailInfo, String key) {
        return detailInfo.getSysFields().get(key);
    }
}
