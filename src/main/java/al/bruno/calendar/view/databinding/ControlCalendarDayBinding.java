/*
 * Holds one day cell, the control_calendar_day layout, with two bindable variables: the
 * LocalDateTime shown in the cell and an OnDateClickListener. It exposes no view fields, so
 * callers work only through the variable setters and getters. The inflate overloads load
 * R.layout.control_calendar_day through DataBindingUtil, with or without a parent and with the
 * default or a given component. The bind overloads wrap a view already inflated from that layout.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.listener.OnDateClickListener;
import al.bruno.calendar.view.model.LocalDateTime;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ControlCalendarDayBinding extends ViewDataBinding {
  /**
   * Null until setLocalDateTime is called; the subclass also observes this object for property
   * change events.
   */
  @Bindable
  protected LocalDateTime mLocalDateTime;

  @Bindable
  protected OnDateClickListener mDateClickListener;

  protected ControlCalendarDayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes no views up; the subclass keeps its own private references to the cell's views.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLocalDateTime(@Nullable LocalDateTime localDateTime);

  @Nullable
  public LocalDateTime getLocalDateTime() {
    return mLocalDateTime;
  }

  public abstract void setDateClickListener(@Nullable OnDateClickListener dateClickListener);

  @Nullable
  public OnDateClickListener getDateClickListener() {
    return mDateClickListener;
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.control_calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ControlCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a root that is not attached to any parent, so the caller must add it to a view
    // group.
    return DataBindingUtil.inflate(inflater, R.layout.control_calendar_day, null, false, component);
  }

  public static ControlCalendarDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ControlCalendarDayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a layout inflated from
    // R.layout.control_calendar_day.
    return (ControlCalendarDayBinding)bind(component, view, R.layout.control_calendar_day);
  }
}
