/*
 * Stand-in for the bank SDK's business-content type: an empty marker that every request body
 * (Biz) class implements, so a request can carry any of them.
 */
package com.icbc.api;

public interface BizContent {
}
