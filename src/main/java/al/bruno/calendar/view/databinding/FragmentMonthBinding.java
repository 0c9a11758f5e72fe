/*
 * Holds the fragment_month layout, which exposes one RecyclerView, calendarGrid, and a bindable
 * CustomArrayAdapter variable. The static inflate overloads load R.layout.fragment_month through
 * DataBindingUtil, attached to a parent or not and with the default or a given component. The bind
 * overloads wrap a view already inflated from that layout. DataBindingUtil returns the concrete
 * subclass in both cases. setAdapter is left to that subclass, and getAdapter returns whatever
 * mAdapter holds.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.R;
import al.bruno.customadapter.CustomArrayAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView calendarGrid;

  @Bindable
  protected CustomArrayAdapter mAdapter;

  protected FragmentMonthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView calendarGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    // Comes from the subclass's layout mapping and is marked non-null.
    this.calendarGrid = calendarGrid;
  }

  public abstract void setAdapter(@Nullable CustomArrayAdapter adapter);

  @Nullable
  public CustomArrayAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_month, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is returned without a parent, so the caller must attach it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_month, null, false, component);
  }

  public static FragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMonthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view is the root of a layout inflated from R.layout.fragment_month.
    return (FragmentMonthBinding)bind(component, view, R.layout.fragment_month);
  }
}
