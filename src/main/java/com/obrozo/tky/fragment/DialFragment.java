/*
 * Works as a phone dialer. The keypad appends digits, * or # to an editable number, and every
 * change to that number rebuilds matchList with the contacts whose phone contains the typed text.
 * The adapter shows that same list in place. Tapping a match copies its phone into the field. The
 * call button dials the trimmed field and passes the name of the contact whose number matches
 * exactly, or an empty name if none matches. The keypad can be hidden behind a small button and
 * shown again. onResume runs the search again so matches appear once contacts are loaded.
 */
package com.obrozo.tky.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.obrozo.tky.R;
import com.obrozo.tky.adapter.ContactAdapter;
import com.obrozo.tky.contant.Contant;
import com.obrozo.tky.model.ContactUserName;
import com.obrozo.tky.util.CallPhoneTool;

import java.util.ArrayList;
import java.util.List;

public class DialFragment extends Fragment {

    @BindView(R.id.phone_num_text_view)
    EditText phoneNumTextView;
    @BindView(R.id.button1)
    RoundTextView button1;
    @BindView(R.id.button2)
    RoundTextView button2;
    @BindView(R.id.button3)
    RoundTextView button3;
    @BindView(R.id.button4)
    RoundTextView button4;
    @BindView(R.id.button5)
    RoundTextView button5;
    @BindView(R.id.button6)
    RoundTextView button6;
    @BindView(R.id.button7)
    RoundTextView button7;
    @BindView(R.id.button8)
    RoundTextView button8;
    @BindView(R.id.button9)
    RoundTextView button9;
    @BindView(R.id.button_xing)
    RoundTextView buttonXing;
    @BindView(R.id.button0)
    RoundTextView button0;
    @BindView(R.id.button_jin)
    RoundTextView buttonJin;
    @BindView(R.id.call_button)
    RoundLinearLayout callButton;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.person_list_recycler)
    RecyclerView personListRecycler;
    @BindView(R.id.dial_layout)
    LinearLayout dialLayout;
    @BindView(R.id.hide_key_image)
    ImageView hideKeyImage;
    @BindView(R.id.open_key_image_layout)
    RoundLinearLayout openKeyImageLayout;

    private Unbinder unbinder;
    private ContactAdapter mAdapter;
    /**
     * 号码里含有已输入数字的联系人, adapter 持有这个实例
     */
    private List<ContactUserName> matchList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dial, container, false);
        unbinder = ButterKnife.bind(this, view);

        mAdapter = new ContactAdapter(matchList);
        personListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        personListRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting the text fires afterTextChanged, so the list then narrows to contacts
                // whose phone contains the full tapped number.
                phoneNumTextView.setText(matchList.get(position).getPhone());
            }
        });
        phoneNumTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires for every change, whether from keys, delete, typing or setText, so the
                // list always follows the field.
                searchContacts();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 通讯录权限的结果回来后 Contant.contactUserNameList 才有数据
        searchContacts();
    }

    private void searchContacts() {
        matchList.clear();
        // Not trimmed, unlike callPhone, so any spaces are part of the search text.
        String phone = phoneNumTextView.getText().toString();
        if (!TextUtils.isEmpty(phone) && Contant.contactUserNameList != null) {
            for (ContactUserName contactUserName : Contant.contactUserNameList) {
                // Matches anywhere in the number: typed "0011" matches "13800001111". Contacts
                // with no phone are skipped.
                if (contactUserName.getPhone() != null && contactUserName.getPhone().contains(phone)) {
                    matchList.add(contactUserName);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * TextView.append adds to the end of the text whatever the cursor position, and the text
     * watcher then updates the matches.
     */
    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
            R.id.button8, R.id.button9, R.id.button_xing, R.id.button0, R.id.button_jin})
    public void clickView(View view) {
        // 每个键的文字就是它的数字, * 或 #
        phoneNumTextView.append(((RoundTextView) view).getText());
    }

    @OnClick(R.id.delete)
    public void deletePhone() {
        // The Editable is the field's own text, so deleting from it changes the field and fires
        // the watcher. An empty field is left unchanged.
        Editable phone = phoneNumTextView.getText();
        if (phone.length() > 0) {
            // Removes only the last character, e.g. "1380" becomes "138".
            phone.delete(phone.length() - 1, phone.length());
        }
    }

    @OnClick(R.id.call_button)
    public void callPhone(View view) {
        // 号码为空时 CallPhoneTool 提示
        String phone = phoneNumTextView.getText().toString().trim();
        // Stays empty when no contact's phone equals the number.
        String name = "";
        for (ContactUserName contactUserName : matchList) {
            // Needs an exact match within matchList. The loop has no break, so if two contacts
            // share the number, the name of the later one is used.
            if (phone.equals(contactUserName.getPhone())) {
                name = contactUserName.getName();
            }
        }
        CallPhoneTool.getInstance().callPhone(getActivity(), phone, name, "");
    }

    @OnClick(R.id.hide_key_image)
    public void hideKeyImage(View view) {
        // The keypad and the reopen button are shown one at a time; hiding one shows the other.
        dialLayout.setVisibility(View.GONE);
        openKeyImageLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.open_key_image_layout)
    public void openKeyImage(View view) {
        dialLayout.setVisibility(View.VISIBLE);
        openKeyImageLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
