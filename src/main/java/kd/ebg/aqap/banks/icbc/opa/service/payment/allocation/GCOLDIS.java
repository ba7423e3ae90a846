/*
 * Submits one capital-pool fund allocation to the ICBC open API and records the bank's immediate
 * reply on the payment. pay takes the single PaymentInfo the framework passes in, fills the
 * request body from it, and posts it through PackerUtils.send using the base URL and client from
 * GetStore. It then maps the reply onto the payment's state. Errors raised while building the
 * request are thrown as pay failures, while errors from the send step onward are only logged and
 * recorded on the EBContext. pack and parse return null and match returns false; the request is
 * built and read inside pay instead.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.allocation;

import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.request.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1;
import com.icbc.api.response.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.banks.icbc.opa.service.util.GetStore;
import kd.ebg.aqap.banks.icbc.opa.service.util.PackerUtils;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.banks.icbc.opa.service.util.TestDateUtil;
import kd.ebg.aqap.business.payment.atomic.AbstractPayImpl;
import kd.ebg.aqap.business.payment.atomic.IPay;
import kd.ebg.aqap.business.payment.atomic.IQueryPay;
import kd.ebg.aqap.business.payment.bank.BankPayRequest;
import kd.ebg.aqap.business.payment.bank.EBBankPayResponse;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.framework.utils.UseConvertor;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.context.EBContext;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.datetime.DateTimeUtils;

public class GCOLDIS extends AbstractPayImpl implements IPay {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(GCOLDIS.class);

    @Override
    public int getBatchSize() {
        // One payment per call, which is why pay reads only index 0 of the list.
        return 1;
    }

    @Override
    public Class<? extends IQueryPay> defaultQueryClass() {
        return QGCOLDIS.class;
    }

    @Override
    public EBBankPayResponse pay(BankPayRequest bankPayRequest) {

        List<PaymentInfo> paymentInfos = bankPayRequest.getPaymentInfos();
        // Only the first entry is sent. This line sits outside both try blocks, so an empty list
        // escapes pay as an IndexOutOfBoundsException.
        PaymentInfo paymentInfo = paymentInfos.get(0);

        String path = "mybank/ospay/enterprise/capitalpool/moecfundtransubmit/V1";
        try {
            MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1 bizContent = new MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1.MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestBizV1();
            MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1 request = new MybankOspayEnterpriseCapitalpoolMoecfundtransubmitRequestV1();
            //封装json报文
            bizContent.setTransCode(this.getBizCode());
            bizContent.setTranDate(TestDateUtil.getDate());
            // Time of day to the millisecond, e.g. 14:05:09.123 becomes "140509123".
            bizContent.setTranTime(DateTimeUtils.format(new Date(), "HHmmssSSS"));
            // The message serial is the payment's batch sequence id, not a fresh number per send.
            bizContent.setfSeqNo(paymentInfo.getBankBatchSeqId());
            // The two branches swap which side is the main account. When isTransUp is true, the
            // income account is the main account and the payer is the member; otherwise the payer
            // is the main account and the income account is the member. Only the second branch
            // sets the realtime sweep flag.
            if(UseConvertor.isTransUp(paymentInfo)){
                bizContent.setAllocateType("2");
                bizContent.setAccountNo(paymentInfo.getIncomeAccNo());
                bizContent.setMemberAccountNo(paymentInfo.getAccNo());
            }else{
                bizContent.setAllocateType("4");
                bizContent.setRealtimeSweep("0");
                bizContent.setAccountNo(paymentInfo.getAccNo());
                bizContent.setMemberAccountNo(paymentInfo.getIncomeAccNo());
            }
            bizContent.setCurrency(paymentInfo.getCurrency());
            // The protocol is always looked up by the payer account, whichever branch chose the
            // main account.
            bizContent.setProtocolNo(BankBusinessConfig.getProtocolNo(paymentInfo.getAccNo()));
            bizContent.setAllocateAmount(PackerUtils.getAmountLong(paymentInfo));
            request.setBizContent(bizContent);
            String BASE_URL = GetStore.getBaseUrl();
            DefaultIcbcClient client = GetStore.getClient();

            try {
                // The full URL is the base from GetStore plus the versioned path above.
                MybankOspayEnterpriseCapitalpoolMoecfundtransubmitResponseV1 response = PackerUtils.send(request, BASE_URL + path, client);
                int code = response.getReturnCode();
                String msg = response.getReturnMsg();
                // isSuccess is checked first; only a non-success reply is classified further, into
                // a definite failure or an unknown state.
                if (response.isSuccess()) {
                    //3.1.1交易已上送业务平台处理。
                    EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.SUBMITED, "", code + "", msg);
                } else {
                    //3.1.2交易失败。
                    if (PayStatus.INSTANCE.isFail(code)) {
                        // The failure text embeds PayStatus's description of the code, and the raw
                        // code and bank message are kept alongside it.
                        EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, 
                        		String.format(ResManager.loadKDString("交易失败，%s。", "PayParser_4", "ebg-aqap-banks-icbc-opa", new Object[0]), PayStatus.INSTANCE.convertTrans(code)), code + "", msg);
                    } else {
                        //3.1.3其他异常，状态未知。
                        EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.UNKNOWN, "", code + "", msg);
                    }
                }
            } catch (Exception e) {
                // Only the cause is logged, prefixed with a comma: a cause X gives ",X", and with
                // no cause the logged text is empty.
                String causeMsg = Objects.nonNull(e.getCause()) ? "," + e.getCause().toString() : "";
                logger.error("划拨异常：{}", causeMsg);
                // Anything thrown from the send onward, including during state mapping, is not
                // rethrown. The payment keeps whatever state it had, the throwable is stored on
                // the context, and pay still returns normally.
                EBContext.getContext().setThrowableAfterSend(e);
            }

        } catch (Exception e) {
            // Reached only by errors before the inner try, such as building the body or getting
            // the URL or client; these are rethrown as a pay failure.
            throw EBExceiptionUtil.payFailException(e.getMessage(), e);
        }

        // Wraps the same list whose states were set above.
        return new EBBankPayResponse(paymentInfos);
    }

    @Override
    public String pack(BankPayRequest bankPayRequest) {
        return null;
    }

    @Override
    public EBBankPayResponse parse(BankPayRequest bankPayRequest, String text) {
        return null;
    }

    @Override
    public String getDeveloper() {
        return null;
    }

    @Override
    public String getBizCode() {
        // Also sent as the transCode in the request body.
        return "GCOLDIS";
    }

    @Override
    public String getBizDesc() {
        return null;
    }

    @Override
    public boolean match(PaymentInfo paymentInfo) {
        return false;
    }
}
