/*
 * Drives the real activity under Robolectric and reads the calendar back from its views. The
 * binding is found from the content view's first child. After the main looper is idled,
 * assertShows compares the header text with a month and checks that the 1st sits in its weekday
 * column on the page in view. Paging goes through the ViewPager itself, so month changes arrive
 * through Calendar's page listener.
 */
package al.bruno.calendar.view.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import al.bruno.calendar.view.databinding.CalendarViewBinding;
import al.bruno.calendar.view.databinding.ControlCalendarDayBinding;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {
  /**
   * Runs the activity through create, start and resume before each test.
   */
  private final ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
  private final CalendarViewBinding binding = DataBindingUtil.findBinding(
      ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

  @Test
  public void showsThisMonth() {
    // Lets posted rebinds and layout passes run before the views are read.
    idle();
    assertShows(YearMonth.now());
    RecyclerView grid = shownPage();
    StringBuilder shown = new StringBuilder(binding.calendarViewMonth.getText() + " "
        + binding.calendarViewYear.getText());
    for (int i = 0; i < grid.getChildCount(); i++) {
      // Prints the header, then one line per week of seven tab-separated day numbers, for a reader
      // to look at; nothing is asserted on it.
      shown.append(i % 7 == 0 ? "\n" : "\t").append(((TextView) ((ViewGroup) grid.getChildAt(i))
          .getChildAt(0)).getText());
    }
    System.out.println(shown);
  }

  @Test
  public void pagingMovesTheMonth() {
    ViewPager pager = binding.monthPager;
    // Without animation, so the selection happens at once.
    pager.setCurrentItem(pager.getCurrentItem() + 1, false);
    idle();
    assertShows(YearMonth.now().plusMonths(1));
    // From next month, two pages back is last month.
    pager.setCurrentItem(pager.getCurrentItem() - 2, false);
    idle();
    assertShows(YearMonth.now().minusMonths(1));

    // With no calendar, the header clears and the pager loses its adapter and all its pages.
    binding.setCalendar(null);
    idle();
    assertEquals("", binding.calendarViewMonth.getText().toString());
    assertEquals("", binding.calendarViewYear.getText().toString());
    assertNull(pager.getAdapter());
    assertEquals(0, pager.getChildCount());
  }

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private RecyclerView shownPage() {
    ViewPager pager = binding.monthPager;
    for (int i = 0; i < pager.getChildCount(); i++) {
      // ViewPager lays pages side by side and scrolls, so only the page in view starts at scrollX.
      if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
        return (RecyclerView) pager.getChildAt(i);
      }
    }
    throw new AssertionError("no page is shown");
  }

  private void assertShows(YearMonth month) {
    assertEquals(month.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()),
        binding.calendarViewMonth.getText().toString());
    assertEquals(String.valueOf(month.getYear()), binding.calendarViewYear.getText().toString());
    // Monday is value 1 and column 0, so a month that starts on a Sunday (7) has its 1st at index
    // 6.
    int first = month.atDay(1).getDayOfWeek().getValue() - 1;
    ControlCalendarDayBinding day = DataBindingUtil.getBinding(shownPage().getChildAt(first));
    assertEquals(month.atDay(1), day.getLocalDateTime().getLocalDate());
    assertEquals("1", ((TextView) ((ViewGroup) day.getRoot()).getChildAt(0)).getText().toString());
  }
}
