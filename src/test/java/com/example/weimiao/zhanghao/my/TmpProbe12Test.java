package com.example.weimiao.zhanghao.my;

import static com.example.weimiao.Steps.*;

import com.example.weimiao.MainActivity;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class TmpProbe12Test {
    @Test
    public void probe() throws Exception {
        loggedIn(State.SEED_PHONE, State.SEED_PASSWORD);
        MainActivity main = follow(launch(), MainActivity.class);
        System.out.println("PROBE fragments " + main.getSupportFragmentManager().getFragments());
        tap(main.getWindow().getDecorView(), R.id.rb_my);
        System.out.println("PROBE my view " + page(main, MyFragment.class));
    }
}
