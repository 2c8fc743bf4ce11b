/*
 * Response envelope carrying an UpdateBean payload with errno and errmsg.
 */
package com.lantarel.beleaf.mode;

public class BeafRespose {
    public int errno;
    public String errmsg;
    public UpdateBean data;
}
