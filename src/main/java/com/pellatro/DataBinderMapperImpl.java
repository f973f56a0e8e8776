/*
 * Maps Android data-binding layouts to their binding classes for five layouts: a payment-success
 * dialog, balance, mandatory info, sign-in and sign-up. getDataBinder turns a layout resource id
 * into a local code through layoutCodes, checks the root view's tag against the one tag that
 * layout accepts, and builds the matching binding. getLayoutId does the reverse lookup from tag to
 * id. Binding variable ids resolve to names through InnerBrLookup, and the base-adapters mapper is
 * added as a dependency.
 */
package com.pellatro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pellatro.databinding.DialogPaymentSuccessBindingImpl;
import com.pellatro.databinding.FragmentBalanceBindingImpl;
import com.pellatro.databinding.FragmentMandatoryInfoBindingImpl;
import com.pellatro.databinding.FragmentSignInBindingImpl;
import com.pellatro.databinding.FragmentSignUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local code from 1 to 5; SparseIntArray.get returns 0 for absent keys,
   * so 0 means this class does not handle the layout.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.dialog_payment_success, 1);
    layoutCodes.put(R.layout.fragment_balance, 2);
    layoutCodes.put(R.layout.fragment_mandatory_info, 3);
    layoutCodes.put(R.layout.fragment_sign_in, 4);
    layoutCodes.put(R.layout.fragment_sign_up, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For example, R.layout.fragment_balance gives code 2 and, with the tag
    // "layout/fragment_balance_0", a FragmentBalanceBindingImpl; an unknown layout skips straight
    // to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each layout accepts only its _0 tag; any other non-null tag throws
      // IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/dialog_payment_success_0".equals(tag)) {
            return new DialogPaymentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_success is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_balance_0".equals(tag)) {
            return new FragmentBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_mandatory_info_0".equals(tag)) {
            return new FragmentMandatoryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mandatory_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For handled layouts the first view
    // must carry a tag, yet the method returns null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names; only ids 0 and 1 are registered.
   */
  private abstract static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * The keys must equal the tags tested in getDataBinder, or a layout found here would still be
   * rejected there.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_payment_success_0", R.layout.dialog_payment_success);
      sKeys.put("layout/fragment_balance_0", R.layout.fragment_balance);
      sKeys.put("layout/fragment_mandatory_info_0", R.layout.fragment_mandatory_info);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
    }
  }
}
