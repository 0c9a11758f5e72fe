/*
 * Turns a view and a layout id into the matching generated binding. getLayoutId maps the view's
 * per-layout tag back to a layout id, and that id must equal the requested one before any binding
 * is built.
 */
package androidx.databinding;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.databinding.CalendarViewBindingImpl;
import al.bruno.calendar.view.databinding.ControlCalendarDayBindingImpl;
import al.bruno.calendar.view.databinding.FragmentMonthBindingImpl;

import android.view.View;

/**
 * Created by DataBindingUtil under this name: turns a layout id into the binding of that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // Unknown or null tags map to 0 and so always fail. A tag from another layout fails too; for
    // example, binding a day cell view as a month page throws.
    if (layoutId == 0 || layoutId != getLayoutId(String.valueOf(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.calendar_view) {
      return new CalendarViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.control_calendar_day) {
      return new ControlCalendarDayBindingImpl(component, view);
    }
    // Past the check, the id can only be fragment_month.
    return new FragmentMonthBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag becomes "null" and falls through to the default.
    switch (String.valueOf(tag)) {
      case "layout/calendar_view_0":
        return R.layout.calendar_view;
      case "layout/control_calendar_day_0":
        return R.layout.control_calendar_day;
      case "layout/fragment_month_0":
        return R.layout.fragment_month;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR id is given a name here.
    return null;
  }
}
