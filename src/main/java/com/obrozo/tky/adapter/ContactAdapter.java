/*
 * Fills each contact row of item_contact with the name, a one-letter avatar tinted by position,
 * and a group header showing the entry's letters. The header is hidden when the previous entry in
 * the adapter's data has the same non-empty letters, so only the first row of each letter group
 * shows it.
 */
package com.obrozo.tky.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.obrozo.tky.R;
import com.obrozo.tky.model.ContactUserName;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactUserName, BaseViewHolder> {
    /**
     * Avatar backgrounds cycle through these by adapter position, e.g. position 7 gives 7 % 5 = 2,
     * which is #FEA342.
     */
    private static final String[] CONTACT_COLORS = {
            "#1a96fe","#fd8645","#FEA342","#ACA9F5","#F23B3B",
    };


    public ContactAdapter(@Nullable List<ContactUserName> data) {
        super(R.layout.item_contact, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ContactUserName item) {
        try {

            helper.setText(R.id.name, item.getName());
            // Only the first character of a non-empty name is shown as the avatar letter; an empty
            // name clears the letter view.
            helper.setText(R.id.name_letter, TextUtils.isEmpty(item.getName()) ? "" : item.getName().substring(0,1));

            RoundTextView mTextView=	helper.getView(R.id.name_letter);
            int colorIndex = helper.getAdapterPosition() % CONTACT_COLORS.length;
            mTextView.getDelegate().setBackgroundColor(Color.parseColor(CONTACT_COLORS[colorIndex]));

            LinearLayout letterLayout = helper.getView(R.id.letter_layout);
            TextView searchLetter = helper.getView(R.id.search_letter);
            // The header is made visible on every bind because recycled views may arrive with it
            // hidden from an earlier row.
            letterLayout.setVisibility(View.VISIBLE);
            searchLetter.setText(item.getLetters());

            // Position 0 has no previous entry, so the first row always keeps its header.
            if(helper.getAdapterPosition() > 0) {
                int previousPosition = helper.getAdapterPosition() - 1;
                if(previousPosition >= 0 && previousPosition < helper.getAdapterPosition() && getData()!=null && getData().size() > 0){
                    ContactUserName previousBean = getData().get(previousPosition); // 上一个数据model
                    if(previousBean != null){
                        String previousLetter = previousBean.getLetters();
                        // Empty letters on either entry keep the header shown; only matching
                        // non-empty letters hide it.
                        if(!TextUtils.isEmpty(previousLetter) && !TextUtils.isEmpty(item.getLetters()) && previousLetter.equals(item.getLetters())){
                            letterLayout.setVisibility(View.GONE);
                        }
                    }
                }



            }


        }catch (Exception e){
            // Errors are printed and swallowed so one bad entry does not stop the list.
            e.printStackTrace();
        }
    }
}
