// Stand-in for rclayout (round-corner layouts, not served by any registry here): a plain RelativeLayout; its selected state drives the background selector.
package rclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
