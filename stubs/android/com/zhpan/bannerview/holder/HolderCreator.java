// Stand-in for BannerViewPager 2.x (not served by any registry here): gives the banner a new ViewHolder for each page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder();
}
