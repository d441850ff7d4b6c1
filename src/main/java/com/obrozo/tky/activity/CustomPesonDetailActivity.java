/*
 * Shows one customer's details, lets the user read and edit that customer's communication records,
 * and dials the customer. initView parses the customer from the data extra, fills the info and
 * custom-field views, and builds a one-page pager around the record list. It then loads the
 * records if a cached user exists. Replies arrive through getHttpRequestParams,
 * dealHttpRequestResult and dealHttpRequestFail, which tell requests apart by url. The fields
 * editRecord and editContent carry an edit from the dialog into the update request and its reply.
 * A reply on this customer's updateLastCallTime url sets a result for the calling screen and
 * reloads the records.
 */
package com.obrozo.tky.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.fly.sweet.dialog.SweetAlertDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.obrozo.cc.global.HttpRequest;
import com.obrozo.cc.model.BaseBean;
import com.obrozo.cc.model.CommunicationRecordResponseBean;
import com.obrozo.cc.model.QueryCustomPersonBean;
import com.obrozo.cc.model.UserBean;
import com.obrozo.cc.util.SharedPreferencesUtil;
import com.obrozo.cc.util.TextUtil;
import com.obrozo.tky.R;
import com.obrozo.tky.adapter.CommunicationRecordAdapter;
import com.obrozo.tky.util.AntiShakeUtils;
import com.obrozo.tky.util.CallPhoneTool;
import com.obrozo.tky.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 客户详情: 客户信息, 自定义字段, 沟通记录(可编辑), 拨打客户电话
 */
public class CustomPesonDetailActivity extends BaseDialogActivity {

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.phone_image)
    ImageView phoneImage;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.phone_layout)
    LinearLayout phoneLayout;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.jpkh_text_view)
    TextView jpkhTextView;
    @BindView(R.id.jpkh_text_view_value)
    TextView jpkhTvValue;
    @BindView(R.id.wly_text_view)
    TextView wlyTextView;
    @BindView(R.id.wly_text_view_value)
    TextView wlyTvValue;
    @BindView(R.id.address_text_view)
    TextView addressTextView;
    @BindView(R.id.address_text_view_value)
    TextView addressTvValue;
    @BindView(R.id.rtv_zy_text_view)
    TextView zyTextView;
    @BindView(R.id.rtv_zy_text_view_value)
    TextView zyTvValue;
    @BindView(R.id.zidingyi_layout)
    LinearLayout zidingyiLayout;

    /**
     * Customer being shown, parsed from the data extra; the screen closes when it is missing.
     */
    private QueryCustomPersonBean customPersonBean;
    /**
     * Id appended to the record and last-call-time urls; it comes from the HighSeaId extra, or
     * from the bean's id when that extra is empty.
     */
    private String customerId;
    /**
     * User read from shared preferences whose token goes into each request header here; when it is
     * null, no records are requested.
     */
    private UserBean cacheUserBean;
    private CommunicationRecordAdapter recordAdapter;
    /**
     * Backing list handed to recordAdapter; it is cleared and refilled in place so the adapter
     * keeps pointing at the same list.
     */
    private List<CommunicationRecordResponseBean> recordList = new ArrayList<>();
    private CommunicationRecordResponseBean editRecord;   // 正在编辑的沟通记录
    /**
     * Trimmed text from the edit dialog, kept until getHttpRequestParams sends it and the update
     * reply falls back to it.
     */
    private String editContent;
    /**
     * Held in a field so the dialog's button listeners can dismiss it.
     */
    private SweetAlertDialog sweetAlertDialog;

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_custom_person_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        // A missing or empty extra leaves customPersonBean null, which closes the screen just
        // below.
        if (!TextUtils.isEmpty(data)) {
            customPersonBean = JSON.parseObject(data, QueryCustomPersonBean.class);
        }
        if (customPersonBean == null) {
            // Returns right after finish so no view is filled from a null bean.
            finish();
            return;
        }
        customerId = getIntent().getStringExtra("HighSeaId");
        if (TextUtils.isEmpty(customerId)) {
            customerId = customPersonBean.getId();
        }
        cacheUserBean = SharedPreferencesUtil.getObjectBean(mContext, "KYT_SIP_USERBEAN", UserBean.class);

        userName.setText(customPersonBean.getName());
        // The number shown is passed through getPhoneNumByIsMask, while callPhone still dials the
        // raw getRealMobileNumber value.
        phoneNum.setText(TextUtil.getPhoneNumByIsMask(customPersonBean.getRealMobileNumber()));
        jpkhTvValue.setText(customPersonBean.getLevel());
        wlyTvValue.setText(customPersonBean.getSource());
        addressTvValue.setText(customPersonBean.getAddress());
        zyTvValue.setText(customPersonBean.getProfession());
        showCustomFields(customPersonBean.getCustomFields());

        // The pager and adapter are built before the records request, because its reply writes
        // into recordList and notifies recordAdapter.
        initViewPager();
        if (cacheUserBean != null) {
            getCommunicationRecord();
        } else {
            showToast("请先登录");
        }
    }

    /**
     * 自定义字段: JSON 对象, 每项一行 "名称：值"
     */
    private void showCustomFields(String customFields) {
        // Clears earlier rows first, so calling this again does not append duplicates.
        zidingyiLayout.removeAllViews();
        if (TextUtils.isEmpty(customFields)) {
            return;
        }
        try {
            // OrderedField keeps keys in their JSON order, and a null value prints as empty; for
            // example {"a":"1","b":null} gives the rows a：1 and b：.
            JSONObject fields = JSON.parseObject(customFields, Feature.OrderedField);
            for (Map.Entry<String, Object> entry : fields.entrySet()) {
                TextView textView = new TextView(mContext);
                textView.setText(entry.getKey() + "：" + (entry.getValue() == null ? "" : entry.getValue()));
                textView.setTextColor(getResources().getColor(R.color.text_color));
                textView.setPadding(0, 8, 0, 8);
                zidingyiLayout.addView(textView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewPager() {
        // The record list is built in code and becomes the pager's only page.
        RecyclerView recordRecycler = new RecyclerView(mContext);
        recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        recordAdapter = new CommunicationRecordAdapter(recordList);
        recordRecycler.setAdapter(recordAdapter);
        // Only taps on the edit_record child open the editor; position indexes recordList, the
        // same list the adapter shows.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.edit_record) {
                showEditDialog(recordList.get(position));
            }
        });

        List<View> pages = new ArrayList<>();
        pages.add(recordRecycler);
        String[] titles = {"沟通记录"};
        // Adapter over fixed views: instantiateItem attaches the stored view and returns it as the
        // key, so isViewFromObject compares by identity and destroyItem detaches that view.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles holds one entry per page, matching the single view in pages.
                return titles[position];
            }
        });
        // Linked after the pager's adapter is set, so the tab takes its label from getPageTitle.
        tabLayout.setViewPager(viewPager);
    }

    private void getCommunicationRecord() {
        // The customer id is appended to the url, so the reply and failure handlers match this
        // request with startsWith instead of equals.
        baseGetPresenter.presenterBusinessByHeader(HttpRequest.Contant.getCommunicationRecord + customerId, false,
                new String[]{"token", cacheUserBean.getToken()});
    }

    private void showEditDialog(CommunicationRecordResponseBean record) {
        // A new dialog is created on each tap and stored so the confirm and cancel listeners can
        // dismiss it.
        sweetAlertDialog = new SweetAlertDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit_record, null, false);
        sweetAlertDialog.setCustomView(view);
        sweetAlertDialog.setCanceledOnTouchOutside(false);

        EditText etContent = view.findViewById(R.id.edit_content);
        // Prefills the current text and puts the cursor at its end.
        etContent.setText(record.getCommunication());
        etContent.setSelection(etContent.getText().length());
        // Confirm stores the record and the trimmed text before posting, because
        // getHttpRequestParams reads both fields to build the update body.
        view.findViewById(R.id.dialog_confirm).setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(mContext, etContent);
            sweetAlertDialog.dismiss();
            editRecord = record;
            editContent = etContent.getText().toString().trim();
            basePostPresenter.presenterBusinessByHeader(HttpRequest.Contant.updateCommunication, true,
                    new String[]{"token", cacheUserBean.getToken()});
        });
        // Cancel only hides the keyboard and closes the dialog, leaving editRecord and editContent
        // as they were.
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> {
            KeyBoardUtil.hideKeyboard(mContext, etContent);
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.show();
    }

    @Override
    public JSONObject getHttpRequestParams(String url) {
        JSONObject params = new JSONObject();
        // Only the update url gets a body, and only after a record has been chosen in the dialog;
        // other urls send an empty object.
        if (HttpRequest.Contant.updateCommunication.equals(url) && editRecord != null) {
            params.put("id", editRecord.getId());
            params.put("communication", editContent);
        }
        return params;
    }

    @Override
    public void dealHttpRequestFail(String url, BaseBean baseBean) {
        super.dealHttpRequestFail(url, baseBean);
        if (HttpRequest.Contant.updateCommunication.equals(url)) {
            showToast("保存失败：" + baseBean.getMessage());
        } else if (url.startsWith(HttpRequest.Contant.getCommunicationRecord)) {
            showToast(baseBean.getMessage());
        }
    }

    @Override
    public void dealHttpRequestResult(String url, BaseBean baseBean, String resultJson) {
        if (HttpRequest.Contant.updateCommunication.equals(url)) {
            // Prefers the text the server saved; when the reply has no data object, the locally
            // trimmed editContent is used.
            JSONObject note = JSON.parseObject(resultJson).getJSONObject("data");
            if (editRecord != null) {
                editRecord.setCommunication(note != null ? note.getString("communication") : editContent);
                // editRecord is the same object held in recordList, so changing it in place and
                // notifying redraws its row.
                recordAdapter.notifyDataSetChanged();
            }
            showToast("保存成功");
        } else if (url.startsWith(HttpRequest.Contant.getCommunicationRecord)) {
            // Records are read from page.content; a missing page or content still clears the list,
            // so no stale rows remain.
            JSONObject page = JSON.parseObject(resultJson).getJSONObject("page");
            JSONArray content = page != null ? page.getJSONArray("content") : null;
            recordList.clear();
            if (content != null) {
                recordList.addAll(content.toJavaList(CommunicationRecordResponseBean.class));
            }
            recordAdapter.notifyDataSetChanged();
        } else if ((HttpRequest.Contant.updateLastCallTime + "/" + customerId).equals(url)) {
            // 通话结束, 服务器记下了拨打时间: 返回给公海列表更新这一行
            JSONObject data = JSON.parseObject(resultJson).getJSONObject("data");
            // The result with code 101 and the beanId and updateTime extras is set only when the
            // reply carries a non-empty updatetime.
            String updateTime = data != null ? data.getString("updatetime") : null;
            if (!TextUtils.isEmpty(updateTime)) {
                customPersonBean.setUpdatetime(updateTime);
                Intent intent = new Intent();
                intent.putExtra("beanId", customerId);
                intent.putExtra("updateTime", updateTime);
                setResult(101, intent);
            }
            // Records reload whether or not an update time came back.
            getCommunicationRecord();
        }
    }

    @OnClick(R.id.iv_close)
    public void back(View v) {
        // Returns without finishing when AntiShakeUtils rejects the click.
        if (AntiShakeUtils.isInvalidClick(v)) return;
        finish();
    }

    @OnClick(R.id.go_to_detail)
    public void showDetail(View v) {
        // Toggles the custom-field section between visible and gone.
        zidingyiLayout.setVisibility(zidingyiLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.call_phone_btn)
    public void callPhone(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        // Dials the raw number rather than the masked text, passing the name and customerId along
        // to CallPhoneTool.
        CallPhoneTool.getInstance().callPhone(mContext, customPersonBean.getRealMobileNumber(), customPersonBean.getName(), customerId);
    }
}
