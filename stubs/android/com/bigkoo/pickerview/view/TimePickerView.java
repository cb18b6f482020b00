// Stand-in for Android-PickerView (not served here): a bottom sheet with the system date and time pickers held to the range; 确定 reports the chosen time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder b) {
        dialog = new Dialog(b.context);
        LinearLayout root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(b.context);
        TextView cancel = new TextView(b.context), title = new TextView(b.context), submit = new TextView(b.context);
        cancel.setText(b.cancel);
        title.setText(b.title);
        title.setGravity(Gravity.CENTER);
        submit.setText(b.submit);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        DatePicker date = new DatePicker(b.context);
        TimePicker time = new TimePicker(b.context);
        time.setIs24HourView(true);
        // Without a range start, the pickers open on the current time. The library's builder also
        // has setDate for choosing another initial time, which this stub does not offer.
        Calendar now = b.start != null ? b.start : Calendar.getInstance();
        if (b.start != null) date.setMinDate(b.start.getTimeInMillis());
        if (b.end != null) date.setMaxDate(b.end.getTimeInMillis());
        date.updateDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        time.setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        time.setCurrentMinute(now.get(Calendar.MINUTE));
        root.addView(bar);
        root.addView(date);
        root.addView(time);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute(), 0);
            dialog.dismiss();
            if (b.listener != null) b.listener.onTimeSelect(c.getTime(), v);
        });
    }

    public void show() {
        dialog.show();
    }
}
