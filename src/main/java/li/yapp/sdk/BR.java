package li.yapp.sdk;

/** The ids of the data-binding variables of the app's layouts, as the data-binding compiler generates them. */
public class BR {
  public static final int _all = 0;

  public static final int cell = 1;

  public static final int child = 2;

  public static final int history = 3;

  public static final int item = 4;

  public static final int viewModel = 5;

}
