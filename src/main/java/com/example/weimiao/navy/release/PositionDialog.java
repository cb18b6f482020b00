/*
 * Full-screen bottom dialog for picking a place, backed by AMap POI search and a PositionAdapter.
 * setLatLonPoint stores the centre and runs a nearby search; typing runs a keyword search, and
 * clearing or emptying the box returns to the nearby search. Each search fills the shared list
 * asynchronously. Nearby results come after a "不显示位置" row and the setPositionBean bean, if any,
 * and the last of those rows is preselected. Keyword results carry the keyword for highlighting,
 * and choosing a row is handled by the adapter.
 */
package com.example.weimiao.navy.release;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.base.core.EmptyUtils;
import com.example.common.bean.PositionBean;
import com.example.weimiao.R;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

public class PositionDialog extends Dialog {

    private TextView tv_close;
    private XEditText et_search;
    private RecyclerView rcy_position;
    private PositionAdapter positionAdapter;
    Context context;

    public PositionDialog(Context context) {
        super(context, R.style.DialogOnAcHalf);
        this.context = context;

    }

    /**
     * Shared with the adapter after the first setNewData; each search clears and refills this same
     * list.
     */
    private List<PositionBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window layout is applied before the content is set, and initView must run before
        // initEvent, which uses the fields it fills.
        setBottomLayout();
        setContentView(R.layout.position_dialog_layout);
        initView();


        initEvent();
    }

    private void initEvent() {
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

        //字符改变的监听
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty and switches back to the nearby search
                // around latLonPoint.
                if (EmptyUtils.isEmpty(editable.toString().trim())) {
                    setAdapterByLatlon(true, "");
                } else {
                    setAdapterByLatlon(false, editable.toString().trim());
                }
            }
        });

        et_search.setOnClearListener(new XEditText.OnClearListener() {
            @Override
            public void onClear() {
                setAdapterByLatlon(true, "");
            }
        });
    }

    private void initView() {
        tv_close = findViewById(R.id.tv_close);
        et_search = findViewById(R.id.et_search);
        rcy_position = findViewById(R.id.rcy_position);
        positionAdapter = new PositionAdapter(R.layout.adapter_position, PositionDialog.this);
        rcy_position.setLayoutManager(new LinearLayoutManager(context));
        rcy_position.setAdapter(positionAdapter);
    }

    private void setBottomLayout() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow == null) {
            return;
        }
        // Zero decor padding and MATCH_PARENT for both sides let the content fill the screen, with
        // the animation and BOTTOM gravity making it slide from below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Optional bean inserted as the second nearby row and preselected; it must be set before a
     * nearby search runs to appear in that search.
     */
    private PositionBean rePositionBean;

    public void setAdapterByLatlon(boolean searchbyLatLon, String keyWord) {
        getPoiResult(searchbyLatLon, keyWord);
    }

    private void getPoiResult(boolean searchbyLatLon, String keyWord) {

        PoiSearch.Query query;
        // An empty keyword builds a query with no keyword, used for the nearby search.
        if (EmptyUtils.isEmpty(keyWord)) {
            query = new PoiSearch.Query("", "", "");
        } else {
            query = new PoiSearch.Query(keyWord, "", "");
        }

        // Only the first page of at most 10 POIs is fetched; no later pages are requested.
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        PoiSearch poiSearch = new PoiSearch(context, query);
        if (searchbyLatLon) {
            // Nearby mode bounds the search to a 100 metre radius around latLonPoint, so
            // setLatLonPoint must have supplied it.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 100));
        }
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rcode) {
                //解析result获取POI信息
                list.clear();
                // A failed search (a code other than 1000, with no result) or no results, even in
                // nearby mode, adds no placeholder row. notifyDataSetChanged shows the cleared list
                // because the adapter holds this same list from an earlier setNewData.
                if (rcode != 1000 || result.getPois().size() == 0) {
                    positionAdapter.notifyDataSetChanged();
                    return;
                }
                // Example: with rePositionBean set and 10 POIs, the list holds 12 rows and index
                // 1, the given bean, is highlighted; without it, 11 rows with index 0 highlighted.
                if (searchbyLatLon) {
                    PositionBean positionBean = new PositionBean();
                    positionBean.setAddress("");
                    positionBean.setLng("");
                    positionBean.setLat("");
                    positionBean.setTitleName("不显示位置");
                    list.add(positionBean);
                    positionAdapter.setSelectPosition(0);
                    if (rePositionBean != null) {
                        list.add(rePositionBean);
                        positionAdapter.setSelectPosition(1);
                    }
                } else {
                    // -1 switches the adapter to keyword highlighting with this search's keyword.
                    positionAdapter.setSelectPosition(-1);
                    positionAdapter.setKeyWord(keyWord);
                }
                for (PoiItem poiItem : result.getPois()) {
                    PositionBean positionBean = new PositionBean();
                    // Coordinates are stored as strings built from the POI's doubles.
                    positionBean.setLat(poiItem.getLatLonPoint().getLatitude() + "");
                    positionBean.setLng(poiItem.getLatLonPoint().getLongitude() + "");
                    positionBean.setAddress(poiItem.getSnippet());
                    positionBean.setTitleName(poiItem.getTitle());
                    list.add(positionBean);
                }
                positionAdapter.setNewData(list);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rcode) {
            }

        });
        // The result arrives later on the listener; overlapping searches each clear and refill the
        // same list as they complete.
        poiSearch.searchPOIAsyn();
    }

    private LatLonPoint latLonPoint;

    public void setLatLonPoint(LatLonPoint latLonPoint) {

        this.latLonPoint = latLonPoint;

        // Setting a centre immediately runs the nearby search around it.
        setAdapterByLatlon(true, "");
    }

    public void setPositionBean(PositionBean positionBean) {

        // Only stored here; it appears on the next nearby search.
        this.rePositionBean = positionBean;
    }
}
