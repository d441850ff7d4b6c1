/*
 * Base activity for screens that place a call when a contact broadcast arrives while they are in
 * the foreground, and that keep the socket service running. onCreate registers a
 * permission-guarded receiver and creates the RxPermissions helper, and onDestroy unregisters that
 * receiver. onResume sets isFront and onPause clears it, so only the resumed screen reacts to a
 * broadcast. showCallDialog records the dialled contact id, and dealHttpRequestFail uses it to
 * recognise a failed call-time update. checkContactsPermission fills the shared static contact
 * list once, after READ_CONTACTS is granted.
 */
package com.obrozo.tky.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.fly.sweet.dialog.SweetAlertDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obrozo.cc.base.activity.BaseHttpRequestActivity;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.QueryCustomPersonBean;
import com.bridavio.mars.baselibrary.log.LogUtil;
import com.obrozo.cc.util.SystemUtils;
import com.obrozo.cc.util.ToastUtil;
import com.obrozo.cc.util.db.DbUtil;
import com.obrozo.tky.contant.Contant;
import com.obrozo.tky.model.ContactUserName;
import com.obrozo.tky.socket.SocketUtil;
import com.obrozo.tky.socket.TkySocketService;
import com.obrozo.tky.util.CallPhoneTool;
import com.obrozo.tky.util.MobilePhoneUtil;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class BaseDialogActivity extends BaseHttpRequestActivity {
    private SweetAlertDialog sweetAlertDialog;
    private boolean isFront;
    private boolean mBroadcastReceiverTag = false;
    public RxPermissions rxPermissions;

    private String customeUserId;
    /**
     * Acts only while isFront is true, and only when the "type" extra is 1111 and "phone" is
     * non-empty; a missing type defaults to 0, so that broadcast is ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && isFront) {
                int type = intent.getIntExtra("type", 0);
                String callPhone = intent.getStringExtra("phone");
                if (!TextUtils.isEmpty(callPhone) && type == 1111) {
                    String contactId = intent.getStringExtra("contactId");
                    showCallDialog(callPhone, contactId);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter("contact.broadcast.action");
        // Only senders holding this permission can reach the receiver; the tag set next lets
        // onDestroy unregister exactly once.
        registerReceiver(broadcastReceiver, intentFilter, "com.obrozo.tky.permission.CONTACT_BROADCAST", null);
        mBroadcastReceiverTag = true;
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Also called from onNetworkConnected, so the socket service is started again both on
        // returning to the screen and on regaining connectivity.
        startSocket();
    }

    @Override
    protected void onNetworkConnected() {
        super.onNetworkConnected();
        startSocket();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    /**
     * The name comes from the local database record for contactId and stays "" when there is no
     * record; the id is then kept in customeUserId for matching in dealHttpRequestFail.
     */
    public void showCallDialog(String phone, String contactId) {
        QueryCustomPersonBean queryCustomPersonBean = DbUtil.queryCustomPersonBeanById(contactId);
        String name = "";
        if (queryCustomPersonBean != null) {
            name = queryCustomPersonBean.getName();
        }
        CallPhoneTool.getInstance().callPhone(mContext,phone,name,contactId);
        customeUserId = contactId;
    }

    @Override
    public void dealHttpRequestFail(String netType, BaseBean baseBean) {
        super.dealHttpRequestFail(netType, baseBean);
        // The failed request key is the update path, then "/", then the last dialled contact id;
        // for contact "42" only a key ending in "/42" is logged.
        if ((HttpRequest.Contant.updateLastCallTime+"/"+customeUserId).equals(netType)){
            LogUtil.e("BaseDialog更新客户电话时间失败:"+baseBean.getMessage());
        }
    }

    private void startSocket(){
        Intent intent = new Intent(this, TkySocketService.class);
        // Starts the service when there is no socket instance, the socket is not connected, or the
        // service is not running; any one condition is enough.
        if (SocketUtil.getInstance()==null || !SocketUtil.getInstance().isConnect() ||  !SystemUtils.isServiceWork(this, TkySocketService.class.getSimpleName())){
            this.startService(intent);
        }
    }

    /**
     * On grant the list is built only while the shared static is still null, so it is loaded once
     * per process; on denial the caller's toastStr is shown.
     */
    @SuppressLint("CheckResult")
    public void checkContactsPermission(String toastStr){
        rxPermissions
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            if (null == Contant.contactUserNameList) {
                                List<ContactUserName> mobilePhoneList = MobilePhoneUtil.getMobilePhoneList(mContext);
                                    //联系人姓名前缀排序
                                    Collections.sort(mobilePhoneList, new Comparator<ContactUserName>() {
                                        @Override
                                        public int compare(ContactUserName o1, ContactUserName o2) {
                                            // String.compareTo orders by UTF-16 code units, so
                                            // uppercase spellings sort before lowercase ones.
                                            return o1.getDisplayNameSpelling().compareTo(o2.getDisplayNameSpelling());
                                        }
                                    });
                                Contant.contactUserNameList = mobilePhoneList;
                            }
                        } else {
                            ToastUtil.showToast(mContext, toastStr);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that is not registered, so the tag limits it to
        // one call after onCreate has registered.
        if (mBroadcastReceiverTag ) {
            if (null != broadcastReceiver) {
                mBroadcastReceiverTag = false;
                unregisterReceiver(broadcastReceiver);
            }
        }
    }
}
