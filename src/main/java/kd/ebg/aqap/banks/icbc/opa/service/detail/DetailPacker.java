/*
 * Builds the QHISD request body for one page of an account's transaction details: the account
 * and currency of the request, its date range as yyyyMMdd, and the page tag to continue from.
 */
package kd.ebg.aqap.banks.icbc.opa.service.detail;

import com.icbc.api.request.MybankEnterpriseTradeQhisdRequestV1;

import java.util.Date;

import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.common.core.utils.Sequence;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

class DetailPacker {

    public static MybankEnterpriseTradeQhisdRequestV1.MybankEnterpriseTradeQhisdRequestBizV1 packer(BankDetailRequest rqst, String pageTag) {
        MybankEnterpriseTradeQhisdRequestV1.MybankEnterpriseTradeQhisdRequestBizV1 bizContent = new MybankEnterpriseTradeQhisdRequestV1.MybankEnterpriseTradeQhisdRequestBizV1();
        bizContent.setTransCode("QHISD");
        bizContent.setTranDate(TestDateUtil.getDate());
        bizContent.setTranTime(DateTimeUtils.format(new Date(), "HHmmssSSS"));
        bizContent.setLanguage("zh_CN");
        bizContent.setfSeqNo(Sequence.gen18Sequence());
        bizContent.setAccountNo(rqst.getAcnt().getAccNo());
        bizContent.setCurrType(rqst.getBankCurrency());
        bizContent.setBeginDate(LocalDateUtil.formatDate(rqst.getStartDate(), "yyyyMMdd"));
        bizContent.setEndDate(LocalDateUtil.formatDate(rqst.getEndDate(), "yyyyMMdd"));
        bizContent.setNextTag(pageTag);
        return bizContent;
    }
}
