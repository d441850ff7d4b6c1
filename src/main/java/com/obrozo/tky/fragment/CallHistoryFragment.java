/*
 * Shows the call history stored in the local database and refreshes it from the server. The stored
 * records are shown at once. If a user is logged in, one GET for page "0" with size "30" is then
 * sent with the token header. A good reply is saved through DbUtil and the list is read back from
 * the database. Any failure shows the reason with a note that local records are shown, and the
 * list is left as it is. contentBeans is the list the adapter wraps and changes only in
 * showDbRecords.
 */
package com.obrozo.tky.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridavio.mars.baselibrary.http.DefaultHttpRequest;
import com.bridavio.mars.baselibrary.http.HttpRequestManager;
import com.bridavio.mars.baselibrary.http.RequestParams;
import com.obrozo.cc.global.ErrorCode;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.ContentBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.ToastUtil;
import com.obrozo.cc.util.db.DbUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.adapter.CallHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录: 从服务器取记录存入数据库, 列出数据库中的记录(新的在前); 取不到时只列数据库中的
 */
public class CallHistoryFragment extends Fragment {

    private CallHistoryAdapter adapter;
    private final List<ContentBean> contentBeans = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = (RecyclerView) inflater.inflate(R.layout.fragment_call_history, container, false);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CallHistoryAdapter(contentBeans);
        recycler.setAdapter(adapter);
        return recycler;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored records are shown before the request, so the list has content while waiting and
        // still fills when the user is not logged in.
        showDbRecords();
        loadCallRecords();
    }

    private void loadCallRecords() {
        UserBean userBean = HttpRequest.getUser(getActivity());
        if (userBean == null) {
            ToastUtil.showToast(getActivity(), "请先登录");
            return;
        }
        // The full url is the current host followed by the call-record path.
        String url = HttpRequest.getHost(getActivity()) + HttpRequest.Contant.getCallRecord;
        HttpRequestManager.manager().get(new DefaultHttpRequest() {
            @Override
            public String url() {
                return url;
            }

            @Override
            public RequestParams params() {
                RequestParams params = new RequestParams();
                params.put("page", "0");
                params.put("size", "30");
                return params;
            }

            @Override
            public void onSuccess(String result) {
                // The reply can arrive after the fragment has left its activity; stopping here
                // keeps getActivity and the toast from running without one.
                if (!isAdded()) {
                    return;
                }
                // Bad JSON gives null instead of throwing, so it falls into the failure branch
                // below.
                JSONObject json = parse(result);
                JSONObject page = json == null ? null : json.getJSONObject("page");
                // The reply is rejected if any of these hold: it is not parseable, it has no
                // "page" object, its "code" is not SUCCESS, or "page" has no "content" array.
                // Without a parsed body a fixed message is shown, otherwise the server's
                // "message".
                if (page == null || json.getIntValue("code") != ErrorCode.SUCCESS || page.getJSONArray("content") == null) {
                    showLocalToast(json == null ? "通话记录获取失败" : json.getString("message"));
                    return;
                }
                // Each element of "content" is mapped to a ContentBean and saved, then the list is
                // read back, so the screen shows the database rather than the raw reply.
                DbUtil.saveContentBeans(page.getJSONArray("content").toJavaList(ContentBean.class));
                showDbRecords();
            }

            @Override
            public void onFaliled(String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                showLocalToast(errorMsg);
            }
        }, HttpRequest.getHeaders(new String[]{"token", userBean.getToken()}));
    }

    private void showDbRecords() {
        // Cleared and refilled in place so the adapter keeps its list instance.
        contentBeans.clear();
        contentBeans.addAll(DbUtil.queryContentBeans());
        adapter.notifyDataSetChanged();
    }

    private void showLocalToast(String reason) {
        // Appends the local-records note to the given reason.
        ToastUtil.showToast(getActivity(), reason + "，显示本地通话记录");
    }

    private static JSONObject parse(String json) {
        try {
            return JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
    }
}
