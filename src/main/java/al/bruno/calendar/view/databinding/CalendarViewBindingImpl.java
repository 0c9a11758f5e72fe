/*
 * Fills the calendar_view layout from a Calendar model. The month and year strings go to two text
 * views, and the model's pager adapter and page-change listener go to the month ViewPager through
 * Adapter.loadPager. setCalendar and onChangeCalendar set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then updates only the
 * views whose bits are set. The Calendar is registered as observable slot 0, so its month, year or
 * all-fields change events come back through onFieldChange. Bit 0x8 makes every view refresh once
 * after construction.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.R;
import al.bruno.calendar.view.binding.utils.Adapter;
import al.bruno.calendar.view.model.Calendar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CalendarViewBindingImpl extends CalendarViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The divider and header have ids but no bound expressions, so they take indices 4 and 5 of
    // the bindings array, after the root (0) and the three bound views (1 to 3).
    sViewsWithIds.put(R.id.calendar_view_divider, 4);
    sViewsWithIds.put(R.id.calendar_view_header, 5);
  }

  @NonNull
  private final RelativeLayout rootView;

  public CalendarViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the size of the bindings array: the root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CalendarViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the Calendar observed in slot 0.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.calendarViewMonth.setTag(null);
    this.calendarViewYear.setTag(null);
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.monthPager.setTag(null);
    setRootTag(root);
    // Sets bit 0x8, which is in every mask below, so the first executeBindings fills all views
    // even before a Calendar is set, writing null text and a null adapter.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the single invalidate-all bit
        // that covers them.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones, so a new binding reports pending work until its first
        // executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.calendar returns false, telling the caller the variable does not belong
    // to this layout.
    if (BR.calendar == variableId) {
      setCalendar((Calendar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCalendar(@Nullable Calendar calendar) {
    // Moves slot 0 to the new Calendar, so change events from the old object stop reaching
    // onFieldChange and those from the new one start.
    updateRegistration(0, calendar);
    this.mCalendar = calendar;
    synchronized(this) {
      // Bit 0x1 is in all three masks, so a new Calendar refreshes both texts and the pager.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.calendar);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCalendar((Calendar) object, fieldId);
    }
    return false;
  }
  /**
   * Returns true only for all-fields, month and year ids; any other property id sets no bit and
   * triggers no rebind.
   */
  private boolean onChangeCalendar(Calendar calendar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.month) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.year) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits set by another thread while binding runs
      // stay for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.viewpager.widget.ViewPager.OnPageChangeListener calendarOnPageChangeListener = null;
    java.lang.String calendarYear = null;
    al.bruno.calendar.view.model.Calendar calendar = mCalendar;
    java.lang.String calendarMonth = null;
    al.bruno.calendar.view.adapter.MonthPagerAdapter calendarMonthPagerAdapter = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // 0x9 means a new Calendar or invalidate-all; only these reload the pager adapter and
        // listener, while month or year changes alone leave the pager untouched.
        if ((dirtyFlags & 0x9L) != 0) {

                if (calendar != null) {
                    // read calendar.onPageChangeListener
                    calendarOnPageChangeListener = calendar.onPageChangeListener;
                    // read calendar.monthPagerAdapter
                    calendarMonthPagerAdapter = calendar.getMonthPagerAdapter();
                }
        }
        // 0xd is 0x1, 0x4 and 0x8. Example: a year change event sets only 0x4; it passes 0xd but
        // fails 0x9 and 0xb, so only the year text view is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

                if (calendar != null) {
                    // read calendar.year
                    calendarYear = calendar.getYear();
                }
        }
        // 0xb is 0x1, 0x2 and 0x8, so a month change event alone refreshes just the month text.
        if ((dirtyFlags & 0xbL) != 0) {



                if (calendar != null) {
                    // read calendar.month
                    calendarMonth = calendar.getMonth();
                }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarViewMonth, calendarMonth);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calendarViewYear, calendarYear);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // When the Calendar is null, both arguments stay null and are passed to loadPager as they
        // are.
        Adapter.loadPager(this.monthPager, calendarMonthPagerAdapter, calendarOnPageChangeListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): calendar
      flag 1 (0x2L): calendar.month
      flag 2 (0x4L): calendar.year
      flag 3 (0x8L): invalidate all
    flag mapping end*/
}
