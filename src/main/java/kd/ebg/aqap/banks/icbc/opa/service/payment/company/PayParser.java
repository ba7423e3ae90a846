/*
 * Maps a PAYENT response onto every payment in the batch, giving them all one shared state.
 */
package kd.ebg.aqap.banks.icbc.opa.service.payment.company;

import com.icbc.api.response.MybankEnterprisePayPayentResponseV2;

import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.service.util.PayStatus;
import kd.ebg.aqap.business.payment.utils.EBGBusinessUtils;
import kd.ebg.aqap.common.entity.biz.status.PaymentState;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.log.EBGLogger;

public class PayParser {
    private static EBGLogger logger = EBGLogger.getInstance().getLogger(PayParser.class);
    /**
     * On success every payment becomes SUBMITED. Otherwise the reply is split first by
     * PayStatus.isFail on the return code, and only then by the result field.
     */
    public static void parse(List<PaymentInfo> paymentInfos,  MybankEnterprisePayPayentResponseV2 response) {

        int code = response.getReturnCode();
        String msg = response.getReturnMsg();
        if (response.isSuccess()) {
            String serial_no = response.getSerialNo();
            String result = response.getResult();
            logger.info("银行返回的code:"+ code + "---msg:"+msg + "----result"+ result +"----serial_no "+serial_no);
            for(PaymentInfo paymentInfo : paymentInfos){
                // Every payment gets the same bank serial, which QueryPayPacker later falls back
                // to when building its query.
                paymentInfo.setBankRefID(serial_no);
            }


            EBGBusinessUtils.setPaymentState(paymentInfos,PaymentState.SUBMITED, ResManager.loadKDString("工行接收了批量付款，请稍后查询状态。","PayParser_0", "ebg-aqap-banks-icbc-opa", new Object[0]),code+"", msg);
        } else {
            //2、交易失败。
            if (PayStatus.INSTANCE.isFail(code)) {
                EBGBusinessUtils.setPaymentState(paymentInfos, PaymentState.FAIL, 
                		String.format(ResManager.loadKDString("交易失败，%s。", "PayParser_4", "ebg-aqap-banks-icbc-opa", new Object[0]), PayStatus.INSTANCE.convertTrans(code)), code+"", msg);
            } else {
                String result = response.getResult();
                // Result "6" is a failure, and the result itself is stored in place of the return
                // code. Result "0" is treated as SUBMITED. Any other value, including null, leaves
                // the state UNKNOWN.
                if ("6".equals(result)) {
                    EBGBusinessUtils.setPaymentState(paymentInfos,PaymentState.FAIL, ResManager.loadKDString("交易失败","PayParser_1", "ebg-aqap-banks-icbc-opa",new Object[0]),result, msg);
                } else if("0".equals(result)){
                    EBGBusinessUtils.setPaymentState(paymentInfos,PaymentState.SUBMITED, ResManager.loadKDString("工行接收了代发请求，请稍后查询状态。","PayParser_2", "ebg-aqap-banks-icbc-opa",new Object[0]),code+"", msg);
                } else{
                    EBGBusinessUtils.setPaymentState(paymentInfos,PaymentState.UNKNOWN,ResManager.loadKDString("状态未知","PayParser_3","ebg-aqap-banks-icbc-opa",new Object[0]), code+"", msg);
                }
            }
        }
    }
	
}
