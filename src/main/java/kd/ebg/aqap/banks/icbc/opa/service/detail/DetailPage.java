/*
 * Paging of the QHISD detail query: the first page is asked for with an empty tag, each reply
 * carries the tag of the next page, and an empty tag means the last page has been read.
 */
package kd.ebg.aqap.banks.icbc.opa.service.detail;

import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;

import kd.ebg.egf.common.utils.string.StringUtils;

class DetailPage {

    public String getFirstPageTag() {
        return "";
    }

    public String getNextPageTag(MybankEnterpriseTradeQhisdResponseV1 response, String pageTag) {
        String nextTag = response.getNextTag();
        return nextTag == null ? "" : nextTag;
    }

    public boolean isLastPage(String pageTag) {
        return StringUtils.isEmpty(pageTag);
    }
}
