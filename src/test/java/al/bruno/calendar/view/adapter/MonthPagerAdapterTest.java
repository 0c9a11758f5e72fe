/*
 * Robolectric tests for MonthPagerAdapter. One test inflates and lays out the February 2024 start
 * page, checking its grid, its cells and that the day objects survive the page's removal. The
 * other checks that getDays spans whole Monday-to-Sunday weeks with no gaps.
 */
package al.bruno.calendar.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.databinding.ControlCalendarDayBinding;
import al.bruno.calendar.view.databinding.FragmentMonthBinding;
import al.bruno.calendar.view.model.LocalDateTime;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthPagerAdapterTest {
  @Test
  public void monthPageShowsItsDaysInSevenColumns() {
    // No listener is needed, as nothing is clicked.
    MonthPagerAdapter adapter = new MonthPagerAdapter(YearMonth.of(2024, 2), null);
    FrameLayout container = new FrameLayout(new ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light));
    View page = (View) adapter.instantiateItem(container, adapter.getCurrentItem());
    FragmentMonthBinding binding = DataBindingUtil.getBinding(page);
    // Runs the pending bindings now, so the grid has its adapter before layout.
    binding.executePendingBindings();
    assertEquals(7, ((GridLayoutManager) binding.calendarGrid.getLayoutManager()).getSpanCount());
    // Measuring and laying out at a fixed size makes the RecyclerView create its children; the
    // test expects all 35.
    page.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    page.layout(0, 0, 700, 1000);
    // February 2024 spans Monday, January 29 to Sunday, March 3: 35 days.
    assertEquals(35, binding.calendarGrid.getChildCount());
    // Index 3 is the Thursday column, since Monday is index 0, and February 1, 2024 is a Thursday.
    ControlCalendarDayBinding cell = DataBindingUtil.getBinding(binding.calendarGrid.getChildAt(3));
    assertEquals(LocalDate.of(2024, 2, 1), cell.getLocalDateTime().getLocalDate());

    adapter.destroyItem(container, adapter.getCurrentItem(), page);
    assertEquals(0, container.getChildCount());
    // The same object comes back after the view is gone, because the adapter's cache holds the
    // days, not the page.
    assertSame(cell.getLocalDateTime(), adapter.getDays(adapter.getCurrentItem()).get(3));
  }

  @Test
  public void weeksCoverTheMonthFromMonday() {
    MonthPagerAdapter adapter = new MonthPagerAdapter(YearMonth.of(2021, 2), null);
    // February 2021 runs from a Monday to a Sunday; October 2023 starts on a Sunday.
    assertWeeks(adapter.getDays(adapter.getCurrentItem()), "2021-02-01", "2021-02-28");
    // 32 months after February 2021 is October 2023. Its 1st is a Sunday, so the grid starts on
    // Monday, September 25. Tuesday, October 31 extends it to Sunday, November 5.
    assertWeeks(adapter.getDays(adapter.getCurrentItem() + 32), "2023-09-25", "2023-11-05");
  }

  private void assertWeeks(List<LocalDateTime> days, String first, String last) {
    assertEquals(LocalDate.parse(first), days.get(0).getLocalDate());
    assertEquals(LocalDate.parse(last), days.get(days.size() - 1).getLocalDate());
    // Whole weeks and consecutive dates, so the list has no gaps or repeats.
    assertEquals(0, days.size() % 7);
    for (int i = 1; i < days.size(); i++) {
      assertEquals(days.get(i - 1).getLocalDate().plusDays(1), days.get(i).getLocalDate());
    }
  }
}
