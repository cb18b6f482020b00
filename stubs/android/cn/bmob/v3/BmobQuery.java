// Stand-in for Bmob (cloud backend, not served here): no Bmob service can be reached, so every query fails.
package cn.bmob.v3;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    public void getObject(String objectId, QueryListener<T> listener) {
        listener.done(null, new BmobException(9016, "Bmob is not reachable"));
    }
}
