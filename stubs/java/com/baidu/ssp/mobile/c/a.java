/*
 * Stand-in for the ad service's HTTP helper.
 */
package com.baidu.ssp.mobile.c;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.HttpClients;

public class a {

	public static HttpClient b() {
		return HttpClients.createDefault();
	}
}
