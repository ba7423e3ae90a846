/*
 * Turns one page of the bank's history-detail response into DetailInfo rows. An unsuccessful
 * response throws, and a null or empty record list yields an empty list. For each record it joins
 * date and time into a timestamp and skips rows that do not give 14 digits. It builds a JSON map
 * of all bank fields, converts amounts from hundredths, and marks funds as up or down from the
 * business type in receiptInfo. The JSON map and the date feed MatchRule, which produces a receipt
 * number that is made unique within the page.
 */
package kd.ebg.aqap.banks.icbc.opa.service.detail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.icbc.api.response.MybankEnterpriseTradeQhisdResponseV1;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kd.bos.dataentity.resource.ResManager;
import kd.ebg.aqap.banks.icbc.opa.BankBusinessConfig;
import kd.ebg.aqap.business.detail.bank.BankDetailRequest;
import kd.ebg.aqap.business.detail.utils.DetailSysFiled;
import kd.ebg.aqap.common.framework.match.MatchRule;
import kd.ebg.aqap.common.model.DetailInfo;
import kd.ebg.aqap.common.utils.BigDecimalHelper;
import kd.ebg.egf.common.constant.PropertiesConstants;
import kd.ebg.egf.common.exception.EBExceiptionUtil;
import kd.ebg.egf.common.log.EBGLogger;
import kd.ebg.egf.common.utils.LocalDateUtil;
import kd.ebg.egf.common.utils.string.StringUtils;

public class DetailParser {

    private static EBGLogger logger = EBGLogger.getInstance().getLogger(DetailParser.class);

    /**
     * Requires a non-null response and a request whose account is set, because the account name is
     * read from it for every row.
     */
    public static List<DetailInfo> parse(BankDetailRequest rqst, MybankEnterpriseTradeQhisdResponseV1 response) {
        List<DetailInfo> list = new ArrayList<>(16);
        // 流水号重复时, 添加自增长数字
        Map<String, Integer> countMap = Maps.newHashMapWithExpectedSize(16);
        if (!response.isSuccess()) {
            throw EBExceiptionUtil.serviceException(String.format(ResManager.loadKDString(
                    "查询失败 。网关返回码描述：%1$s，业务返回码：%2$s，业务返回码描述：%3$s。", "DetailParser_3",
                    "ebg-aqap-banks-icbc-opa", new Object[0]), response.getReturnMsg(), response.getReturnCode(),
                    response.getReturnMsg()));
        }
        List<MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1> responseRds = response.getRd();
        // An empty page is not an error; the caller just adds nothing for it.
        if (responseRds == null || responseRds.size() == 0) {
            return list;
        } else {
            for (MybankEnterpriseTradeQhisdResponseV1.MybankEnterpriseTradeQhisdResponseRdV1 rd : responseRds) {
                DetailInfo info = new DetailInfo();
                info.setAccNo(response.getAccountNo());
                info.setAccName(rqst.getAcnt().getAccName());
                info.setCurrency(rd.getThCurrency());
                info.setOppAccNo(rd.getRecipAccountNo());
                info.setOppAccName(rd.getRecipName());
                info.setOppBankName(rd.getRecipBkName());
                info.setCurrency(rqst.getBankCurrency());
                //交易时间
                String busiDate = rd.getBusiDate();// yyyymmdd
                String busiTime = rd.getBusiTime();// hhmmss或hh:mm:ss
                if (StringUtils.isEmpty(busiTime)) {
                    //交易时间为空时，统一设置为交易日期下的000000时间
                    busiTime = "000000";
                }
                // Colons in the time become dots and all non-digits are then stripped, so 8 date
                // digits plus time "09:30:15" gives 8 + "093015", 14 digits in total.
                String transDateTime = busiDate + busiTime.replaceAll(":", ".");
                // 工行时间格式兼容处理
                transDateTime = transDateTime.replaceAll("[^0-9]", "");
                try {
                    // A row with a malformed date or time is logged and skipped rather than
                    // failing the page, so it never reaches the list or countMap.
                    if (transDateTime.length() != 14) {
                        logger.info("length is not 14 :{}", transDateTime);
                        continue;
                    }
                    // A value with 14 digits can still fail here, for example with month 13; that
                    // row is skipped too.
                    info.setTransTime(LocalDateTime.parse(transDateTime, DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
                } catch (DateTimeParseException ee) {
                    logger.error("交易时间转换异常：" + ee);
                    continue;
                }
                // The date comes from the parsed timestamp, so it is always consistent with the
                // transaction time.
                info.setTransDate(info.getTransTime().toLocalDate());// 交易日期
                //摘要
                info.setExplanation(rd.getSummary() + "-" + rd.getRemark() +
                        "-" + rd.getPostScript());
                //银行流水号
                info.setBankDetailNo(rd.getOnlySequence());

                //明细原始信息，用于生成唯一标识
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("Date", rd.getBusiDate());// 交易日期
                jsonObject.put("Time", rd.getBusiTime());// 交易时间
                jsonObject.put("OnlySequence", rd.getOnlySequence());// 交易流水
                jsonObject.put("receiptInfo", rd.getReceiptInfo());
                jsonObject.put("postscript", rd.getPostScript());//附言
                jsonObject.put("remark", rd.getRemark());//备注
                jsonObject.put("summary", rd.getSummary());//摘要
                jsonObject.put("bankCurrency", rqst.getBankCurrency());
                //合并银行返回的全部字段
                jsonObject.putAll((JSONObject) JSON.toJSON(rd));

                // The object is not changed after this point, so the stored map and the string
                // given to MatchRule below are identical.
                info.setJsonMap(jsonObject.toString());
                //借贷方
                Long credit = rd.getCreditAmount();// 贷方
                Long debit = rd.getDebitAmount();// 借方
                // A missing amount on either side is treated as zero.
                if (credit == null) {
                    credit = 0L;
                }
                if (debit == null) {
                    debit = 0L;
                }
                BigDecimal creditFee = new BigDecimal(credit);
                BigDecimal debitFee = new BigDecimal(debit);
                // 发生标志处理
                String upDtranf = rd.getUpDtranf();
                //发生标志为3且为当日交易时，借贷方互换
                if ("3".equalsIgnoreCase(upDtranf) && LocalDate.now().isEqual(info.getTransDate())) {
                    creditFee = new BigDecimal(debit);
                    debitFee = new BigDecimal(credit);
                }

                // Amounts arrive as integers and are divided by 100, so 12345 becomes 123.45.
                info.setCreditAmount(BigDecimalHelper.div(creditFee, new BigDecimal("100.00")));
                info.setDebitAmount(BigDecimalHelper.div(debitFee, new BigDecimal("100.00")));
                info.setBalance(rd.getBalance() == null ? BigDecimalHelper.ZERO : BigDecimalHelper.div(
                        new BigDecimal(rd.getBalance()), new BigDecimal("100.00")));

                //按配置将time字段设置为业务参考号
                if (Boolean.TRUE.equals(BankBusinessConfig.isNeedTime())) {
                    String time = rd.getTime();
                    info.setBizRefNo(time);
                }
                //ref以KD_开头的明细，将其后的流水号设置到扩展字段
                String ref = rd.getRef();
                // For example, a ref "KD_ABC123" stores "ABC123" under KDRetFlag.
                if (!StringUtils.isEmpty(ref) && ref.startsWith("KD_")) {
                    String bankDetailSeqId = ref.substring("KD_".length());
                    DetailSysFiled.set(info, "KDRetFlag", bankDetailSeqId);
                }

                /*通过receiptInfo字段中的业务种类划分上游/下游资金*/
                String receiptInfo = rd.getReceiptInfo();
                if (!StringUtils.isEmpty(receiptInfo)) {
                    //取第一个<业务种类>标签中的值
                    String regex = ResManager.loadKDString("<业务种类>(?!<业务种类>)(.*?)</业务种类>", "", "ebg-aqap-banks-icbc-opa", new Object[0]);
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(receiptInfo);
                    if (matcher.find()) {
                        String bustypcn = matcher.group(1);
                        if (!StringUtils.isEmpty(bustypcn)) {
                            //COLLECTION、REAL_TIME_COLLECTION 视为上游资金归集
                            if (bustypcn.equalsIgnoreCase(PropertiesConstants.getValue("COLLECTION")) ||
                                    bustypcn.equalsIgnoreCase(PropertiesConstants.getValue("REAL_TIME_COLLECTION"))) {
                                info.markTransUp();
                            } else if (bustypcn.equalsIgnoreCase(PropertiesConstants.getValue("LINK_PAY")) || bustypcn.equalsIgnoreCase(PropertiesConstants.getValue("DOWN")) || bustypcn.equalsIgnoreCase(PropertiesConstants.getValue("MULTY_LINK_PAY"))) {
                                //LINK_PAY、DOWN、MULTY_LINK_PAY 视为下游资金支付
                                info.markTransDown();
                            }
                        }
                    }
                }


                //设置唯一标识的receiptNo
                String jsonStr = jsonObject.toString();
                String dateStr = LocalDateUtil.formatDate(info.getTransDate());
                String receiptNo = MatchRule.getInstance().getReceiptNo(response.getAccountNo(), dateStr, jsonStr);
                // The first occurrence keeps the base number and sets the count to 0; the second
                // gets "-0001", the third "-0002", and so on.
                if (countMap.containsKey(receiptNo)) {
                    int count = countMap.get(receiptNo);
                    countMap.put(receiptNo, ++count);
                    receiptNo = receiptNo + "-" + String.format("%04d", count);
                } else {
                    countMap.put(receiptNo, 0);
                }
                info.setReceiptNo(receiptNo);
                list.add(info);
            }
        }
        return list;

    }


}
