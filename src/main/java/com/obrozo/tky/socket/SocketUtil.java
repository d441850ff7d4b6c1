/*
 * Manages one Socket.IO websocket connection and passes its events to a single observer.
 * getInstance(userBean, observer) replaces the shared instance, and connect() then builds the
 * client with the user's token in the query string, registers the listeners and opens the socket.
 * Every listener hands its work to a single-thread executor, so observer callbacks run one at a
 * time, in arrival order, on that executor's thread. The socket client is a static field, so
 * isConnect() and disconnect() act on whichever client the most recent connect() built, whatever
 * instance they are called on.
 */
package com.obrozo.tky.socket;

import android.util.Log;

import com.obrozo.cc.global.Constans;
import com.obrozo.cc.model.UserBean;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketUtil {

    private static final String LOG_TAG = "SocketUtil";
    /**
     * Single thread, so callbacks never overlap; getInstance shuts it down when this instance is
     * replaced.
     */
    private final ExecutorService callbackExecutor = Executors.newSingleThreadExecutor();
    /**
     * Static and overwritten by each connect(), so only the newest client is reachable from here.
     */
    private static Socket socketClient;
    private final int MAX_RECONNECT_ATTEMPTS = 40; // 最大重连次数
    public static SocketUtil socketUtil;
    private boolean loggedIn = false; // 是否已经登录成功过
    private SocketUtilCallBack observer;
    private final ArrayList<HashMap<String, Object>> cache = new ArrayList();

    private String token;//用户token
    private String reconnectionTicket;//重连ticket

    /**
     * If userBean is null the token stays null, and string concatenation in connect() then sends
     * the literal text "token=null".
     */
    private SocketUtil(UserBean userBean, SocketUtilCallBack observer) {

        if (userBean != null) {
            token = userBean.getToken();
        }
        this.observer = observer;
    }

    /**
     * Replaces the shared instance: any earlier instance is disconnected and its callback thread
     * shut down first, so only the newest caller's observer receives events.
     */
    public static SocketUtil getInstance(UserBean userBean, SocketUtilCallBack observer) {
        if (socketUtil != null) {
            socketUtil.disconnect();
            // shutdown() still runs tasks already queued but accepts no new ones, so pending
            // events of the old instance can still reach the old observer.
            socketUtil.callbackExecutor.shutdown();
        }
        socketUtil = new SocketUtil(userBean, observer);

        return socketUtil;
    }

    /**
     * Returns null until the two-argument getInstance has run at least once.
     */
    public static SocketUtil getInstance() {
        return socketUtil;
    }

    /**
     * False both before any client exists and after disconnect().
     */
    public boolean isConnect() {
        if (socketClient != null) {
            return socketClient.connected();
        } else {
            return false;
        }
    }

    /**
     * 建立socket连接并注册事件监听
     */

    public void connect() {
        try {
            String url = Constans.SOCKET_URL;
            IO.Options opts = new IO.Options();
            // Makes the client use its own manager rather than sharing a cached one for the same
            // URL.
            opts.forceNew = true;
            opts.reconnection = true; // 是否重连
            opts.reconnectionAttempts = MAX_RECONNECT_ATTEMPTS; // 实际上是 重试 总数
            opts.path = "/ws-gate";
            opts.query = "token=" + token;
            opts.transports = new String[]{"websocket"};

            // These are process-wide defaults on IO; they are set before IO.socket below so the
            // new client picks them up.
            IO.setDefaultOkHttpCallFactory(SSLSocket.genSSLSocketFactory());
            IO.setDefaultOkHttpWebSocketFactory(SSLSocket.genSSLSocketFactory());
            socketClient = IO.socket(url, opts);
            // "connected" and "simCall" are events sent by the server, separate from the library's
            // Socket.EVENT_CONNECT; "connected" goes to onData and "simCall" to onCbClickOut.
            socketClient.on(Socket.EVENT_CONNECT, connectedCallback)
                    .on(Socket.EVENT_CONNECT_ERROR, connectErrorCallback)
                    .on("connected", textCallback)
                    .on("simCall", clickOutCallback);
            socketClient.connect();
        } catch (Exception e) {
            // Errors while building the client arrive on the caller's thread, unlike the listener
            // errors, which arrive on the executor; the message may be null.
            observer.onEror(e.getMessage());
        }
    }


    public void disconnect() {
        if (socketClient != null) {
            socketClient.disconnect();
        }
    }

    /**
     * Only logs; the observer is reached only if logging throws.
     */
    private final Emitter.Listener connectedCallback = (os) -> callbackExecutor.execute(() ->{
        try {
            Log.d(LOG_TAG, "Socket connected login.");
        } catch (Exception ex) {
            observer.onEror(ex.getMessage());
        }
    });
    private final Emitter.Listener connectErrorCallback = (os) -> callbackExecutor.execute(() -> {
        // The first event argument describes the failure; with no arguments the message ends in an
        // empty string.
        String msg = extractMsg(0, os);
        observer.onEror("Socket.IO connected failed: " + msg);
    });

    // 收到呼叫消息返回回调命令
    private final Emitter.Listener clickOutCallback = (os) -> callbackExecutor.execute(()->{
        try{
            if(observer!=null){
                // Passes the raw event arguments through unchanged; the observer decides how to
                // read them.
                observer.onCbClickOut(os);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    });

    // 收到普通消息回调
    private final Emitter.Listener textCallback = (os) -> callbackExecutor.execute(()->{
        try{
            observer.onData(os);
        }catch (Exception e){
            // Exceptions from the observer are printed and swallowed so they do not propagate into
            // the executor.
            e.printStackTrace();
        }
    });


    /**
     * Returns os[index] as text, or "" when index is negative or out of range or the element is
     * null; e.g. index 0 with os = {} gives "", with os = {err} gives err.toString().
     */
    private String extractMsg(int index, Object... os) {
        if (index >= 0 && os != null && os.length >= (index + 1) && os[index] != null) {
            return os[index].toString();
        } else {
            return "";
        }
    }

    /**
     * onEror may be called from the thread running connect() or from the callback executor, so
     * implementations must not assume the main thread.
     */
    public interface SocketUtilCallBack {

        void onConnectSuccess();

        void onEror(String msg);

        void onData(Object... os);

        void onOffLine(Object... os);

        void onCbClickOut(Object... os);

    }
}
