/*
 * The bindable month and year both come from the adapter's current item. When a page is selected,
 * the listener stores its position there and notifies both properties, and the getters turn that
 * position back into a YearMonth.
 */
package al.bruno.calendar.view.model;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.adapter.MonthPagerAdapter;
import al.bruno.calendar.view.listener.OnDateClickListener;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.viewpager.widget.ViewPager;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * The month that the calendar view shows, starting at today's month. Its pager adapter keeps the
 * page that is shown.
 */
public class Calendar extends BaseObservable {
  private final MonthPagerAdapter monthPagerAdapter;

  /**
   * Public so the layout can hand it to the pager through the onPageChangeListener attribute.
   */
  public final ViewPager.OnPageChangeListener onPageChangeListener =
      new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
          monthPagerAdapter.setCurrentItem(position);
          notifyPropertyChanged(BR.month);
          notifyPropertyChanged(BR.year);
        }
      };

  public Calendar(OnDateClickListener onDateClickListener) {
    // The start month is read once, so page MONTHS stays at the month in which this Calendar was
    // made.
    monthPagerAdapter = new MonthPagerAdapter(YearMonth.now(), onDateClickListener);
  }

  /**
   * Example: current item 601 gives the start month plus one.
   */
  private YearMonth yearMonth() {
    return monthPagerAdapter.getMonth(monthPagerAdapter.getCurrentItem());
  }

  @Bindable
  public String getMonth() {
    // Full month name in the default locale, read at each call.
    return yearMonth().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
  }

  @Bindable
  public String getYear() {
    return String.valueOf(yearMonth().getYear());
  }

  public MonthPagerAdapter getMonthPagerAdapter() {
    return monthPagerAdapter;
  }
}
