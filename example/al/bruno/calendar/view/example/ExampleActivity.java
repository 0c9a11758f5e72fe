/*
 * Sets up the calendar screen. It inflates the calendar layout, binds it to a new Calendar whose
 * date listener flips the clicked day's event flag, and then shows the binding's root.
 */
package al.bruno.calendar.view.example;

import al.bruno.calendar.view.R;
import al.bruno.calendar.view.databinding.CalendarViewBinding;
import al.bruno.calendar.view.model.Calendar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows this month's calendar; a click on a day marks or unmarks its event.
 */
public class ExampleActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate and before inflating, so the inflated views get an AppCompat
    // theme.
    setTheme(R.style.Theme_AppCompat_Light);
    super.onCreate(savedInstanceState);
    CalendarViewBinding binding = CalendarViewBinding.inflate(getLayoutInflater());
    binding.setCalendar(new Calendar((view, day) -> day.setEvent(!day.isEvent())));
    setContentView(binding.getRoot());
  }
}
