/*
 * Backs the month pager with 1201 pages centred on the start month, one month per step.
 * instantiateItem inflates a month page and gives its grid an adapter over getDays. getDays builds
 * each month's day list once and caches it by position, so a page that is destroyed and inflated
 * again shows the same LocalDateTime objects and keeps their event flags. currentItem is written
 * by Calendar's page listener and read back whenever the pager is rebound.
 */
package al.bruno.calendar.view.adapter;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.R;
import al.bruno.calendar.view.databinding.FragmentMonthBinding;
import al.bruno.calendar.view.listener.OnDateClickListener;
import al.bruno.calendar.view.model.LocalDateTime;
import al.bruno.customadapter.CustomArrayAdapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

/**
 * One page a month, MONTHS months before and after the start month. A month's days are made once
 * and kept, with their events.
 */
public class MonthPagerAdapter extends PagerAdapter {
  /**
   * 600 months, so the pages reach fifty years on either side of the start month.
   */
  private static final int MONTHS = 600;

  private final YearMonth start;
  private final OnDateClickListener onDateClickListener;
  /**
   * Keyed by page position and never cleared, so the lists outlive their page views.
   */
  private final SparseArray<List<LocalDateTime>> days = new SparseArray<>();
  /**
   * Starts at MONTHS, the page of the start month.
   */
  private int currentItem = MONTHS;

  public MonthPagerAdapter(YearMonth start, OnDateClickListener onDateClickListener) {
    this.start = start;
    this.onDateClickListener = onDateClickListener;
  }

  @Override
  public int getCount() {
    // Positions run from 0 to 1200, with MONTHS exactly in the middle.
    return 2 * MONTHS + 1;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    // instantiateItem returns the page view itself as its key.
    return view == object;
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    FragmentMonthBinding binding =
        FragmentMonthBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
    binding.setAdapter(
        new CustomArrayAdapter(getDays(position), R.layout.control_calendar_day, BR.localDateTime));
    container.addView(binding.getRoot());
    return binding.getRoot();
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View) object);
  }

  public YearMonth getMonth(int position) {
    // Position 600 gives start, 601 the next month, and 0 gives start minus 600 months.
    return start.plusMonths(position - MONTHS);
  }

  /** The page that the calendar shows. */
  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int currentItem) {
    this.currentItem = currentItem;
  }

  /** Whole weeks, Monday first, that cover the month at this position. */
  List<LocalDateTime> getDays(int position) {
    List<LocalDateTime> month = days.get(position);
    if (month == null) {
      YearMonth yearMonth = getMonth(position);
      // Example for February 2024: the 1st is a Thursday, so the first cell is Monday, January 29.
      // The 29th is also a Thursday, so the last cell is Sunday, March 3. That gives 35 days, or
      // five rows.
      LocalDate last = yearMonth.atEndOfMonth().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
      month = new ArrayList<>();
      for (LocalDate day = yearMonth.atDay(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
          !day.isAfter(last); day = day.plusDays(1)) {
        month.add(new LocalDateTime(day, yearMonth, onDateClickListener));
      }
      days.put(position, month);
    }
    return month;
  }
}
