package com.example.weimiao.zhanghao.my;

import cn.bmob.v3.BmobObject;

/**
 * The Bmob row of the remote switch: open false shuts the app.
 */
public class Status extends BmobObject {
    private boolean open;

    public boolean isOpen() {
        return open;
    }
}
