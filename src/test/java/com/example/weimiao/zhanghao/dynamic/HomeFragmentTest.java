/*
 * Checks the 首页 tab for a logged-in user. It checks the titles of its two pages, then the tabs
 * inside each page. It also checks that a post created through the app's own API becomes the first
 * item of a feed, and that the post's red-envelope icon opens a HongbaoDialog. feeds and newest
 * are public helpers. feeds searches the fragment tree depth-first for feed lists, and newest
 * reads the first post's content from a feed's adapter. titles collects every TextView's text
 * under an indicator in child order.
 */
package com.example.weimiao.zhanghao.dynamic;

import static com.example.weimiao.Steps.newPhone;
import static com.example.weimiao.Steps.follow;
import static com.example.weimiao.Steps.launch;
import static com.example.weimiao.Steps.loggedInUser;
import static com.example.weimiao.Steps.page;
import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.base.core.net.JsonPostUtil;
import com.base.core.net.RetrofitClient;
import com.example.common.bean.DynamicBean;
import com.example.weimiao.ApiStore;
import com.example.weimiao.MainActivity;
import com.example.weimiao.R;
import com.example.weimiao.zhanghao.hongbao.HongbaoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The 首页 tab: its 视频 and 图文 pages with their tabs, and the feed lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The feed pages that exist under the main screen's home tab. */
    public static List<DynamicListFragment> feeds(FragmentManager fm) {
        // Looks in each fragment's child manager as well, so feeds nested at any depth are found,
        // each parent before its children.
        List<DynamicListFragment> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DynamicListFragment) found.add((DynamicListFragment) f);
            found.addAll(feeds(f.getChildFragmentManager()));
        }
        return found;
    }

    /** The content of the feed's first post, or null. */
    public static String newest(DynamicListFragment feed) {
        List<DynamicBean> posts = ((DynamicAdapter) feed.recyclerView.getAdapter()).getData();
        // Returns null for an empty feed, so until(text.equals(newest(feed))) keeps waiting rather
        // than throwing.
        return posts.isEmpty() ? null : posts.get(0).getContent();
    }

    /** The tab titles shown in an indicator. */
    static List<String> titles(View view) {
        List<String> out = new ArrayList<>();
        // A TextView adds its text. A ViewGroup adds its children's titles depth-first, in child
        // order. Other views add nothing.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void homeTabShowsItsPagesAndTheFeed() throws Exception {
        String phone = newPhone();
        loggedInUser(phone);
        String text = "首页动态" + phone;
        // Created through the app's Retrofit client and waited on with blockingFirst, so the post
        // exists before the main screen loads. The phone in its text keeps it apart from other
        // tests' posts.
        RetrofitClient.createApi(ApiStore.class)
                .postDynamic(JsonPostUtil.getJson("{\"content\":{\"type\":1,\"text\":\"" + text + "\"}}")).blockingFirst();

        MainActivity main = follow(launch(), MainActivity.class);
        View home = page(main, HomeFragment.class);
        assertEquals(Arrays.asList("视频", "图文"), titles(home.findViewById(R.id.indicator)));
        // The main manager's first fragment is taken as the home fragment whose child pages hold
        // the inner indicators.
        Fragment homeFragment = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : homeFragment.getChildFragmentManager().getFragments()) {
            List<String> tabs = titles(f.getView().findViewById(R.id.indicator));
            // A video page must show two tabs. Any other child page must show three, ending in 最新.
            assertEquals(f instanceof VideoHomeFragment ? Arrays.asList("关注", "热门") : Arrays.asList("关注", "热门", "最新"), tabs);
        }

        DynamicListFragment feed = feeds(main.getSupportFragmentManager()).get(0);
        // Waits until the post made above is the first item in the first feed that feeds finds.
        until(() -> text.equals(newest(feed)));
        // The first child must be a laid-out DynamicItemView before its red-envelope icon can be
        // clicked.
        until(() -> feed.recyclerView.getChildAt(0) instanceof DynamicItemView);
        feed.recyclerView.getChildAt(0).findViewById(R.id.img_hongbao).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HongbaoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
