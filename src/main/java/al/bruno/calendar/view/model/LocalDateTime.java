/*
 * Built once per day by MonthPagerAdapter.getDays and kept there, so its event flag lasts as long
 * as that adapter does. Only event notifies a change; every other getter is worked out from the
 * date and the page month on each call.
 */
package al.bruno.calendar.view.model;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.listener.OnDateClickListener;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;

/**
 * One day cell of a month page: its date, the month of its page and whether it has an event.
 */
public class LocalDateTime extends BaseObservable {
  private final LocalDate localDate;
  private final YearMonth month;
  private final OnDateClickListener onDateClickListener;
  private boolean event;

  public LocalDateTime(LocalDate localDate, YearMonth month,
      OnDateClickListener onDateClickListener) {
    this.localDate = localDate;
    this.month = month;
    this.onDateClickListener = onDateClickListener;
  }

  public LocalDate getLocalDate() {
    return localDate;
  }

  public String getDate() {
    return String.valueOf(localDate.getDayOfMonth());
  }

  public boolean isSunday() {
    return localDate.getDayOfWeek() == DayOfWeek.SUNDAY;
  }

  public boolean isCurrentMonth() {
    // Example: 2023-12-31 on a January 2024 page gives 2023-12, not 2024-01, so the result is
    // false.
    return YearMonth.from(localDate).equals(month);
  }

  public boolean isToday() {
    // Compared with the clock at each call, so the answer can change while the object lives.
    return localDate.equals(LocalDate.now());
  }

  @Bindable
  public boolean isEvent() {
    return event;
  }

  public void setEvent(boolean event) {
    this.event = event;
    notifyPropertyChanged(BR.event);
  }

  public void setOnDateClickListener(View view, LocalDateTime localDateTime) {
    // Forwards to the listener given at construction, which must not be null when a click arrives.
    onDateClickListener.onDateClick(view, localDateTime);
  }
}
