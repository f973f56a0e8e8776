// Stand-in for the listener class that the Android Gradle plugin's data binding generates for
// `android:onClick` lambdas: a View.OnClickListener that hands the click and its source id back to
// the binding (FragmentSignInBindingImpl, FragmentSignUpBindingImpl).
package com.pellatro.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;
  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View callbackArg_0) {
    mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
  }

  public interface Listener {
    void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
  }
}
