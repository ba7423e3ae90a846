/*
 * Fetches one account's transaction details through the bank's SDK client, one page at a time.
 * Each pass has DetailPacker build the request body for the current page tag and sends it to the
 * base URL plus the fixed service path. It logs the request and response as JSON, adds the rows
 * that DetailParser extracts, and asks DetailPage for the next tag until that tag marks the last
 * page. History queries follow the same path, and any failure is logged and rethrown as a service
 * exception.
 */
package kd.ebg.aqap.banks.icbc.opa.service.detail;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankEnterpriseTradeQhisdRequestV1;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.business.detail.atomic.AbstractDetailImpl;
import kd.ebg.aqap.business.detail.atomic.IDetail;
import kd.ebg.aqap.business.detail.atomic.IHisDetail;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.bank.EBBankDetailResponse;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;

import net.sf.json.JSONObject;

/**
 * 工行交易明细
 */
public class DetailImpl extends AbstractDetailImpl implements IDetail, IHisDetail {
    private EBGLogger logger = EBGLogger.getInstance().getLogger(DetailImpl.class);

    @Override
    public String getDeveloper() {
        return "";
    }

    @Override
    public String getBizCode() {
        return "QHISD";
    }

    @Override
    public String getBizDesc() {
        return ResManager.loadKDString("查询交易明细", "DetailImpl_0", "ebg-aqap-banks-icbc-opa", new Object[0]);
    }

    @Override
    public EBBankDetailResponse hisDetail(BankDetailRequest rqst) {
        return this.detail(rqst);
    }

    @Override
    public EBBankDetailResponse detail(BankDetailRequest rqst) {
        // The service URL is the base URL and the relative path joined as plain strings, with no
        // separator inserted.
        String BASE_URL = GetStore.getBaseUrl();
        String URI = "mybank/enterprise/trade/qhisd/V1";
        DefaultIcbcClient client = GetStore.getClient();
        DetailPage page = new DetailPage();
        // Paging starts from the first-page tag, and because this is a do-while, at least one
        // request is always sent.
        String pageTag = page.getFirstPageTag();
        List<DetailInfo> detailList = new ArrayList<>(16);
        MybankEnterpriseTradeQhisdResponseV1 response = null;
        try {
            do {
                // 请求报文体的构造
                MybankEnterpriseTradeQhisdRequestV1.MybankEnterpriseTradeQhisdRequestBizV1 bizContent = DetailPacker.packer(rqst, pageTag);
                MybankEnterpriseTradeQhisdRequestV1 request = new MybankEnterpriseTradeQhisdRequestV1();
                request.setServiceUrl(BASE_URL + URI);
                request.setBizContent(bizContent);
                logger.infoBankRequest("明细查询银行请求参数:\n" + JSONObject.fromObject(request).toString());
                response = client.execute(request);
                logger.infoBankResponse("明细查询银行返回参数:\n" + JSONObject.fromObject(response).toString());
                // DetailParser throws on an unsuccessful response, so one failed page ends the
                // whole query and rows gathered from earlier pages are discarded.
                detailList.addAll(DetailParser.parse(rqst, response));
                pageTag = page.getNextPageTag(response, pageTag);
            } while (!page.isLastPage(pageTag));
            return new EBBankDetailResponse(detailList);
        } catch (Exception e) {
            logger.error("detail error :", e);
            throw EBExceiptionUtil.serviceException(e);
        }
    }


    @Override
    public String pack(BankDetailRequest bankDetailRequest) {
        return null;
    }

    @Override
    public EBBankDetailResponse parse(BankDetailRequest bankDetailRequest, String responseString) {
        return null;
    }
}
