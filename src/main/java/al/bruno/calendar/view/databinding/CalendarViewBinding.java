/*
 * Holds the views of the calendar_view layout: the header, the divider, the month and year text
 * views, and the month ViewPager, all as final fields. It also holds the bindable Calendar model
 * that a subclass writes into those views. The static inflate overloads load
 * R.layout.calendar_view through DataBindingUtil, and the bind overloads wrap a view already
 * inflated from that layout. DataBindingUtil returns the concrete subclass in both cases. Callers
 * then hand a Calendar to setCalendar, whose implementation marks the binding dirty so the views
 * refresh on the next rebind.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.model.Calendar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class CalendarViewBinding extends ViewDataBinding {
  @NonNull
  public final View calendarViewDivider;

  @NonNull
  public final LinearLayout calendarViewHeader;

  @NonNull
  public final AppCompatTextView calendarViewMonth;

  @NonNull
  public final AppCompatTextView calendarViewYear;

  @NonNull
  public final ViewPager monthPager;

  /**
   * Written only by the subclass's setCalendar; getCalendar returns it unchanged, so it reads null
   * until a Calendar is set.
   */
  @Bindable
  protected Calendar mCalendar;

  /**
   * The view arguments come from the subclass's layout mapping; _localFieldCount is the number of
   * observable slots the base class tracks for property change events.
   */
  protected CalendarViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View calendarViewDivider, LinearLayout calendarViewHeader,
      AppCompatTextView calendarViewMonth, AppCompatTextView calendarViewYear,
      ViewPager monthPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarViewDivider = calendarViewDivider;
    this.calendarViewHeader = calendarViewHeader;
    this.calendarViewMonth = calendarViewMonth;
    this.calendarViewYear = calendarViewYear;
    this.monthPager = monthPager;
  }

  public abstract void setCalendar(@Nullable Calendar calendar);

  @Nullable
  public Calendar getCalendar() {
    return mCalendar;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_view, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the returned root is standalone and the caller must add it to
    // a view group.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_view, null, false, component);
  }

  public static CalendarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CalendarViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a layout inflated from R.layout.calendar_view.
    return (CalendarViewBinding)bind(component, view, R.layout.calendar_view);
  }
}
