package app.util2;

import android.os.Handler;
import android.os.Message;

import h7.e_2;
import h7.u_2;
import h7.w_2;

import java.util.concurrent.TimeUnit;

public class HttpHelper {
    public static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what; // 获取消息标识
            super.handleMessage(msg);
        }
    };

    public static void sendGetRequest(String url,final e_2 callback){
        u_2 okHttpClient =new u_2().r()
                .b(30L, TimeUnit.SECONDS) // 设置超时时间
                .a();
        okHttpClient.s(new w_2.a_2().g(url).a()).k(callback);
    }
}
