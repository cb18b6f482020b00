/*
 * Opens the cash coupon screen with an explicit intent. It checks that the list has a view holder
 * at position 0 containing img_gou while the adapter's data stays empty.
 */
package com.example.weimiao.navy.release;

import static com.example.weimiao.Steps.until;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The cash-coupon screen opens with its header and no rows (its loadListData requests none). */
@RunWith(RobolectricTestRunner.class)
public class CashcouponTest {
    @Test
    public void opensWithItsHeaderAndNoRows() throws Exception {
        CashcouponActivity screen = Robolectric.buildActivity(CashcouponActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CashcouponActivity.class)).setup().get();
        RecyclerView rv = screen.recyclerView;
        // Waits until position 0 has a view holder. With empty data, that view comes from the
        // header.
        until(() -> rv.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_gou));
        // Empty data confirms that no rows were added alongside the header.
        assertTrue(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().isEmpty());
    }
}
