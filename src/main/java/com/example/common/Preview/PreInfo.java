/*
 * Carries one image into the preview library: its url and the on-screen bounds of its thumbnail.
 * It can be written to a Parcel and rebuilt from one, so the preview screen can receive it.
 */
package com.example.common.Preview;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the preview screen: its url and where its thumbnail sat on screen.
 */
public class PreInfo implements IThumbViewInfo {
    private String url;
    private Rect mBounds;

    public PreInfo(String url) {
        this.url = url;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, url then bounds; changing one order
     * without the other mixes the values up.
     */
    protected PreInfo(Parcel in) {
        url = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public void setmBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeParcelable(mBounds, flags);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Creator<PreInfo> CREATOR = new Creator<PreInfo>() {
        @Override
        public PreInfo createFromParcel(Parcel source) {
            return new PreInfo(source);
        }

        @Override
        public PreInfo[] newArray(int size) {
            return new PreInfo[size];
        }
    };
}
