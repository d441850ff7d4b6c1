/*
 * Shows the address book as a list. On each onResume the list is refilled from
 * Contant.contactUserNameList, keeping the order of that list. Tapping a contact calls it. Picking
 * a letter on the QuickIndexBar shows that letter in an overlay and scrolls to the first contact
 * in that group. Tapping the search bar or its edit box opens SearchPersonActivity. The views are
 * bound in onCreateView and released in onDestroyView.
 */
package com.obrozo.tky.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqr.recyclerview.LQRRecyclerView;
import com.obrozo.tky.R;
import com.obrozo.tky.activity.SearchPersonActivity;
import com.obrozo.tky.adapter.ContactAdapter;
import com.obrozo.tky.contant.Contant;
import com.obrozo.tky.model.ContactUserName;
import com.obrozo.tky.util.AntiShakeUtils;
import com.obrozo.tky.util.CallPhoneTool;
import com.obrozo.tky.widget.QuickIndexBar;

import java.util.ArrayList;
import java.util.List;

public class AddressBookFragment extends Fragment {

    @BindView(R.id.rvContacts)
    LQRRecyclerView mRvContacts;
    @BindView(R.id.qib)
    QuickIndexBar mQib;
    @BindView(R.id.tvLetter)
    TextView mTvLetter;

    private Unbinder unbinder;
    private ContactAdapter mAdapter;
    /**
     * 按拼音排好序的联系人, adapter 持有这个实例
     */
    private List<ContactUserName> contactList = new ArrayList<>();
    /**
     * Kept as a field because jumping to a letter needs
     * LinearLayoutManager.scrollToPositionWithOffset.
     */
    private LinearLayoutManager mLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_book, container, false);
        unbinder = ButterKnife.bind(this, view);

        mAdapter = new ContactAdapter(contactList);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRvContacts.setLayoutManager(mLayoutManager);
        mRvContacts.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // The position indexes contactList, the same instance the adapter shows.
                ContactUserName contactUserName = contactList.get(position);
                CallPhoneTool.getInstance().callPhone(getActivity(), contactUserName.getPhone(), contactUserName.getName(), "");
            }
        });
        mQib.setOnLetterUpdateListener(new QuickIndexBar.OnLetterUpdateListener() {
            @Override
            public void onLetterUpdate(String letter) {
                mTvLetter.setVisibility(View.VISIBLE);
                mTvLetter.setText(letter);
                // 滚到该字母的第一个联系人
                for (int i = 0; i < contactList.size(); i++) {
                    // Scans in list order and stops at the first contact whose group letter equals
                    // the picked one. For letters "A","A","B", picking "B" scrolls to index 2, and
                    // offset 0 puts it at the top. A letter with no contacts does not scroll.
                    if (letter.equals(contactList.get(i).getLetters())) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }

            @Override
            public void onLetterCancel() {
                // Hides the overlay once the index bar reports the pick is over.
                mTvLetter.setVisibility(View.GONE);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 通讯录权限的结果回来后 Contant.contactUserNameList 才有数据
        contactList.clear();
        if (Contant.contactUserNameList != null) {
            contactList.addAll(Contant.contactUserNameList);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The edit box and the layout both open the search screen, so tapping the box opens the search
     * screen.
     */
    @OnClick({R.id.search_layout, R.id.search_edit})
    public void clickSearch(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        startActivity(new Intent(getActivity(), SearchPersonActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views after the view is destroyed; they must not be used after this.
        unbinder.unbind();
    }
}
