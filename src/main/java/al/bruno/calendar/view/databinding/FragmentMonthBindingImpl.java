/*
 * Binding for the month page, whose root is the calendarGrid RecyclerView and whose one variable
 * is adapter. setAdapter stores the value, sets dirty bit 0 and requests a rebind. executeBindings
 * later takes and clears the flags under the lock, and if bit 0 or the invalidate-all bit 1 is
 * set, it hands the stored adapter to the grid. No observable is tracked, so only setAdapter or
 * invalidateAll cause work.
 */
package al.bruno.calendar.view.databinding;

import al.bruno.calendar.view.BR;
import al.bruno.customadapter.CustomArrayAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentMonthBindingImpl extends FragmentMonthBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public FragmentMonthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The root is calendarGrid itself, slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentMonthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0: this layout observes no fields.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
    // Clears the tag used only for mapping. setRootTag then ties the root to this binding, so
    // DataBindingUtil.getBinding can find it.
    this.calendarGrid.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings sets the adapter even while it is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags, which also replaces the all-ones start value of mDirtyFlags.
        mDirtyFlags = 2;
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
    if (BR.adapter == variableId) {
      setAdapter((CustomArrayAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAdapter(@Nullable CustomArrayAdapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its adapter variable changed.
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are read and cleared under the lock, so a setAdapter during the run marks fresh
      // work instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    al.bruno.customadapter.CustomArrayAdapter adapter = mAdapter;

    // Example: after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the grid gets the
    // adapter and the flags end at 0.
    if ((dirtyFlags & 0x3L) != 0) {

        this.calendarGrid.setAdapter(adapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
