/*
 * Date-picker dialog that writes the chosen date into a target EditText. Callers set the target
 * (and optionally a start date) before the dialog is created. onCreateDialog opens the picker at
 * that date or at today, and onDateSet formats the user's choice back into the field.
 */
package org.evriro.android.ui.dialog.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;

import org.evriro.android.R;

public class DPickerDialog extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {
    private EditText dateField;
    private Date date;

    /**
     * Call this or setTargetField before display: onDateSet writes into dateField without a null
     * check.
     */
    public void setTarget(EditText dateField, Date pDate) {
        this.dateField = dateField;
        date = pDate;
    }

    public void setTargetField(EditText dateField) {
        this.dateField = dateField;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // With no start date, the Calendar keeps the current date and time, so the picker opens on
        // today.
        if (date != null) {
            c.setTime(date);
        }

        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), the same convention DatePickerDialog
        // expects, so the value passes through without adjustment.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.DatePicker, this, year, month, day);
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.setTitle("Date");
        // A transparent window background leaves only the picker's own styled content visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // The time of day is left at the current time; only the date part is set, and the format
        // below drops the time anyway.
        c.set(year, month, day);
        // The picker's zero-based month is printed one-based, so month 0 with day 5 shows as
        // -01-05 after the year.
        dateField.setText(DateFormat.format("yyyy-MM-dd", c.getTime()));
    }

    public void display(FragmentManager fm) {
        fm.beginTransaction()
                .add(this, DPickerDialog.class.getSimpleName())
                .commitAllowingStateLoss();
    }
}
