/*
 * Renders PositionBean rows for PositionDialog in one of two modes, chosen by selectPosition. With
 * an index set (nearby list), the row at that index is drawn in the highlight colour with its icon
 * selected. With -1 (keyword search), every row uses the default colours and keyWord is coloured
 * within the name and address. Tapping a row posts a PositionBeanMessage carrying its bean and
 * dismisses the owning dialog.
 */
package com.example.weimiao.navy.release;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.BaseCompatAdapter;
import com.example.common.bean.PositionBean;
import com.example.common.utils.UIUtils;
import com.example.weimiao.KSEventBusBean;
import com.example.weimiao.R;

import org.greenrobot.eventbus.EventBus;

public class PositionAdapter extends BaseCompatAdapter<PositionBean, BaseViewHolder> {
    PositionDialog positionDialog;
    /**
     * -1 means keyword mode; PositionDialog sets 0 or 1 for nearby results before loading data.
     */
    int selectPosition = -1;

    public PositionAdapter(int layoutId, PositionDialog positionDialog) {
        super(layoutId);
        this.positionDialog = positionDialog;
    }

    String keyWord;

    @Override
    protected void converts(BaseViewHolder helper, PositionBean item) {
        ImageView imgpostion = helper.getView(R.id.img_position);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_place = helper.getView(R.id.tv_place);

            // The "不显示位置" placeholder row has an empty address, so its place line is hidden; every
            // other row shows it.
            tv_place.setVisibility(item.getTitleName().equals("不显示位置")?View.GONE:View.VISIBLE);

            tv_name.setText(item.getTitleName());
            tv_place.setText(item.getAddress());


        // Holders are recycled, so every branch sets both text colours and the icon state.
        if (selectPosition != -1) {
            // Compares with the holder's layout position, so with selectPosition 1 only the second
            // row is highlighted.
            if (helper.getLayoutPosition() == selectPosition) {

                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_00C68B));
                tv_place.setTextColor(mContext.getResources().getColor(R.color.color_00C68B));
                imgpostion.setSelected(true);
            } else {
                tv_name.setTextColor(mContext.getResources().getColor(R.color.color_1D2A48));
                tv_place.setTextColor(mContext.getResources().getColor(R.color.color_8C97AC));
                imgpostion.setSelected(false);
            }

        } else {
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_1D2A48));
            tv_place.setTextColor(mContext.getResources().getColor(R.color.color_8C97AC));
            imgpostion.setSelected(false);
            UIUtils.setColorSpan(tv_name, item.getTitleName(), keyWord);
            UIUtils.setColorSpan(tv_place, item.getAddress(), keyWord);
        }

        // A new listener is set on each bind, so it always carries the bean currently bound to
        // this recycled holder.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new KSEventBusBean.PositionBeanMessage(item));
                positionDialog.dismiss();
            }
        });
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
