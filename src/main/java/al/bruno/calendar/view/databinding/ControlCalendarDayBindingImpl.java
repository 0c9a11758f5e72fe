/*
 * Shows a single calendar day from a LocalDateTime. The date string goes into dateView with a text
 * color chosen by the Sunday, current-month and today checks, and eventView is shown or hidden by
 * the event flag. Setting the model or an event change sets bits in mDirtyFlags. executeBindings
 * takes and clears those bits, reads the model, and adds branch bits (0x10 to 0x800) to its local
 * copy. Because of these branch bits, the color chain reads and computes only the values a later
 * step uses. A click on the root goes through clickCallback to _internalCallbackOnClick, which
 * passes the view and the current model to the model's own click method.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.BR;
import al.bruno.calendar.view.R;
import al.bruno.calendar.view.listener.OnDateClickListener;
import al.bruno.calendar.view.model.LocalDateTime;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ControlCalendarDayBindingImpl extends ControlCalendarDayBinding implements al.bruno.calendar.view.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No view is mapped by id alone; the bindings array holds just the root, the date text and the
   * event view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  private final AppCompatTextView dateView;

  @NonNull
  private final View eventView;

  @Nullable
  private final android.view.View.OnClickListener clickCallback;

  public ControlCalendarDayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the array size: root, dateView and eventView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ControlCalendarDayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, the LocalDateTime observed in slot 0.
    super(bindingComponent, root, 1
    );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.dateView = (AppCompatTextView) bindings[1];
    this.dateView.setTag(null);
    this.eventView = (View) bindings[2];
    this.eventView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickCallback = new al.bruno.calendar.view.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 0x8; masks 0x9 and 0xd both include it, so the first pass
        // fills every view and attaches the click listener.
        mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Both variables of this layout are accepted; any other id returns false.
    if (BR.dateClickListener == variableId) {
      setDateClickListener((OnDateClickListener) variable);
    }
    else if (BR.localDateTime == variableId) {
      setLocalDateTime((LocalDateTime) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDateClickListener(@Nullable OnDateClickListener dateClickListener) {
    // Sets no dirty bit and requests no rebind, so changing it refreshes no view.
    this.mDateClickListener = dateClickListener;
  }

  public void setLocalDateTime(@Nullable LocalDateTime localDateTime) {
    // Moves the slot 0 registration from the old model to the new one.
    updateRegistration(0, localDateTime);
    this.mLocalDateTime = localDateTime;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.localDateTime);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLocalDateTime((LocalDateTime) object, fieldId);
    }
    return false;
  }
  /**
   * Only all-fields and event ids set bits; other property ids return false, so date, Sunday,
   * month or today changes show only after setLocalDateTime or an all-fields event.
   */
  private boolean onChangeLocalDateTime(LocalDateTime localDateTime, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.event) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String date = null;
    int eventViewVisibility = 0;
    boolean localDateTimeIsSunday = false;
    boolean localDateTimeIsCurrentMonth = false;
    int localDateTimeIsCurrentMonthColor = 0;
    int localDateTimeIsTodayColor = 0;
    boolean localDateTimeIsToday = false;
    al.bruno.calendar.view.model.LocalDateTime localDateTime = mLocalDateTime;
    int dateViewTextColor = 0;
    boolean localDateTimeIsEvent = false;

    if ((dirtyFlags & 0xdL) != 0) {


        // 0x9 means a new model or invalidate-all; an event-only change (0x4) skips the date and
        // color work.
        if ((dirtyFlags & 0x9L) != 0) {

                if (localDateTime != null) {
                    // read localDateTime.date
                    date = localDateTime.getDate();
                    // read localDateTime.sunday
                    localDateTimeIsSunday = localDateTime.isSunday();
                }
            // Records the Sunday branch: 0x400 (not Sunday) lets the current-month step run, while
            // 0x800 fixes the color and skips the later reads.
            if((dirtyFlags & 0x9L) != 0) {
                if(localDateTimeIsSunday) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (localDateTime != null) {
                    // read localDateTime.event
                    localDateTimeIsEvent = localDateTime.isEvent();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(localDateTimeIsEvent) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read localDateTime.event ? View.VISIBLE : View.GONE
                eventViewVisibility = ((localDateTimeIsEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only when this pass found the day is not a Sunday.
        if ((dirtyFlags & 0x400L) != 0) {

                if (localDateTime != null) {
                    // read localDateTime.currentMonth
                    localDateTimeIsCurrentMonth = localDateTime.isCurrentMonth();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(localDateTimeIsCurrentMonth) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Today is read only for a non-Sunday day in the current month, the only case where its
        // color is used.
        if ((dirtyFlags & 0x200L) != 0) {



                if (localDateTime != null) {
                    // read localDateTime.today
                    localDateTimeIsToday = localDateTime.isToday();
                }
            if((dirtyFlags & 0x200L) != 0) {
                if(localDateTimeIsToday) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
    }

        // A skipped step leaves its color at 0, but that zero is used only by a branch that was
        // not taken. Example: a Sunday sets 0x800 only, so steps 0x400 and 0x200 stay clear and
        // the final choice uses the sunday color.
        if ((dirtyFlags & 0x200L) != 0) {

                // read localDateTime.today ? @color/colorAccent : @color/black
                localDateTimeIsTodayColor = (localDateTimeIsToday) ? (getColorFromResource(dateView, R.color.colorAccent)) : (getColorFromResource(dateView, R.color.black));
        }

        // Not in the current month gives greyed_out; in the current month it takes the today color
        // from the step above.
        if ((dirtyFlags & 0x400L) != 0) {

                // read localDateTime.currentMonth ? localDateTime.today ? @color/colorAccent : @color/black : @color/greyed_out
                localDateTimeIsCurrentMonthColor = (localDateTimeIsCurrentMonth) ? (localDateTimeIsTodayColor) : (getColorFromResource(dateView, R.color.greyed_out));
        }

        // Example: a non-Sunday current-month day that is today sets 0x400 and 0x200 and ends
        // colorAccent; the same day when not today ends black.
        if ((dirtyFlags & 0x9L) != 0) {

                // read localDateTime.sunday ? @color/sunday : localDateTime.currentMonth ? localDateTime.today ? @color/colorAccent : @color/black : @color/greyed_out
                dateViewTextColor = (localDateTimeIsSunday) ? (getColorFromResource(dateView, R.color.sunday)) : (localDateTimeIsCurrentMonthColor);
        }
    // Only bit 0x8 attaches the listener, so it is set after construction or invalidateAll and not
    // on ordinary model changes.
    if ((dirtyFlags & 0x8L) != 0) {

        this.rootView.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // Text and color share mask 0x9, so they are always written together.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, date);
        this.dateView.setTextColor(dateViewTextColor);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // GONE removes the event marker from layout, so it takes no space when the day has no
        // event.
        this.eventView.setVisibility(eventViewVisibility);
    }
  }
  /**
   * sourceId is not checked because this layout creates a single click callback, id 1.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    // localDateTime
    al.bruno.calendar.view.model.LocalDateTime localDateTime = mLocalDateTime;



    // A click before any model is set does nothing.
    if (localDateTime != null) {


        // Passes the clicked view and the model itself back to the model.
        localDateTime.setOnDateClickListener(view, localDateTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): localDateTime
      flag 2 (0x4L): localDateTime.event
      flag 3 (0x8L): invalidate all
      flag 4 (0x10L): localDateTime.event is false
      flag 5 (0x20L): localDateTime.event is true
      flag 6 (0x40L): localDateTime.today is false
      flag 7 (0x80L): localDateTime.today is true
      flag 8 (0x100L): localDateTime.currentMonth is false
      flag 9 (0x200L): localDateTime.currentMonth is true
      flag 10 (0x400L): localDateTime.sunday is false
      flag 11 (0x800L): localDateTime.sunday is true
    flag mapping end*/
}
