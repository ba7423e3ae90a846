/*
 * Stand-in for the bank SDK's client: posts a request's business content as JSON to its service
 * URL over plain HTTP (no signing) and reads the JSON reply into the request's response class.
 */
package com.icbc.api;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DefaultIcbcClient {
    private static final int CONNECT_TIMEOUT_MS = 10000;
    private static final int READ_TIMEOUT_MS = 60000;

    private final String appId;

    /**
     * This stub is built from the app id alone; the bank's SDK client is also given the app's
     * private key and the gateway's public key, which it uses to sign each request and check each
     * reply.
     */
    public DefaultIcbcClient(String appId) {
        this.appId = appId;
    }

    /**
     * Sends the request under a freshly made message id.
     */
    public <T extends IcbcResponse> T execute(AbstractIcbcRequest<T> request) throws IcbcApiException {
        return execute(request, UUID.randomUUID().toString().replace("-", ""));
    }

    public <T extends IcbcResponse> T execute(AbstractIcbcRequest<T> request, String msgId) throws IcbcApiException {
        String body = JSON.toJSONString(request.getBizContent());
        String reply;
        try {
            String url = request.getServiceUrl() + "?app_id=" + encode(appId) + "&msg_id=" + encode(msgId);
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
                conn.setReadTimeout(READ_TIMEOUT_MS);
                conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    throw new IcbcApiException("HTTP status " + status + " from " + request.getServiceUrl());
                }
                try (InputStream in = conn.getInputStream()) {
                    reply = readAll(in);
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            throw new IcbcApiException("call to " + request.getServiceUrl() + " failed: " + e.getMessage(), e);
        }
        return JSON.parseObject(reply, request.responseClass());
    }

    private static String encode(String value) throws IOException {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
