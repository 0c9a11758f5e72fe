/*
 * Stand-in: the maker's own adapter library is not served by any registry, so this is a small
 * working replacement with only the members this project calls.
 */
package al.bruno.customadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Shows each item in the item layout, inflated through DataBindingUtil, as its binding variable.
 */
public class CustomArrayAdapter extends RecyclerView.Adapter<CustomArrayAdapter.ViewHolder> {
  private final List<?> items;
  private final int layoutId;
  private final int variableId;

  public CustomArrayAdapter(List<?> items, int layoutId, int variableId) {
    this.items = items;
    this.layoutId = layoutId;
    this.variableId = variableId;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.binding.setVariable(variableId, items.get(position));
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    final ViewDataBinding binding;

    ViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
