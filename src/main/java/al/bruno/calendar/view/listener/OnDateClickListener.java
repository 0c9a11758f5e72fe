/*
 * LocalDateTime.setOnDateClickListener calls it with the view and the day it was given.
 */
package al.bruno.calendar.view.listener;

import al.bruno.calendar.view.model.LocalDateTime;

import android.view.View;

/**
 * Hears of a click on a day cell.
 */
public interface OnDateClickListener {
  void onDateClick(View view, LocalDateTime localDateTime);
}
