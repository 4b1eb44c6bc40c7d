/*
 * Runnable that logs a URL, sends it one HTTP GET and reads the reply to its end without keeping
 * it. Protocol and I/O errors are logged through c.c with the exception and are not rethrown, so
 * the thread ends normally.
 */
package com.baidu.ssp.mobile.splash;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;

class c implements Runnable {
    private String a_3;

    public c(String url) {
        this.a_3 = url;
    }

    @Override
    public void run() {
        com.baidu.ssp.mobile.c.c.a("Pinging URL: " + a_3);
        HttpClient httpClient = com.baidu.ssp.mobile.c.a.b();
        // This line sits outside the try, so a URL that HttpGet cannot parse throws here and
        // neither catch below sees it.
        HttpGet httpGet = new HttpGet(a_3);
        try {
            // The response body is dropped, which releases the connection.
            EntityUtils.consume(httpClient.execute(httpGet).getEntity());
        } catch (ClientProtocolException e) {
            com.baidu.ssp.mobile.c.c.c("Caught ClientProtocolException in PingUrlRunnable", e);
        } catch (IOException e) {
            com.baidu.ssp.mobile.c.c.c("Caught IOException in PingUrlRunnable", e);
        }
    }
}
