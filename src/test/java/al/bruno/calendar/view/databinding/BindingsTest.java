/*
 * Robolectric tests of the generated bindings. Most tests reuse one day-cell binding: show binds a
 * new LocalDateTime and runs its bindings at once, and the tests read the date text and event
 * marker by child index to check text, colour, marker visibility and click forwarding. The last
 * test checks each layout's inflate and bind entry points, that setVariable accepts only the
 * layout's own variables, and that binding a view as the wrong layout throws.
 */
package al.bruno.calendar.view.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.R;
import al.bruno.calendar.view.listener.OnDateClickListener;
import al.bruno.calendar.view.model.Calendar;
import al.bruno.calendar.view.model.LocalDateTime;
import al.bruno.customadapter.CustomArrayAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
      R.style.Theme_AppCompat_Light);
  private final LayoutInflater inflater = LayoutInflater.from(context);
  private final List<LocalDateTime> clicked = new ArrayList<>();
  /**
   * Records each clicked day, so a test can check which object arrived.
   */
  private final OnDateClickListener listener = (view, day) -> clicked.add(day);
  /**
   * Inflated with no parent; every show call rebinds these same views.
   */
  private final ControlCalendarDayBinding cell = ControlCalendarDayBinding.inflate(inflater);

  private LocalDateTime show(LocalDate date, YearMonth page) {
    LocalDateTime day = new LocalDateTime(date, page, listener);
    cell.setLocalDateTime(day);
    cell.executePendingBindings();
    return day;
  }

  private TextView dateView() {
    // Child 0 is the date text and child 1 is the event marker, in the layout's order.
    return (TextView) ((ViewGroup) cell.getRoot()).getChildAt(0);
  }

  private View eventView() {
    return ((ViewGroup) cell.getRoot()).getChildAt(1);
  }

  private void assertColor(int color) {
    // Compares the resolved colour value, not the resource id.
    assertEquals(context.getColor(color), dateView().getCurrentTextColor());
  }

  @Test
  public void dayCellShowsItsDayAndFollowsItsEvent() {
    // January 10, 2024 is a Wednesday inside its page month, so the text is plain black.
    LocalDateTime day = show(LocalDate.of(2024, 1, 10), YearMonth.of(2024, 1));
    assertEquals("10", dateView().getText().toString());
    assertColor(R.color.black);
    assertEquals(View.GONE, eventView().getVisibility());

    day.setEvent(true);
    // setEvent notifies BR.event, which leaves the binding with pending work until it is executed.
    assertTrue(cell.hasPendingBindings());
    cell.executePendingBindings();
    assertEquals(View.VISIBLE, eventView().getVisibility());
    day.setEvent(false);
    cell.executePendingBindings();
    assertEquals(View.GONE, eventView().getVisibility());
  }

  @Test
  public void dayCellColours() {
    // Together these checks fix the colour order: Sunday beats a day outside the page month, which
    // beats today, which beats black.
    show(LocalDate.of(2024, 1, 7), YearMonth.of(2024, 1));
    assertColor(R.color.sunday);
    // A Sunday from the previous month keeps the Sunday colour rather than grey.
    show(LocalDate.of(2023, 12, 31), YearMonth.of(2024, 1));
    assertColor(R.color.sunday);
    show(LocalDate.of(2024, 2, 1), YearMonth.of(2024, 1));
    assertColor(R.color.greyed_out);
    LocalDate today = LocalDate.now();
    show(today, YearMonth.from(today));
    // DayOfWeek value 7 is Sunday.
    boolean sunday = today.getDayOfWeek().getValue() == 7;
    assertColor(sunday ? R.color.sunday : R.color.colorAccent);
    // Today on another month's page is grey unless it is a Sunday.
    show(today, YearMonth.from(today).plusMonths(1));
    assertColor(sunday ? R.color.sunday : R.color.greyed_out);
  }

  @Test
  public void clickHandsTheDayToTheListener() {
    // With no day bound, a click reaches no listener and records nothing.
    cell.executePendingBindings();
    cell.getRoot().performClick();
    assertTrue(clicked.isEmpty());

    LocalDateTime day = show(LocalDate.of(2024, 1, 10), YearMonth.of(2024, 1));
    cell.getRoot().performClick();
    // The listener receives the exact object that was bound.
    assertEquals(List.of(day), clicked);
    assertEquals(LocalDate.of(2024, 1, 10), clicked.get(0).getLocalDate());
  }

  @Test
  public void entryPointsBindEachLayout() {
    CalendarViewBinding calendarView =
        CalendarViewBinding.bind(inflater.inflate(R.layout.calendar_view, null));
    Calendar calendar = new Calendar(listener);
    // setVariable returns true only for an id that the layout declares.
    assertTrue(calendarView.setVariable(BR.calendar, calendar));
    assertSame(calendar, calendarView.getCalendar());
    assertFalse(calendarView.setVariable(BR.adapter, null));

    FrameLayout parent = new FrameLayout(context);
    // With attachToParent true, the root is added to parent.
    ControlCalendarDayBinding day = ControlCalendarDayBinding.inflate(inflater, parent, true);
    assertSame(day.getRoot(), parent.getChildAt(0));
    assertTrue(day.setVariable(BR.dateClickListener, listener));
    assertSame(listener, day.getDateClickListener());
    assertFalse(day.setVariable(BR.calendar, calendar));

    FragmentMonthBinding month = FragmentMonthBinding.inflate(inflater);
    CustomArrayAdapter adapter = new CustomArrayAdapter(List.of(), R.layout.control_calendar_day,
        BR.localDateTime);
    assertTrue(month.setVariable(BR.adapter, adapter));
    // The grid gets the adapter only once the bindings execute.
    month.executePendingBindings();
    assertSame(adapter, month.calendarGrid.getAdapter());

    View other = inflater.inflate(R.layout.control_calendar_day, null);
    // The view carries the day cell's layout tag, so the mapper rejects it.
    assertThrows(IllegalArgumentException.class, () -> FragmentMonthBinding.bind(other));
  }
}
