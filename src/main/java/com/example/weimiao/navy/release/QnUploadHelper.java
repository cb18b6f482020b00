/*
 * Uploads local files to cloud storage after fetching a fresh upload token from the app's API for
 * every file. uploadPic and uploadImage follow the same flow: the token request's success handler
 * builds a unique object key, then hands the path, key and token to an UploadManager aimed at the
 * upload_url host, and the completion handler reports to the caller. uploadPic reports the stored
 * key, while uploadImage reports the server's JSON answer parsed into an Images object.
 * uploadImages starts one uploadImage per path and joins the answers. Failures reach callers as an
 * empty string or null rather than as an exception.
 */
package com.example.weimiao.navy.release;

import android.util.Log;

import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseCore;
import com.example.common.bean.DynamicApiBean;
import com.example.common.utils.FileUtils;
import com.example.common.utils.TimeUtils;
import com.example.weimiao.ApiStore;
import com.example.weimiao.R;
import com.google.gson.Gson;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class QnUploadHelper {
    private final String TAG = QnUploadHelper.class.getSimpleName();
    private static long delayTimes = 3029414400L;

    /**
     * Uploads go to the host named by the upload_url setting, as a fixed zone.
     */
    private static UploadManager uploadManager() {
        // Only the authority of the configured URL is kept, that is the host plus any port, so the
        // scheme and path in the setting play no part.
        String host = URI.create(BaseCore.app.getString(R.string.upload_url)).getAuthority();
        // A new manager and configuration are built on each call, and nothing is cached between
        // uploads.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).build());
    }

    /**
     * Delivers the stored object key to callBack on success. An empty string is the only failure
     * signal, whether the token request or the upload failed.
     */
    public static void uploadPic(String path, BaseCallback<String> callBack) {
        RetrofitClient.createApi(ApiStore.class)
                .getQnToken()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(null) {
                    @Override
                    protected void onSuccess(Map<String, String> map) {
                        try {
                            // The token is read from the "token" entry of the returned map and
                            // passed to put unchecked.
                            String token = map.get("token");
                            // The key is a 17-digit timestamp, year down to milliseconds, a random
                            // UUID (so uploads in the same millisecond differ), then "." and the
                            // suffix FileUtils.getFormatName gives for the path. For example,
                            // "photo.png" becomes "<17 digits>-<uuid>.png".
                            String date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
                            String type = FileUtils.getFormatName(path);
                            String name = date + "-" + UUID.randomUUID() + "." + type;
                            UploadManager uploadManager = uploadManager();

                            // The final null argument leaves the upload options at the library's
                            // defaults.
                            uploadManager.put(path, name, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Only an OK response delivers the key, which is the key the
                                    // object was stored under.
                                    if (info.isOK()) {
                                        Log.e("qn_key", key);
                                        callBack.response(key);
                                    } else {
                                        // The empty string here is the same signal used when
                                        // fetching the token fails.
                                        callBack.response("");
                                    }
                                }
                            }, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onFailure(String msg,int errorCode) {
                        // The base observer's handling runs first, then the caller is told, so a
                        // token failure still ends the caller's wait.
                        super.onFailure(msg,errorCode);
                        callBack.response("");
                    }

                });
    }

    /**
     * Uploads every photo and delivers the results in input order. When EmptyUtils reports the
     * list empty, the callback is never called. Each batch counts its own answers.
     */
    public static void uploadImages( List<String> photos,BaseCallback<DynamicApiBean.Content.Images[] > callBack) {
        // A one-element array lets the anonymous callbacks change the count, because captured
        // locals must be effectively final.
        final int[] successCount = {0};
        if (EmptyUtils.isNotEmpty(photos )){
            // Results are stored by index, so the output order follows the input order, not the
            // order in which uploads finish.
            DynamicApiBean.Content.Images[] images = new DynamicApiBean.Content.Images[photos.size() ];
            for (int i = 0; i < photos.size(); i++) {
                final int postion = i;
                uploadImage( photos.get(i), new BaseCallback<DynamicApiBean.Content.Images>() {
                    @Override
                    public void response(DynamicApiBean.Content.Images image) {
                        // A failed upload delivers null, which still fills its slot and counts.
                        // For example, with three photos where the second fails, the callback gets
                        // [image, null, image] once the last answer arrives.
                        images[postion] = image;
                        successCount[0] ++;
                        // The callback fires on whichever answer brings the count up to the list
                        // size, no matter which photo that is.
                        if (successCount[0] == photos.size() ){
                            callBack.response(images);
                        }
                    }
                });
            }

        }
    }


        /**
         * Uses the same token and key flow as uploadPic, but reports the upload's response body as
         * an Images object, or null when the token request or upload fails.
         */
        public static void uploadImage(  String path, BaseCallback<DynamicApiBean.Content.Images> callBack) {
        RetrofitClient.createApi(ApiStore.class)
                .getQnToken()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(null) {
                    @Override
                    protected void onSuccess(Map<String, String> map) {
                        try {
                            String token = map.get("token");
                            String date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
                            String type = FileUtils.getFormatName(path);
                            String name = date + "-" + UUID.randomUUID() + "." + type;
                            UploadManager uploadManager = uploadManager();

                            uploadManager.put(path, name, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {

                                        DynamicApiBean.Content.Images url = new DynamicApiBean.Content.Images();
                                        Gson gson = new Gson();
                                        // Gson maps the response's JSON keys onto Images fields by
                                        // name. Keys with no matching field are dropped, and
                                        // fields with no matching key keep their default values.
                                        DynamicApiBean.Content.Images images = gson.fromJson(response.toString(), DynamicApiBean.Content.Images.class);
                                        Log.e("qn_key", key);
                                        callBack.response(images);
                                    } else {
                                        callBack.response(null);
                                    }
                                }
                            }, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected void onFailure(String msg,int errorCode) {
                        super.onFailure(msg,errorCode);
                        // null matches the failed-upload answer, so uploadImages counts a token
                        // failure like any other result.
                        callBack.response(null);
                    }

                });
    }



}
