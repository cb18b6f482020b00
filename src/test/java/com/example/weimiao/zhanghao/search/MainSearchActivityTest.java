/*
 * Opens MainSearchActivity, submits a search for 猫 through the editor's search action, clears the
 * field, and checks that the first row of the history list shows the term.
 */
package com.example.weimiao.zhanghao.search;

import static com.example.weimiao.Steps.row;
import static com.example.weimiao.Steps.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.weimiao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The search screen keeps what was searched and lists it again. */
@RunWith(RobolectricTestRunner.class)
public class MainSearchActivityTest {
    @Test
    public void aSearchShowsInTheHistory() throws Exception {
        MainSearchActivity screen = Robolectric.buildActivity(MainSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class)).setup().get();
        EditText search = screen.findViewById(R.id.edt_search);
        search.setText("猫");
        // Fires the keyboard's search action as a user would, rather than calling into the screen
        // directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(screen.getWindow().getDecorView(), R.id.img_clear); // an empty field shows the history again
        assertEquals("猫", ((TextView) row(screen.findViewById(R.id.rv_history), 0).findViewById(R.id.tv_content)).getText().toString());
    }
}
