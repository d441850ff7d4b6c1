/*
 * Renders QueryCustomPersonBean rows with a name, a masked phone number, a formatted update time
 * and two action icons. The adapter keeps a map of selected ids: onItemSelected adds an id,
 * clearSelected empties the map, and convert paints each row's background from it. currentLevel is
 * fixed at construction and picks between two icon sets and two highlight colours. Selection
 * changes appear only when rows are bound again, because the map is read only in convert.
 */
package com.obrozo.tky.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obrozo.cc.model.QueryCustomPersonBean;
import com.obrozo.cc.util.TextUtil;
import com.obrozo.cc.util.TimeUtils;
import com.obrozo.tky.R;

import java.util.HashMap;
import java.util.List;

public class GonghaiDetailAdapter extends BaseQuickAdapter<QueryCustomPersonBean, BaseViewHolder> {

    /**
     * Compared with "level1". Any other value selects the second icon set and highlight colour.
     */
    private String currentLevel;

    /**
     * Used as a set of ids: only the keys matter, and every stored value is true.
     */
    private HashMap<String, Boolean> selected = new HashMap<>();

    public GonghaiDetailAdapter(@Nullable List<QueryCustomPersonBean> data, String currentLevel) {
        super(R.layout.item_gonghai_detail, data);
        this.currentLevel = currentLevel;
    }

    public void onItemSelected(QueryCustomPersonBean bean) {
        // Null beans and empty ids are skipped, so a row without an id is never highlighted.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            selected.put(bean.getId(), true);
        }
    }

    public void clearSelected() {
        if (selected != null)
            selected.clear();
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryCustomPersonBean item) {
        try {

            helper.setText(R.id.gonghai_detail_name, item.getName());
            helper.setText(R.id.gonghai_detail_num, TextUtil.getPhoneNumByIsMask(item.getRealMobileNumber()));
            helper.setText(R.id.gonghai_detail_date, TimeUtils.stringToDate_HM_MD(item.getUpdatetime()));
            ImageView iv_back = helper.getView(R.id.gonghai_detail_back);
            ImageView iv_delete = helper.getView(R.id.gonghai_detail_delete);
            // For example, with currentLevel "level1" and the item's id in selected, the row gets
            // blue_btn_bg_color. At any other level the same row gets c_FDB201, and unselected
            // rows are white either way.
            if (currentLevel.equals("level1")) {
                Glide.with(mContext).load(R.drawable.gx_detail_back1).apply(new RequestOptions().centerInside()).into(iv_back);
                Glide.with(mContext).load(R.drawable.gx_detail_delete1).apply(new RequestOptions().centerInside()).into(iv_delete);
                if (selected != null && selected.containsKey(item.getId())) {
                    helper.setBackgroundColor(R.id.full_layout, mContext.getResources().getColor(R.color.blue_btn_bg_color));
                } else {
                    helper.setBackgroundColor(R.id.full_layout, mContext.getResources().getColor(R.color.white));
                }
            } else {
                Glide.with(mContext).load(R.drawable.gx_detail_back2).apply(new RequestOptions().centerInside()).into(iv_back);
                Glide.with(mContext).load(R.drawable.gx_detail_delete2).apply(new RequestOptions().centerInside()).into(iv_delete);
                if (selected != null && selected.containsKey(item.getId())) {
                    helper.setBackgroundColor(R.id.full_layout, mContext.getResources().getColor(R.color.c_FDB201));
                } else {
                    helper.setBackgroundColor(R.id.full_layout, mContext.getResources().getColor(R.color.white));
                }
            }
            // Registers both icons as child click targets, so the adapter's item-child click
            // listener receives taps on them.
            helper.addOnClickListener(R.id.gonghai_detail_back);
            helper.addOnClickListener(R.id.gonghai_detail_delete);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
