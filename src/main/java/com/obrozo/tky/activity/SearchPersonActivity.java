/*
 * Searches the contacts loaded into Contant.contactUserNameList as the user types. Each text
 * change rebuilds searchList, in place, with every contact whose name, pinyin spelling or phone
 * contains the trimmed query, ignoring case, and then refreshes the adapter that wraps that same
 * list. Tapping a result calls that contact through CallPhoneTool, and any touch on the list hides
 * the keyboard.
 */
package com.obrozo.tky.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.xw.repo.XEditText;
import com.obrozo.tky.R;
import com.obrozo.tky.adapter.ContactAdapter;
import com.obrozo.tky.contant.Contant;
import com.obrozo.tky.model.ContactUserName;
import com.obrozo.tky.util.AntiShakeUtils;
import com.obrozo.tky.util.CallPhoneTool;
import com.obrozo.tky.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索通讯录: 姓名、拼音或号码含有输入内容的联系人
 */
public class SearchPersonActivity extends BaseDialogActivity {

    @BindView(R.id.search_edit)
    XEditText searchEdit;
    @BindView(R.id.search_layout)
    RoundLinearLayout searchLayout;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecycler;

    private ContactAdapter mAdapter;
    /**
     * The adapter holds this exact instance, so results must be changed with clear and add, never
     * by assigning a new list.
     */
    private List<ContactUserName> searchList = new ArrayList<>(); // 搜索结果

    @Override
    public int getLayoutViewId() {
        return R.layout.activity_search_person;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        checkContactsPermission("请开启通讯录权限");

        mAdapter = new ContactAdapter(searchList);
        searchRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        searchRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that AntiShakeUtils reports as invalid are ignored.
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The position indexes searchList, because that is the list the adapter shows.
                ContactUserName contactUserName = searchList.get(position);
                CallPhoneTool.getInstance().callPhone(mContext, contactUserName.getPhone(), contactUserName.getName(), "");
            }
        });
        // 列表被按下 (包括按在某一行上) 就收起键盘
        searchRecycler.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                KeyBoardUtil.hideKeyboard(mContext, searchEdit);
                // Returning false leaves the touch uncaught, so scrolling and row clicks still
                // work after the keyboard is hidden.
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the box also clears the results.
                search(s.toString().trim());
            }
        });
    }

    private void search(String key) {
        // Cleared first, so an empty query or a missing contact list leaves no results rather than
        // the previous ones.
        searchList.clear();
        if (!TextUtils.isEmpty(key) && Contant.contactUserNameList != null) {
            // The key is lowercased once and each field is lowercased in contains, so "zhang"
            // matches a spelling of "ZHANGSAN". Phone digits compare as they are.
            String lowerKey = key.toLowerCase();
            for (ContactUserName contactUserName : Contant.contactUserNameList) {
                if (contains(contactUserName.getName(), lowerKey) || contains(contactUserName.getDisplayNameSpelling(), lowerKey)
                        || contains(contactUserName.getPhone(), lowerKey)) {
                    searchList.add(contactUserName);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private boolean contains(String text, String lowerKey) {
        // A null field never matches.
        return text != null && text.toLowerCase().contains(lowerKey);
    }
}
