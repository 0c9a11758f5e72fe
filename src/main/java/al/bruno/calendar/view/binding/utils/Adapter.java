/*
 * Binding adapter that puts a MonthPagerAdapter and a page change listener on the month ViewPager
 * through the adapter and onPageChangeListener attributes.
 */
package al.bruno.calendar.view.binding.utils;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.adapter.MonthPagerAdapter;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;
import androidx.viewpager.widget.ViewPager;

public class Adapter {
  /**
   * Opens the pager at the adapter's current month. The previous Calendar's listener is taken off,
   * so each listener is on the pager once.
   */
  @BindingAdapter({"adapter", "onPageChangeListener"})
  public static void loadPager(ViewPager pager, MonthPagerAdapter adapter,
      ViewPager.OnPageChangeListener listener) {
    // trackListener stores the new listener in the pager's tags under R.id.month_pager and returns
    // the one stored before, which is then removed.
    ViewPager.OnPageChangeListener old = ListenerUtil.trackListener(pager, listener, R.id.month_pager);
    if (old != null) {
      pager.removeOnPageChangeListener(old);
    }
    pager.setAdapter(adapter);
    if (adapter != null) {
      // Runs after setAdapter so the position is in range; false skips the scroll animation.
      pager.setCurrentItem(adapter.getCurrentItem(), false);
    }
    // Added after the jump, so restoring the saved page does not call the listener back.
    if (listener != null) {
      pager.addOnPageChangeListener(listener);
    }
  }
}
