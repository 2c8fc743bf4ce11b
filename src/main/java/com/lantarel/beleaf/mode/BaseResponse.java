/*
 * Response envelope pairing a ResponseData payload with a code and a message.
 */
package com.lantarel.beleaf.mode;

import json.ResponseData;

public class BaseResponse {
    public ResponseData data;
    public int code;
    public String msg;
}
