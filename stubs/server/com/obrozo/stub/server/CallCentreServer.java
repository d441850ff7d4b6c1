package com.obrozo.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.obrozo.cc.global.HttpRequest.Contant;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the call-centre server the app talks to: HTTP+JSON on every path of
 * HttpRequest.Contant, and socket.io (path /ws-gate, token in the query) for pushes, both on
 * one port. Arguments: port [seed file, default stubs/server/seed.json].
 */
public class CallCentreServer {
    static final String SOCKET_PATH = "/ws-gate";

    interface Call {
        Object run(JSONObject user, String id, Map<String, String> query, JSONObject body);
    }

    /** Paths answered without a token. */
    static final Set<String> OPEN = Set.of(Contant.sendSmsCode, Contant.register, Contant.login, Contant.guide, Contant.pushSimCall);

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Store store = new Store(Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json"));
        Configuration config = new Configuration();
        config.setPort(port);
        config.setContext(SOCKET_PATH);
        config.setAuthorizationListener(data -> store.socketUser(data.getSingleUrlParam("token")) != null);
        SocketIOServer io = new SocketIOServer(config);
        io.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(AUTHORIZE_HANDLER, "api", new Api(store));
            }
        });
        io.addConnectListener(client -> {
            String userId = store.socketUser(client.getHandshakeData().getSingleUrlParam("token"));
            if (userId == null) {
                client.disconnect();
                return;
            }
            client.set("userId", userId);
            client.sendEvent("connected", Map.of("userId", userId, "message", "连接成功"));
            System.out.println("[socket.io] " + userId + " connected");
        });
        store.pusher = (userId, msg) -> {
            int sent = 0;
            for (SocketIOClient client : io.getAllClients()) {
                if (userId.equals(client.get("userId"))) {
                    client.sendEvent("simCall", msg);
                    sent++;
                }
            }
            return sent;
        };
        try {
            io.start();
        } catch (Exception e) {
            System.err.println("Cannot serve on port " + port + ": " + e);
            System.exit(1);
        }
        System.out.println("Call-centre stand-in on http://127.0.0.1:" + port + " (socket.io " + SOCKET_PATH + " on the same port)");
        Thread.currentThread().join();
    }

    /** "METHOD path" to its call; a path ending in "/" takes an id after it. */
    private static Map<String, Call> routes(Store s) {
        Map<String, Call> r = new HashMap<>();
        r.put("POST " + Contant.sendSmsCode, (u, id, q, b) -> s.sendSmsCode(b));
        r.put("POST " + Contant.register, (u, id, q, b) -> s.register(b));
        r.put("POST " + Contant.login, (u, id, q, b) -> s.login(b));
        r.put("GET " + Contant.guide, (u, id, q, b) -> GUIDE);
        r.put("POST " + Contant.pushSimCall, (u, id, q, b) -> s.pushSimCall(b));
        r.put("GET " + Contant.getUserInfo, (u, id, q, b) -> s.userInfo(u));
        r.put("POST " + Contant.updateTelephone, (u, id, q, b) -> s.updateTelephone(u, b));
        r.put("GET " + Contant.getHighSea.substring(0, Contant.getHighSea.indexOf('?')), (u, id, q, b) -> s.highSeas(u, q));
        r.put("GET " + Contant.getHighSeaDetail, (u, id, q, b) -> s.seaCustomers(u, id, q));
        r.put("POST " + Contant.highSeaBack, (u, id, q, b) -> s.highSeaBack(u, id));
        r.put("POST " + Contant.highSeaDelete, (u, id, q, b) -> s.highSeaDelete(u, id));
        r.put("GET " + Contant.getCommunicationRecord, (u, id, q, b) -> s.notes(u, id, q));
        r.put("POST " + Contant.updateCommunication, (u, id, q, b) -> s.updateCommunication(u, b));
        r.put("POST " + Contant.bindCall, (u, id, q, b) -> s.bindCall(u, b));
        r.put("POST " + Contant.updateLastCallTime + "/", (u, id, q, b) -> s.updateLastCallTime(u, id));
        r.put("GET " + Contant.getCallRecord, (u, id, q, b) -> s.callRecords(u, q));
        r.put("GET " + Contant.getCallTotalCount, (u, id, q, b) -> s.statistics(u, q));
        return r;
    }

    /** Answers every HTTP request that is not for socket.io. */
    static class Api extends ChannelInboundHandlerAdapter {
        private final Store store;
        private final Map<String, Call> routes;

        Api(Store store) {
            this.store = store;
            this.routes = routes(store);
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            if (!(msg instanceof FullHttpRequest req) || new QueryStringDecoder(req.uri()).path().startsWith(SOCKET_PATH)) {
                ctx.fireChannelRead(msg);
                return;
            }
            try {
                Object answer;
                try {
                    answer = answer(req);
                } catch (Store.Fail f) {
                    answer = Store.row("code", f.code, "message", f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer = Store.row("code", 500, "message", "服务器错误: " + e);
                }
                boolean html = answer instanceof String;
                System.out.println(req.method() + " " + req.uri() + (html ? "" : " -> " + ((JSONObject) answer).get("code")));
                byte[] bytes = (html ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
                FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes));
                res.headers().set(HttpHeaderNames.CONTENT_TYPE, (html ? "text/html" : "application/json") + "; charset=utf-8");
                HttpUtil.setContentLength(res, bytes.length);
                HttpUtil.setKeepAlive(res, HttpUtil.isKeepAlive(req));
                ChannelFuture sent = ctx.writeAndFlush(res);
                if (!HttpUtil.isKeepAlive(req)) sent.addListener(ChannelFutureListener.CLOSE);
            } finally {
                req.release();
            }
        }

        private Object answer(FullHttpRequest req) {
            QueryStringDecoder uri = new QueryStringDecoder(req.uri());
            String path = uri.path(), method = req.method().name(), id = null;
            Call call = routes.get(method + " " + path);
            int cut = path.lastIndexOf('/') + 1;
            if (call == null && cut < path.length()) {
                call = routes.get(method + " " + path.substring(0, cut));
                id = path.substring(cut);
            }
            if (call == null) throw new Store.Fail(500, "接口不存在: " + method + " " + path);
            Map<String, String> query = new HashMap<>();
            uri.parameters().forEach((k, v) -> query.put(k, v.get(0)));
            JSONObject user = OPEN.contains(path) ? null : store.user(req.headers().get("token"));
            return call.run(user, id, query, body(req));
        }

        private static JSONObject body(FullHttpRequest req) {
            String text = req.content().toString(StandardCharsets.UTF_8);
            if (text.isBlank()) return new JSONObject();
            if (req.headers().get(HttpHeaderNames.CONTENT_TYPE, "").contains("x-www-form-urlencoded")) {
                JSONObject form = new JSONObject();
                new QueryStringDecoder(text, false).parameters().forEach((k, v) -> form.put(k, v.get(0)));
                return form;
            }
            try {
                return JSON.parseObject(text);
            } catch (RuntimeException e) {
                throw new Store.Fail(500, "请求体应为 JSON");
            }
        }
    }

    private static final String GUIDE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>使用指南</title></head><body>"
            + "<h1>使用指南</h1><ol>"
            + "<li>在登录页填写服务器地址，用手机号和密码登录；没有账号可先获取短信验证码注册。</li>"
            + "<li>工作台 &gt; 我的公海：按一级、二级公海查看领取的客户，可退回或废弃。</li>"
            + "<li>点击客户拨号：服务器分配中间号，挂断后记录通话并标记为已呼叫。</li>"
            + "<li>话务统计按时间段统计呼入、呼出、接通与未接。</li>"
            + "<li>网页控制台点击“呼叫此客户”后，手机会收到拨号提醒。</li>"
            + "</ol></body></html>";
}
