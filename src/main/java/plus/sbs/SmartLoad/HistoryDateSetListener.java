/*
 * Stores the date picked on the history screen on the activity as zero-padded strings and shows it
 * as year-month-day in the date text view.
 */
package plus.sbs.SmartLoad;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class HistoryDateSetListener implements DatePickerDialog.OnDateSetListener {
    final HistoryFlexiActivity activity;

    HistoryDateSetListener(HistoryFlexiActivity historyFlexiActivity) {
        this.activity = historyFlexiActivity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.activity.selectedYear = String.valueOf(year);
        // DatePicker months count from 0, so 1 is added. For example, month 2 becomes "3" and is
        // padded to "03"; day 5 is padded to "05".
        this.activity.selectedMonth = String.valueOf(month + 1);
        this.activity.selectedDay = String.valueOf(dayOfMonth);
        if (this.activity.selectedMonth.length() < 2) {
            this.activity.selectedMonth = "0" + this.activity.selectedMonth;
        }
        if (this.activity.selectedDay.length() < 2) {
            this.activity.selectedDay = "0" + this.activity.selectedDay;
        }
        this.activity.dateText.setText(this.activity.selectedYear + "-" + this.activity.selectedMonth + "-" + this.activity.selectedDay);
    }
}
