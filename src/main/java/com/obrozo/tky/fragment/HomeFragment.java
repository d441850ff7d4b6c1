/*
 * Gives a quick-call form where the trimmed phone and contact name typed in are passed to
 * CallPhoneTool when the call button is tapped.
 */
package com.obrozo.tky.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.obrozo.tky.R;
import com.obrozo.tky.util.CallPhoneTool;

public class HomeFragment extends Fragment {

    @BindView(R.id.home_et_contact_name)
    EditText homeEtContactName;
    @BindView(R.id.home_et_phone)
    EditText homeEtPhone;
    @BindView(R.id.home_tv_call)
    RoundTextView homeTvCall;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.home_tv_call)
    public void call() {
        // 号码为空时 CallPhoneTool 提示
        CallPhoneTool.getInstance().callPhone(getActivity(), homeEtPhone.getText().toString().trim(),
                homeEtContactName.getText().toString().trim(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }
}
