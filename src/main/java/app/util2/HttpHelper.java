/*
 * Sends asynchronous HTTP GET requests through OkHttp. Each call builds its own client with a
 * 30-second connect timeout, and OkHttp passes the response or the failure to the caller's
 * Callback on its background thread.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.concurrent.TimeUnit;

public class HttpHelper {
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what; // 获取消息标识
            super.handleMessage(msg);
        }
    };

    public static void sendGetRequest(String url,final Callback callback){
        OkHttpClient okHttpClient =new OkHttpClient().newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS) // 设置超时时间
                .build();
        okHttpClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
