/*
 * Checks reachability by sending ping requests through HttpRequestManager.getPing and reporting
 * each attempt to a callback. The public entry rejects calls made on the main thread or within 500
 * ms of the last accepted call, stores the starting URL in originUrl, and starts attempt 1. A
 * failed attempt is retried one second later, up to three attempts in all, switching between the
 * original and an alternate URL. A shared map keyed by the run's start time holds the run's
 * current attempt number.
 */
package com.bridavio.mars.baselibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.bridavio.mars.baselibrary.log.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpRequestCheck {

    private static final String TAG = "HttpRequestCheck";

    public interface PingCallback{
        void pingResult(boolean isSuccessed);
    }

    /**
     * Maps a run's start time to its latest attempt number; the entry lives from the first attempt
     * until success or the final failure.
     */
    private static Map<Long, Integer> uniqueCodeList = new ConcurrentHashMap<>();
    private static int maxRetryTimes = 3;
    public static String REQUEST_URL_1 = "https://www.webex.com.cn";
    public static String REQUEST_URL_2 = "https://www.baidu.com";
    public static String originUrl = "";
    private static long lastRequestTime = 0;
    public static void okHttpRequest(String currentReqUrl, final PingCallback pingCallback) {
        try {
            // A main-thread caller gets an exception that is caught and printed here, so nothing
            // is sent and the callback is not called.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                throw new Exception("can't run on main thread");
            }
            long now = System.currentTimeMillis();
            // A call less than 500 ms after the last accepted one is dropped without a callback;
            // for example, calls at 1000 and 1300 ms send only the first.
            if (now - lastRequestTime < 500) {
                return;
            }
            lastRequestTime = now;
            originUrl = currentReqUrl;
            okHttpRequest(currentReqUrl, System.currentTimeMillis(), 1, pingCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void okHttpRequest(final String url, final long uniqueCode, final int retryTimes, final PingCallback pingCallback) {
        // onFaliled reads this stored attempt number to decide whether another attempt is allowed.
        uniqueCodeList.put(uniqueCode, retryTimes);
        final long reqStartTime = System.currentTimeMillis();
        LogUtil.d(TAG, "网络第" + retryTimes + "次开始请求"+",请求地址："+url);
        HttpRequestManager.manager().getPing(new DefaultHttpRequest() {
            @Override
            public void onSuccess(String result) {
                pingCallback.pingResult(true);
                uniqueCodeList.remove(uniqueCode);
                long reqEndTime = System.currentTimeMillis();
                LogUtil.d(TAG, "网络第" + retryTimes + "次请求成功,请求时间："  + (reqEndTime - reqStartTime));
            }

            @Override
            public void onFaliled(String errorMsg) {
                long reqEndTime = System.currentTimeMillis();
                LogUtil.d(TAG, "网络第" + retryTimes + "次请求失败,请求时间"  + (reqEndTime - reqStartTime));
                // Every failed attempt reports false, so one run can report false twice and then
                // true.
                pingCallback.pingResult(false);
                try {
                    // Traced: attempt 1 fails and 1 is below 3, so attempt 2 goes to the alternate
                    // URL. Attempt 2 fails, so attempt 3 goes to the original. Attempt 3 fails, 3
                    // is not below 3, and the entry is removed.
                    if (uniqueCodeList.containsKey(uniqueCode) && uniqueCodeList.get(uniqueCode) < maxRetryTimes) {
                        int retryTimesTmp = uniqueCodeList.get(uniqueCode) + 1;
                        String reTryUrl = "";
                        // 奇数次重试原地址，偶数次换用备用地址
                        if (retryTimesTmp % 2 == 1) {
                            reTryUrl = originUrl;
                        } else {
                            // The alternate is the other of the two fixed URLs, or REQUEST_URL_2
                            // whenever originUrl is neither; both branches read the static
                            // originUrl at retry time.
                            reTryUrl = REQUEST_URL_2.equals(originUrl) ? REQUEST_URL_1 : REQUEST_URL_2;
                        }
                        // 失败回调在主线程, 隔一秒再重试而不让主线程睡眠
                        final String nextUrl = reTryUrl;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                okHttpRequest(nextUrl, uniqueCode, retryTimesTmp, pingCallback);
                            }
                        }, 1000);
                    } else {
                        uniqueCodeList.remove(uniqueCode);//移除队列
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uniqueCodeList.remove(uniqueCode);//移除队列
                    LogUtil.d(TAG, "网络请求异常");
                }
            }

            @Override
            public String url() {
                return url;
            }
        });
    }
}
