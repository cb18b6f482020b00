/*
 * Runs the search screen: a query from the keyboard or a tapped history entry hides the history
 * panel and goes to both result fragments. A ViewPager with a tab indicator shows those fragments,
 * video results first and users second. History is a JSON list of strings kept in shared
 * preferences under one key, newest first. After every addition the list is re-read and the
 * history list is rebuilt, so the screen always matches the stored copy. The searchKey field holds
 * the query last sent to the fragments.
 */
package com.example.weimiao.zhanghao.search;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.CommonPagerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.indicator.TabUtils;
import com.example.common.utils.DefaultWacher;
import com.example.common.utils.DeviceUtils;
import com.example.weimiao.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainSearchActivity extends BaseActivity {
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.ll_history)
    NestedScrollView llHistory;
    /**
     * Page order in this list sets the order of the tab labels given to TabUtils.
     */
    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.vp_result)
    ViewPager vp_result;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    /**
     * Kept as fields so every search path can call setSearchKey on the same instances the pager
     * shows.
     */
    SearchVideoFragment videoFragment;
    SearchPersonFragment personFragment;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    HistoryAdapter historyAdapter;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    CommonPagerAdapter pagerAdapter;
    private String searchKey;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main_search;
    }

    @Override
    public void initUi() {
        // The activity draws its own search bar, so the base class title bar is hidden.
        base_title.setVisibility(View.GONE);
        initHistory();
        // Created after initHistory, but still within initUi, so they exist before any history
        // click can reach them.
        videoFragment = new SearchVideoFragment();
        personFragment = new SearchPersonFragment();
        fragments.add(videoFragment);
        fragments.add(personFragment);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),fragments);
        vp_result.setAdapter(pagerAdapter);
        // The label list must line up with fragments by index: "视频" labels the video page and "用户"
        // labels the person page.
        TabUtils.getTab(mActivity,indicator,Arrays.asList("视频","用户"),vp_result,R.color.color_9BA6B6,R.color.color_FFFFFF);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard, using the history panel's window token, after the default back
        // handling.
        DeviceUtils.hideSoftKeyboard(mActivity,llHistory);
    }

    @Override
    public void initListener() {
        edtSearch.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text, and it is re-checked
                // after every edit.
                if (EmptyUtils.isEmpty(edtSearch.getText().toString())){
                    imgClear.setVisibility(View.GONE);
                }else {
                    imgClear.setVisibility(View.VISIBLE);
                }
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action and also a hardware Enter key; the event is null
                // for pure IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String text = edtSearch.getText().toString();
                    // An empty query shows an error and still returns true, so the action is
                    // consumed and nothing is searched or stored.
                    if (EmptyUtils.isEmpty(text)){
                        showError("请输入搜索内容");
                        return true;
                    }
                    searchKey = text;
                    DeviceUtils.hideSoftKeyboard(mActivity,edtSearch);
                    // Saving history first means the rebuilt list already holds this query when
                    // the panel is next shown.
                    addHistory(searchKey);
                    llHistory.setVisibility(View.GONE);
                    videoFragment.setSearchKey(searchKey);
                    personFragment.setSearchKey(searchKey);
                    return true;
                }
                return false;
            }
        });
    }

    private void initHistory() {
        // Reads the stored JSON list; Gson turns each element into a String through the TypeToken.
        String historyJson = DefalutSp.getString("taobao_search");
        List<String> historyList=new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
        }.getType());
        historyAdapter = new HistoryAdapter();
        // Calling this method again builds a new adapter and layout manager, which discards the
        // previous ones.
        rv_history.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_history.setAdapter(historyAdapter);
        historyAdapter.setNewData(historyList);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped entry skips addHistory, so it keeps its current place in the list
                // rather than moving to the top.
                String key = adapter.getData().get(position).toString();
                edtSearch.setText(key);
                // Moves the cursor to the end of the text that was filled in.
                edtSearch.setSelection(key.length());
                searchKey = key;
                llHistory.setVisibility(View.GONE);
                videoFragment.setSearchKey(searchKey);
                personFragment.setSearchKey(searchKey);
            }
        });
    }

    @OnClick({R.id.img_delete, R.id.img_clear ,R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                break;
            case R.id.img_clear:
                // Clearing the text brings back the history panel, but the fragments keep the last
                // key they were given.
                edtSearch.setText("");
                llHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancle:
                // Hides the keyboard before finishing, while the window is still attached.
                DeviceUtils.hideSoftKeyboard(mActivity,llHistory);
                finish();
                break;
        }
    }

    /**
     * 添加搜索历史
     */
    private void addHistory(String key) {
        String historyJson = DefalutSp.getString("taobao_search");
        List<String> historyList;
        // An empty stored string starts a fresh list instead of being passed to Gson.
        if (EmptyUtils.isEmpty(historyJson)) {
            historyList = new ArrayList<>();
        } else {
            historyList = new Gson().fromJson(historyJson, new TypeToken<List<String>>() {
            }.getType());
        }

        // New keys go in at index 0 and existing ones are left alone; for example, [b, a] plus "c"
        // gives [c, b, a], and then "a" leaves it unchanged.
        if (!historyList.contains(key)) {
            historyList.add(0, key);
        }
        DefalutSp.putString("taobao_search", new Gson().toJson(historyList));
        // Re-reads the saved JSON so the visible history matches what was just written.
        initHistory();
    }
}
