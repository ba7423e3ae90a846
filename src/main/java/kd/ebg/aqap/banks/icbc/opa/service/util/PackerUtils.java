/*
 * Helpers shared by the packers: amounts in fen, the postscript/summary rule for payment records,
 * compression of large salary bodies, and sending a request to a given service URL.
 */
package kd.ebg.aqap.banks.icbc.opa.service.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.icbc.api.AbstractIcbcRequest;
import com.icbc.api.DefaultIcbcClient;
import com.icbc.api.IcbcApiException;
import com.icbc.api.IcbcResponse;
import com.icbc.api.PayRecordContent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.common.model.PaymentInfo;
import kd.ebg.egf.common.log.EBGLogger;

public class PackerUtils {
    private static final EBGLogger logger = EBGLogger.getInstance().getLogger(PackerUtils.class);

    /**
     * The payment amount in fen, e.g. 123.45 gives 12345.
     */
    public static BigDecimal getAmount(PaymentInfo paymentInfo) {
        return paymentInfo.getAmount().multiply(new BigDecimal(100));
    }

    public static Long getAmountLong(PaymentInfo paymentInfo) {
        return getAmount(paymentInfo).longValue();
    }

    public static long getTotalAmountLong(List<PaymentInfo> paymentInfos) {
        long total = 0L;
        for (PaymentInfo paymentInfo : paymentInfos) {
            total += getAmountLong(paymentInfo);
        }
        return total;
    }

    public static long getTotalAmountLong(PaymentInfo[] paymentInfos) {
        return getTotalAmountLong(Arrays.asList(paymentInfos));
    }

    /**
     * Gives the explanation to a PAYENT or PAYPER record's postscript and/or summary as
     * BankBusinessConfig.popResult() says: "1" both, "2" postscript only, "3" (the default)
     * summary only.
     */
    public static void optimize(PayRecordContent rd, String explanation) {
        String pop = BankBusinessConfig.popResult();
        if ("1".equals(pop) || "2".equals(pop)) {
            rd.setPostScript(explanation);
        }
        if (!"2".equals(pop)) {
            rd.setSummary(explanation);
        }
    }

    /**
     * Compresses the body's records in place: "rd" is replaced by zipContent, the Base64 text of
     * the GZIP of the records' JSON.
     */
    public static void zip(JSONObject bizContent) throws IOException {
        JSONArray rd = (JSONArray) bizContent.remove("rd");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(rd.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        bizContent.put("zipContent", Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    /**
     * Sets the service URL on the request and sends it with the client.
     */
    public static <T extends IcbcResponse> T send(AbstractIcbcRequest<T> request, String url, DefaultIcbcClient client) throws IcbcApiException {
        request.setServiceUrl(url);
        logger.infoBankRequest("银行请求参数:\n" + net.sf.json.JSONObject.fromObject(request).toString());
        T response = client.execute(request);
        logger.infoBankResponse("银行返回参数:\n" + net.sf.json.JSONObject.fromObject(response).toString());
        return response;
    }
}
