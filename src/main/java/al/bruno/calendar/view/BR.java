/*
 * Each constant is an id passed to setVariable or notifyPropertyChanged; _all, 0, stands for every
 * property of an observable at once.
 */
package al.bruno.calendar.view;

/**
 * The ids of the bindable variables and properties, as the data binding compiler numbers them.
 */
public class BR {
  public static final int _all = 0;
  public static final int adapter = 1;
  public static final int calendar = 2;
  public static final int dateClickListener = 3;
  public static final int event = 4;
  public static final int localDateTime = 5;
  public static final int month = 6;
  public static final int year = 7;
}
