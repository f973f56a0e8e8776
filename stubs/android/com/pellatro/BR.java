// Stand-in for the BR class that the Android Gradle plugin's data binding generates for the app: the
// ids of the bindable variables the app's layouts declare (only `vm`; the *BindingImpl classes use 1).
package com.pellatro;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
